/*
 * Failure screen of the civil check: it logs "record_fail" on create, and both the return text and
 * the redo button log their own event, set result code 1002 and finish, so the caller sees the
 * same code either way.
 */
package com.zenratix.kksocialsecurity.allowance;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.CensusUtils;

public class Civil_Error extends BaseActivity {

    @BindView(R.id.civil_error_return)
    TextView civilErrorReturn;
    @BindView(R.id.civil_error_layout)
    RelativeLayout civilErrorLayout;
    @BindView(R.id.civil_error_img)
    ImageView civilErrorImg;
    @BindView(R.id.civil_error_tv)
    TextView civilErrorTv;
    @BindView(R.id.civil_error_bt)
    Button civilErrorBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civilerrorlayout);
        ButterKnife.bind(this);

        CensusUtils.eventGs("record_fail");
    }

    @OnClick({R.id.civil_error_return, R.id.civil_error_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civil_error_return:
                CensusUtils.eventGs("AuthBt_fail_return");
                setResult(1002);
                finish();
                break;
            case R.id.civil_error_bt:
                CensusUtils.eventGs("AuthBt_fail_redo");
                setResult(1002);
                finish();
                break;
        }
    }

    /**
     * Sets 1002 on any key press, before the default handling, so leaving with the back key also
     * hands the caller 1002.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        setResult(1002);
        return super.onKeyDown(keyCode, event);
    }
}
