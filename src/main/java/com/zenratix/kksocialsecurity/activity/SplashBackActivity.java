/*
 * Shows a full-screen splash image described by a SplashBannerBean.ResultBean passed in the intent
 * under "resultBean", with content drawn behind a transparent status bar. Tapping the image
 * branches on the bean's event flag. Each branch calls a routing helper, either InvokeMethod,
 * OtherTools or OtherActivityUtil, with fields taken from the bean. Without the extra, no image is
 * loaded and no tap handler is set.
 */
package com.zenratix.kksocialsecurity.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.SplashBannerBean;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;

public class SplashBackActivity extends AppCompatActivity {

    @BindView(R.id.wellcome_bottom)
    ImageView mWellcomeBottom;
    @BindView(R.id.ad_framelayout)
    FrameLayout mAdFramelayout;
    private AdSlot adSlot;
    private TTAdNative adNative;
    @BindView(R.id.wellcome_img)
    ImageView mWellcomeImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_back);
        ButterKnife.bind(this);
        setWindows();

        // getSerializableExtra returns null when the caller passed no bean, which skips both the
        // image load and the click handler.
        SplashBannerBean.ResultBean resultBean = (SplashBannerBean.ResultBean) getIntent().getSerializableExtra("resultBean");
        if (resultBean != null) {
            // The flag is read once here, so every tap branches on the value the bean held at
            // creation.
            final int eventflag = resultBean.getEventflag();
            GlideUtil.loadNormal(this, resultBean.getImagepath(), mWellcomeImg,R.drawable.wellcome_drawable);
            mWellcomeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any flag other than 101 to 104 matches no case, so the tap does nothing.
                    switch (eventflag) {
                        case 101:
                            //内部跳转
                            InvokeMethod.invokeHome(SplashBackActivity.this, resultBean.getEventparam());
                            break;
                        case 102:
                            //关注微信公众号
                            OtherTools.foucsWechat(SplashBackActivity.this, resultBean.getTitle());
                            break;
                        case 103:
                            //跳转微信小程序
                            String[] strings = resultBean.getEventparam().split("@");
                            OtherTools.smallProgram(SplashBackActivity.this, strings[0], strings[1]);
                            break;
                        case 104:
                            // Opens the bean's target URL under its title through
                            // OtherActivityUtil.
                            OtherActivityUtil.toWXPayWebview(SplashBackActivity.this, resultBean.getTitle(), resultBean.getTargeturl());
                            break;
                    }
                }
            });
        }
    }

    private void goToMainActivity() {
        finish();//销毁此Activity
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 设置透明状态栏
     */
    protected void setWindows() {
        // From API 21 on, content is laid out under a transparent status bar. API 19 and 20 use
        // the translucent-status window flag instead, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = getWindow().getDecorView();
                // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE
                // keeps the layout from shifting when system bars show or hide.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                // The window must draw system bar backgrounds for setStatusBarColor to take
                // effect.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                // OR-ing in the flag keeps the window's existing flags and adds translucent
                // status.
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

}
