package com.zenratix.kksocialsecurity.activity;

import android.view.View;
import android.widget.TextView;

import com.evrozo.android.activity.CameraActivity;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.OpenOcrEventBean;
import com.zenratix.kksocialsecurity.utils.CensusUtils;

/**
 * Take-only ID-card camera opened by OCRUtils.takeOcrOnlyCamera. The base class recognises the
 * shot and returns the EngineConfig result code (601); the close button returns without a result.
 * Extra "OpenOcrEventBean" names the events to count, "OpenOcrEventBeanFlag" is 1 for the front.
 */
public class CustomOnlyCameraMainActivity extends CameraActivity {
    private TextView btnClose;
    private OpenOcrEventBean mOpenOcrEventBean;
    private int mOcrFlag;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        mOpenOcrEventBean = (OpenOcrEventBean) getIntent().getSerializableExtra("OpenOcrEventBean");
        mOcrFlag = getIntent().getIntExtra("OpenOcrEventBeanFlag", 0);
        btnClose = findViewById(R.id.tv_only_camera_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOpenOcrEventBean != null) {
                    CensusUtils.eventGs(mOcrFlag == 1 ? mOpenOcrEventBean.getTakeOcrFrontClose() : mOpenOcrEventBean.getTakeOcrBackClose());
                }
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mOpenOcrEventBean != null) {
            CensusUtils.eventGs(mOcrFlag == 1 ? mOpenOcrEventBean.getTakeOcrFrontBack() : mOpenOcrEventBean.getTakeOcrBackBack());
        }
        super.onBackPressed();
    }

    @Override
    protected int getCustomContentView() {
        return R.layout.activity_custom_only_camera;
    }
}
