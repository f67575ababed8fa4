/*
 * Replaces the default body of the SDK's one-tap phone login page with a custom layout and drives
 * the SDK's own controls from it. onCreate builds the views (init, then initView) before
 * setImmTheme, which needs the container that init assigns. The custom login button forwards to
 * the SDK's hidden agreement checkbox and login button only once the local checkbox is ticked. The
 * "wx" and "change_phone" entries open LoginActivity instead. onResume copies the masked number
 * from the SDK's view into the custom label, and the carrier type read in initView decides which
 * terms link a tap opens.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mob.MobSDK;
import com.mob.secverify.ui.AgreementPage;
import com.mob.secverify.ui.component.LoginAdapter;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.dialog.LoginAgreeMobDialog;
import com.zenratix.kksocialsecurity.other_activity.LoginActivity;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OperatorUtils;

public class MyLoginAdapter extends LoginAdapter {
    private Activity mActivity;
    private LinearLayout mContainerView;
    private View mMyLoginView;

    private TextView mPhone;     //手机号
    private Button mLoginButton;   //登录按钮
    private CheckBox mCheckBox;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
        // Must run after init, because setImmTheme uses mContainerView and init is what assigns
        // it.
        setImmTheme();
    }

    private void init() {
        mActivity = getActivity();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Hides the SDK's default body so only the inflated layout shows; the SDK's checkbox,
        // login button and masked-number view are still read and driven from initView and
        // onResume.
        getBodyView().setVisibility(View.GONE);
        mContainerView = (LinearLayout) getContainerView();
        mMyLoginView = View.inflate(mActivity, R.layout.my_login_adapter,null);//得到自定义授权页的xml布局文件view
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mContainerView.setGravity(Gravity.CENTER);
        // Added with MATCH_PARENT in both directions, so the custom layout fills the container.
        mContainerView.addView(mMyLoginView, lp);
        initView();
    }

    private void initView() {
        mPhone = mMyLoginView.findViewById(R.id.tv_phone);
        mLoginButton = mMyLoginView.findViewById(R.id.bt_login);
        mCheckBox = mMyLoginView.findViewById(R.id.check_box);
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the box is unticked, the dialog's agree callback only ticks the local box,
                // so the user has to press login again; no login starts from the dialog.
                if (!mCheckBox.isChecked()){
                    LoginAgreeMobDialog dialog = new LoginAgreeMobDialog(mActivity, new LoginAgreeMobDialog.onClick() {
                        @Override
                        public void agree() {
                            mCheckBox.setChecked(true);
                        }
                    });
                    dialog.show();
                }else {
                    // When the box is ticked, the SDK's own agreement checkbox is set first so its
                    // state matches, then the SDK's login button is clicked, so the real login
                    // runs through the SDK.
                    getAgreementCheckbox().setChecked(true);
                    getLoginBtn().performClick();
                }

            }
        });
        View wxLoginIcon = mMyLoginView.findViewById(R.id.wx_login_icon);
        View changePhone= mMyLoginView.findViewById(R.id.change_phone);
        wxLoginIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries open LoginActivity and differ only in the "style" extra: "wx" here
                // and "msg" in the handler below.
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.putExtra("style","wx");
                mActivity.startActivity(intent);
            }
        });
        changePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.putExtra("style","msg");
                mActivity.startActivity(intent);
            }
        });
        TextView tvAgreement = mMyLoginView.findViewById(R.id.tv_agreement);
        TextView tvAgreementStyle = mMyLoginView.findViewById(R.id.tv_agreement_style);

        // Stays empty for any carrier type other than 1, 2 or 3. In that case url is not assigned,
        // the link spans cover no text, and a tap does nothing because gotoAgreementPage returns
        // on an empty url.
        String agreementContent = "";
        // Each of types 1, 2 and 3 sets the terms url, the bracketed terms name and the provider
        // line; getCellularOperatorType is called again for each branch tested.
        if (OperatorUtils.getCellularOperatorType() == 1) {
            url = "https://wap.cmpassport.com/resources/html/contract.html";
            agreementContent = "《中国移动认证服务条款》";
            tvAgreementStyle.setText("中国移动提供认证服务");
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
            agreementContent = "《中国联通认证服务条款》";
            tvAgreementStyle.setText("中国联通提供认证服务");
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            url = "https://e.189.cn/sdk/agreement/detail.do";
            agreementContent = "《中国电信认证服务条款》";
            tvAgreementStyle.setText("中国电信提供认证服务");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("我已阅读" + agreementContent + "并使用本机号码登录");
        // Offset 4 is the length of the leading "我已阅读", so both spans cover exactly the bracketed
        // terms name; a 12-character name spans offsets 4 to 16.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Reads the url field at tap time and passes an empty privacy value.
                gotoAgreementPage(url, "");
            }
        }, 4, ("我已阅读" + agreementContent).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#086cd6"));
        spannableStringBuilder.setSpan(blueSpan, 4, ("我已阅读" + agreementContent).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the ClickableSpan; the transparent highlight
        // hides the colour a tapped link would otherwise flash.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        tvAgreement.setClickable(true);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableStringBuilder);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so the custom label shows the SDK's current masked number;
        // the same text is also logged.
        CharSequence securityPhoneText = getSecurityPhoneText().getText();
        LogUtils.info("脱敏号码:" + securityPhoneText);
        mPhone.setText(securityPhoneText);
    }

    /**
     * Kept as a field because the ClickableSpan reads it when tapped, long after initView has
     * returned.
     */
    private String url;


    /**
     * 跳转到条款页
     *
     * @param url     条款链接，为空时不跳转
     * @param privacy 附加的条款链接，可为空
     */
    private void gotoAgreementPage(String url, String privacy) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AgreementPage agreementPage = new AgreementPage();
        Intent it = new Intent();
        it.putExtra("extra_agreement_url", url);
        // The only caller passes "", so this class never adds this extra.
        if (!TextUtils.isEmpty(privacy)) {
            it.putExtra("privacy", privacy);
        }
        // Shown with the SDK's stored context rather than mActivity.
        agreementPage.show(MobSDK.getContext(), it);
    }

    /**
     * 沉浸式状态栏处理
     */
    private void setImmTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, lets content lay out under a status bar that is then made transparent.
            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            //亮色状态栏
            if (Build.VERSION.SDK_INT >= 23) {
                // On API 23 and up, this call replaces the flags set above: it drops LAYOUT_STABLE
                // and adds LIGHT_STATUS_BAR, which draws dark status-bar icons for a light
                // background.
                mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Pads the container by the system-bar insets, so the layout does not sit under the status
        // bar that was made transparent.
        mContainerView.setFitsSystemWindows(true);

        //适配刘海屏挖孔屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            // SHORT_EDGES lets the window extend into a display cutout along the short screen
            // edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            mActivity.getWindow().setAttributes(lp);
        }
    }
}
