/*
 * Runs the login screen and its four sign-in routes: SMS code, one-tap carrier verification
 * through SecVerify, WeChat authorization through UMShareAPI with phone binding, and
 * account/password login returned through onActivityResult. Each route that succeeds stores the
 * User through SPUtil and copies mFunction into it. It then builds a one-shot Observable of that
 * user, subscribes every static home/mine fragment observer that is non-null, and finishes the
 * activity. WeChat data (mWX_uid, mScreen_name, mIconurl) and loginType are kept in fields because
 * later callbacks read them: the bind dialog's sure(), shanyan() and normalBindWx().
 * SecVerify.preVerify, started in initView, sets mobPreVerify, and shanyan() checks that flag
 * before calling the SDK.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.MyLoginAdapter;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.custom.Dialog_Exit_Current_Account;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.dialog.LoginAgreeDialog;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.entity.UserLogin;
import com.zenratix.kksocialsecurity.fragment.HomeFragment;
import com.zenratix.kksocialsecurity.fragment.HomeNewFragment;
import com.zenratix.kksocialsecurity.fragment.MineNewFragment;
import com.zenratix.kksocialsecurity.fragment.MineSimpleFragment;
import com.zenratix.kksocialsecurity.service.UserService;
import com.zenratix.kksocialsecurity.thirdclass.AbstractTextWatcher;
import com.zenratix.kksocialsecurity.thirdclass.UMAuthListenerImp;
import com.zenratix.kksocialsecurity.utils.BaseTask;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OperatorUtils;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.SimpleBaseTask;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * 登录界面
 */
public class LoginActivity extends BasicActivity implements Dialog_Exit_Current_Account.OnClickBtnListener {
    /**
     * Shows the agreement sentence built in initData, with two clickable, coloured spans that open
     * the agreement pages.
     */
    @BindView(R.id.agree_text)
    TextView agreeText;
    /**
     * Holds the most recent one-shot user Observable built by a successful login path; onDestroy
     * reads it.
     */
    private Observable observable;
    /**
     * Opened only inside login(), where the user's id and phone are written to the "loginId"
     * preferences file.
     */
    private SharedPreferences loginId;
    private UserService userService;
    /**
     * Created in initData and shown while a login request runs; response callbacks, error paths
     * and onDestroy dismiss it.
     */
    private MyProgressDialog please_wait_dialog;
    /**
     * The pending account/password request made by login().
     */
    private Call<UserLogin> call_login;

    /**
     * 验证码登录、微信登录界面切换
     */
    @BindView(R.id.msg_login_re)
    RelativeLayout mMsgLoginRe;
    /**
     * mWxLoginIcon, mOnkeyLoginIcon, mWxLoginView and mMsgLoginRe are toggled together to switch
     * between the WeChat panel and the SMS panel; the icon of the route not on screen stays
     * visible.
     */
    @BindView(R.id.wx_login_icon)
    RelativeLayout mWxLoginIcon;
    @BindView(R.id.onkey_login_icon)
    RelativeLayout mOnkeyLoginIcon;
    @BindView(R.id.wx_login_view)
    RelativeLayout mWxLoginView;

    /**
     * 微信登录相关
     */
    private UMShareAPI mShareAPI;
    @BindView(R.id.wx_login_lin)
    LinearLayout mWxLoginLin;

    @BindView(R.id.msg_input_lin)
    LinearLayout mMsgInputLin;
    private Dialog_Exit_Current_Account mDialogTips;   //提示框
    /**
     * 短信验证登录相关
     */
    @BindView(R.id.account_bg1_msg)
    ImageView mAccountBg1Msg;
    @BindView(R.id.account_msg)
    EditText mAccountMsg;  //手机号
    @BindView(R.id.get_msg_code)
    TextView mGetMsgCode; //获取验证码
    @BindView(R.id.account_bg_msg)
    ImageView mAccountBgMsg;
    @BindView(R.id.account_layout_msg)
    RelativeLayout mAccountLayoutMsg;   //手机号框
    @BindView(R.id.password_layout_msg)
    RelativeLayout mPasswordLayoutMsg;

    @BindView(R.id.code_msg)
    EditText mCodeMsg;   //验证码
    @BindView(R.id.login_check_box)
    CheckBox mLoginCheckBox;  //同意协议
    @BindView(R.id.msg_login_button)
    Button mMsgLoginButton; //验证码登录
    @BindView(R.id.xxx_msg)
    ImageView xxx_msg;
    @BindView(R.id.msg_login_tips)
    TextView mMsgLoginTips;   //其他账户登录

    /**
     * Sent as the id in the WeChat bind request and as the "id" extra to BindPhoneActivity.
     */
    private int mId;
    /**
     * Set from the "uid" of a WeChat authorization and read later by the bind request and
     * normalBindWx.
     */
    private String mWX_uid;
    /**
     * Route chosen last: shanyan (0) for plain one-tap login, wechatShanyan (2) after WeChat
     * authorization; sure() passes it back to syReady.
     */
    private int loginType;
    /**
     * 一键登录类型
     */
    private final int shanyan = 0;

    /**
     * 微信授权后一键绑定类型
     */
    private final int wechatShanyan = 2;

    //============当前页面变量
    private String mScreen_name;
    private String mIconurl;
    /**
     * Copied into every logged-in User via setFunction and passed on to BindPhoneActivity.
     */
    private String mFunction;    //用来记录请求登录的页面


    /**
     * Set false while a code request is pending or the countdown runs, so a second tap on
     * get_msg_code only shows a toast.
     */
    private boolean is_allow_get_verification_code = true;     //是否允许重复获取验证码,true项允许，false为不允许
    /**
     * Seconds left in the resend countdown; getMsgCode and the runnable pre-decrement it, and the
     * runnable restores it to 30 when it reaches zero.
     */
    private int verification_code_count_down = 30;
    /**
     * Runs once a second on mHandler. Trace: getMsgCode shows 29 at once and posts this; later
     * ticks show 28, 27 … 0, one second apart. The tick after 0 restores the button text,
     * re-enables requests and resets the count to 30, about 30 seconds after sending.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Zero means the countdown finished on the previous tick, so nothing is reposted and
            // the cycle ends.
            if (verification_code_count_down == 0) {
                mGetMsgCode.setText(MyApplication.sMyApplication.getString(R.string.get_verification_code));
                is_allow_get_verification_code = true;
                verification_code_count_down = 30;
            } else {
                // The count is decremented before display; the next tick is reposted only in this
                // branch.
                mGetMsgCode.setText(MyApplication.sMyApplication.getString(R.string.count_down_hint_1) + --verification_code_count_down + MyApplication.sMyApplication.getString(R.string.count_down_hint_2));
                mHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Created when the activity is constructed, on the main thread, so the countdown runs on the
     * UI thread and may touch views; onDestroy removes pending ticks.
     */
    Handler mHandler = new Handler();
    /**
     * True only after preVerify completes; shanyan() skips the SDK verify call and falls back
     * while this is false.
     */
    private boolean mobPreVerify = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before initData and initView, because both use the bound fields at
        // once.
        ButterKnife.bind(this);
        initData();
        initView();


    }


    /**
     * Repeats initView's panel choice for an intent delivered to an existing instance: no "style"
     * extra shows the WeChat panel, "msg" shows the SMS panel, and any other value leaves the
     * panels unchanged. mFunction is overwritten, even with null. preVerify is not repeated here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            String style = intent.getStringExtra("style");
            mFunction = intent.getStringExtra("function");
            if (null == style) {
                mWxLoginView.setVisibility(View.VISIBLE);
                mMsgLoginRe.setVisibility(View.GONE);
            } else {
                LogUtils.info(style);
                switch (style) {
                    case "msg":
                        mWxLoginIcon.setVisibility(View.GONE);
                        mOnkeyLoginIcon.setVisibility(View.VISIBLE);
                        mWxLoginView.setVisibility(View.GONE);
                        mMsgLoginRe.setVisibility(View.VISIBLE);
                        break;
                }
            }

        }
    }

    /**
     * Sets up the share API, the progress dialog, the phone field format and the Retrofit
     * UserService, then builds the agreement text and the auto-submit watcher on the code field.
     */
    private void initData() {

        mShareAPI = UMShareAPI.get(this);
        please_wait_dialog = new MyProgressDialog(this, MyApplication.sMyApplication.getString(R.string.login_ing));
        OtherTools.setPhoneEmptyFormat(mAccountMsg);
        userService = RetrofitManager.getInstance().create(UserService.class);

        //设置隐私协议样式
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                OtherActivityUtil.toNormalWebview(LoginActivity.this, "用户协议", "http://docs.example/agreement/user.html");
            }
        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                OtherActivityUtil.toNormalWebview(LoginActivity.this, "隐私协议", "http://docs.example/privacy.html");
            }
        };
        // Span offsets come from the part lengths: the prefix is 5 characters, each bracketed
        // title 6 and the separator 1, so the first link spans [5, 11) and the second [12, 18).
        SpannableStringBuilder builder = new SpannableStringBuilder("阅读并同意" + "《用户协议》" + "、" + "《隐私协议》");
        builder.setSpan(span1, "阅读并同意".length(), ("阅读并同意" + "《用户协议》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, ("阅读并同意" + "《用户协议》" + "、").length(), ("阅读并同意" + "《用户协议》" + "、" + "《隐私协议》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#086cd6")), "阅读并同意".length(), ("阅读并同意" + "《用户协议》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#086cd6")), ("阅读并同意" + "《用户协议》" + "、").length(), ("阅读并同意" + "《用户协议》" + "、" + "《隐私协议》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the ClickableSpans; the transparent highlight
        // stops the tapped range from being tinted.
        agreeText.setHighlightColor(Color.TRANSPARENT);
        agreeText.setClickable(true);
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        agreeText.setText(builder);
        // Submits the SMS login on its own once the code has at least 4 characters and the phone
        // (spaces removed) passes isTelePhoneNoTip. smsLogin then accepts exactly 4 characters, so
        // a fifth character brings its length toast instead of a request.
        mCodeMsg.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                LogUtils.info("验证码长度:" + s.length());
                if (s.length() >= 4) {
                    if (OtherTools.isTelePhoneNoTip(mAccountMsg.getText().toString().replaceAll(" ", "").trim())) {
                        smsLogin();

                    }
                }

            }
        });

    }


    /**
     * 初始化View控件
     */
    private void initView() {
        //是否直接调用验证码登录或微信登录界面
        Intent intent = getIntent();
        // The launching intent picks the first panel: with no "style" extra the WeChat panel
        // shows, and "msg" opens the SMS panel.
        String style = intent.getStringExtra("style");
        mFunction = intent.getStringExtra("function");
        if (null == style) {
            mWxLoginView.setVisibility(View.VISIBLE);
            mMsgLoginRe.setVisibility(View.GONE);
        } else {
            LogUtils.info(style);
            switch (style) {
                case "msg":
                    mWxLoginIcon.setVisibility(View.GONE);
                    mOnkeyLoginIcon.setVisibility(View.VISIBLE);
                    mWxLoginView.setVisibility(View.GONE);
                    mMsgLoginRe.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Pre-verification runs in the background; its result is only recorded in mobPreVerify for
        // a later one-tap attempt, so a tap before it completes takes the fallback path.
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                mobPreVerify = true;
            }

            @Override
            public void onFailure(VerifyException e) {
                LogUtils.info("预登陆:" + e.toString() + "/" + e.getCause());
                mobPreVerify = false;
            }
        });

    }

    /**
     * Returns the checkbox state as it is now, so a caller gets false and stops whenever the box
     * is unchecked. The dialog only offers to check the box. When isSendMsg is true, agreeing also
     * requests the SMS code at once; every other caller leaves it to the user to tap again.
     */
    private boolean isAgree(boolean isSendMsg) {
        boolean isCheck = mLoginCheckBox.isChecked();
        if (!isCheck) {
            new LoginAgreeDialog(this, new LoginAgreeDialog.onClick() {
                @Override
                public void agree() {
                    mLoginCheckBox.setChecked(true);
                    if (isSendMsg) {
                        getMsgCode();
                    }

                }
            }).show();
        }
        return isCheck;
    }

    @OnClick({R.id.get_msg_code, R.id.xxx_msg, R.id.login_return, R.id.login_setting, R.id.wx_login_icon, R.id.wx_login_lin, R.id.onkey_login_icon, R.id.msg_login_button})
    public void onClick(View view) {
        // login_return and login_setting navigate; the rest start a login route or switch panels.
        switch (view.getId()) {

            case R.id.login_return:
                finish();
                break;
            case R.id.login_setting:
                OtherActivityUtil.toOtherActivity(this, PersonalDataUnLoginActivity.class);
                break;
            case R.id.get_msg_code://获取验证码
                // Spaces are stripped from the phone field before the China mobile number check;
                // an invalid number stops the request.
                if (!OtherTools.isChinaPhoneLegal(mAccountMsg.getText().toString().replaceAll(" ", "").trim())) {
                    return;
                }
                if (!isAgree(true)) {
                    return;
                }
                // The flag is cleared before the request so repeated taps are rejected;
                // getMsgCode's callbacks set it back to true, or false again when the countdown
                // starts.
                if (is_allow_get_verification_code) {
                    is_allow_get_verification_code = false;
                    getMsgCode();
                } else {
                    OtherTools.shortToast("请不要重复点击!");
                }
                break;
            case R.id.msg_login_button://验证码登录
                smsLogin();
                break;
            case R.id.onkey_login_icon: //一键快捷登录
                // One-tap verification needs a SIM; without one the screen switches to the SMS
                // panel instead.
                if (OperatorUtils.hasSim()) {
                    loginType = shanyan;
                    syReady(shanyan);
                } else {
                    mWxLoginIcon.setVisibility(View.VISIBLE);
                    mOnkeyLoginIcon.setVisibility(View.GONE);
                    mWxLoginView.setVisibility(View.GONE);
                    mMsgLoginRe.setVisibility(View.VISIBLE);
                }
                // The agreement checkbox is cleared whenever the route changes, so each route
                // needs its own agreement.
                if (mLoginCheckBox.isChecked()) {
                    mLoginCheckBox.setChecked(false);
                }

                break;
            case R.id.wx_login_icon:    //切换至微信登录
                mWxLoginIcon.setVisibility(View.GONE);
                mOnkeyLoginIcon.setVisibility(View.VISIBLE);
                mWxLoginView.setVisibility(View.VISIBLE);
                mMsgLoginRe.setVisibility(View.GONE);
                if (mLoginCheckBox.isChecked()) {
                    mLoginCheckBox.setChecked(false);
                }
                break;
            // Authorization results arrive in authListener; onActivityResult must forward results
            // to UMShareAPI for that callback to fire.
            case R.id.wx_login_lin://微信授权
                if (!isAgree(false)) {
                    return;
                }
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            // Clears the phone field; afterTextChanged then hides this clear icon.
            case R.id.xxx_msg:
                mAccountMsg.setText("");
                break;
        }
    }

    /**
     * Needs a 4-character code, a valid phone (spaces removed) and a checked agreement box,
     * checked in that order. Each failure returns before the progress dialog appears.
     */
    private void smsLogin() {
        String AccountMsg = mAccountMsg.getText().toString().replaceAll(" ", "").trim();
        String codeMssg = mCodeMsg.getText().toString().trim();
        if (codeMssg.length() != 4) {
            OtherTools.shortToast("请输入四位数的验证码!");
            return;
        }
        if (!OtherTools.isChinaPhoneLegal(AccountMsg)) {
            return;
        }
        if (!isAgree(false)) {
            return;
        }
        try {
            please_wait_dialog.show();
            // Both phone and code are DES-encrypted before sending; an exception from encryption
            // or the call lands in the catch and closes the dialog.
            Call call_convenient = userService.convenientLogin(DES.encrypt(AccountMsg), DES.encrypt(codeMssg));
            new BaseTask<>(call_convenient).handleResponse(new BaseTask.ResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    // BaseTask hands over the parsed body, which this path casts to User.
                    final User user = (User) o;
                    user.setFunction(mFunction);
                    SPUtil.setUserInfo(user);
                    // Each subscribe call runs call() again, so every registered observer gets the
                    // same user once and then completion.
                    observable = Observable.create(new Observable.OnSubscribe<User>() {
                        @Override
                        public void call(Subscriber<? super User> subscriber) {
                            subscriber.onNext(user);
                            subscriber.onCompleted();
                        }
                    });
                    // Observers are static fields of the fragments, so only those set at this
                    // moment are told about the login.
                    if (MineNewFragment.observerUser != null) {
                        observable.subscribe(MineNewFragment.observerUser);
                    }
                    if (MineSimpleFragment.observerUser != null) {
                        observable.subscribe(MineSimpleFragment.observerUser);
                    }
                    if (HomeFragment.observer != null) {
                        observable.subscribe(HomeFragment.observer);
                    }
                    if (HomeNewFragment.observer != null) {
                        observable.subscribe(HomeNewFragment.observer);
                    }
                    please_wait_dialog.dismiss();
                    finish();
                }
            }, please_wait_dialog);
        } catch (Exception e) {
            e.printStackTrace();
            please_wait_dialog.dismiss();
        }
    }


    /**
     * Routes both one-tap login (shanyan) and the WeChat bind confirmation (wechatShanyan) into
     * shanyan().
     */
    private void syReady(int type) {
        shanyan(type);
    }

    /**
     * -----------------------------------------一键登录------------------------------------------
     */


    private void shanyan(final int type) {
        // With pre-verification done, SecVerify shows its auth page with MyLoginAdapter's layout
        // and hands the tokens back in onComplete. Without it, the same fallback as onFailure
        // runs: WeChat binding moves to BindPhoneActivity, and plain one-tap switches to the SMS
        // panel.
        if (mobPreVerify) {
            // The adapter class must be set before verify so the auth page uses it.
            SecVerify.setAdapterClass(MyLoginAdapter.class);
            SecVerify.verify(new VerifyCallback() {
                @Override
                public void onOtherLogin() {
                    // Choosing another login method or cancelling only closes the SDK page; the
                    // login screen stays as it was.
                    SecVerify.finishOAuthPage();
                }

                @Override
                public void onUserCanceled() {
                    SecVerify.finishOAuthPage();
                }

                @Override
                public void onComplete(VerifyResult data) {
                    String opToken = data.getOpToken();
                    String token = data.getToken();
                    String operator = data.getOperator();
                    // The type decides the server call: true logs in with the tokens, false binds
                    // them to the authorized WeChat account.
                    if (type == shanyan) {
                        miaoYanLogin(opToken, token, operator, true);
                    } else if (type == wechatShanyan) {
                        miaoYanLogin(opToken, token, operator, false);
                    }
                    SecVerify.finishOAuthPage();
                }

                @Override
                public void onFailure(VerifyException e) {
                    LogUtils.info(e.getMessage());
                    // A failed verification after WeChat authorization still finishes binding,
                    // through the manual phone page; plain one-tap shows the SMS panel.
                    if (type == wechatShanyan) {
                        normalBindWx();
                    } else {
                        mWxLoginIcon.setVisibility(View.VISIBLE);
                        mOnkeyLoginIcon.setVisibility(View.GONE);
                        mWxLoginView.setVisibility(View.GONE);
                        mMsgLoginRe.setVisibility(View.VISIBLE);
                        if (mLoginCheckBox.isChecked()) {
                            mLoginCheckBox.setChecked(false);
                        }

                    }
                    SecVerify.finishOAuthPage();
                }
            });
        } else {
            if (type == wechatShanyan) {
                normalBindWx();
            } else {
                mWxLoginIcon.setVisibility(View.VISIBLE);
                mOnkeyLoginIcon.setVisibility(View.GONE);
                mWxLoginView.setVisibility(View.GONE);
                mMsgLoginRe.setVisibility(View.VISIBLE);
                if (mLoginCheckBox.isChecked()) {
                    mLoginCheckBox.setChecked(false);
                }

            }
        }
    }

    /**
     * 获取短信验证码
     */
    private void getMsgCode() {
        // The phone is DES-encrypted with spaces removed; the remaining arguments are fixed values
        // this request always sends.
        try {
            Call call = userService.getVerificationcode(DES.encrypt(mAccountMsg.getText().toString().replaceAll(" ", "")), 1003, 0, "");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Any response first re-allows requests; only code 0 blocks them again and
                        // starts the countdown.
                        is_allow_get_verification_code = true;
                        if (response.isSuccessful() && response.errorBody() == null) {
                            String string = response.body().string();
                            JSONObject jsonObj = new JSONObject(string);
                            int code = jsonObj.getInt("code");
                            // Code 0 means sent; every other code shows the message that
                            // OtherTools.getStatusString maps to it.
                            if (code == 0) {
                                LogUtils.info("短信验证码:" + string);
                                OtherTools.shortToast("验证码发送成功");
                                is_allow_get_verification_code = false;
                                // Shows 29 right away from the starting value of 30; the runnable
                                // continues one second later.
                                mGetMsgCode.setText(MyApplication.sMyApplication.getString(R.string.count_down_hint_1) + --verification_code_count_down + MyApplication.sMyApplication.getString(R.string.count_down_hint_2));
                                mHandler.postDelayed(runnable, 1000);
                            } else if (code == 12) {
                                OtherTools.shortToast(OtherTools.getStatusString(code));
                            } else {
                                OtherTools.shortToast(OtherTools.getStatusString(code));
                            }
                        } else {
                            OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                        }
                    } catch (Exception e) {
                        // A body read or JSON parse failure is only logged; the flag was already
                        // reset to true at the top.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure re-allows requests, and so does a failure while building
                    // the call, so the button never stays blocked.
                    is_allow_get_verification_code = true;
                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            is_allow_get_verification_code = true;
        }
    }


    /**
     * =====================================================微信登录===================================================
     */
    UMAuthListenerImp authListener = new UMAuthListenerImp() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            super.onComplete(share_media, i, map);
            if (share_media.toString().equals("WEIXIN")) {
                if (map != null && map.get("uid") != null && map.get("uid").length() != 0) {
                    mWX_uid = map.get("uid");
                    loginType = wechatShanyan;
                    mScreen_name = map.get("screen_name");
                    mIconurl = map.get("iconurl");
                    linkUid_Phone(mWX_uid, mScreen_name, loginType);
                } else {
                    OtherTools.shortToast("授权失败!");
                    return;
                }
            }
            // Prints each returned key and value to standard output.
            for (String key : map.keySet()) {
                System.out.println(key + " = " + map.get(key));
            }
        }
    };


    /**
     * Asks the server whether the WeChat uid is linked to a phone. Status 1031 opens the bind
     * prompt, whose confirm button reaches sure(). Status 0 logs in directly, and other statuses
     * show an authorization failure.
     */
    private void linkUid_Phone(String wx_uid, String screen_name, int loginType) {
        // A null or empty nickname becomes "defaultAccountName" for both the signature and the
        // request, so the two always match.
        if (null == screen_name || screen_name.length() == 0) {
            screen_name = "defaultAccountName";
        }
        mWX_uid = wx_uid;
        String sign = "";
        Map<String, String> map = new HashMap<>();
        map.put("uid", wx_uid);
        map.put("loginType", loginType + "");
        map.put("authName", "YOUR_AUTH_NAME");
        map.put("accountName", screen_name);
        try {
            // The MD5 signature covers uid, loginType, authName and accountName with the key and
            // is lower-cased; if signing throws, the empty sign is sent.
            sign = Md5Util.getSignature(map, "YOUR_SIGN_KEY");
            sign = sign.toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The screen name is signed raw but sent through Uri.encode; the icon URL comes from the
        // field set by authListener.
        Call<UserLogin> call = userService.wechatLogin("", "", wx_uid, loginType, "YOUR_AUTH_NAME", Uri.encode(screen_name, "UTF-8"), sign, mIconurl);
        call.enqueue(new Callback<UserLogin>() {
            @Override
            public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    if (status == 1031) {
                        // The dialog calls back into this activity: "立即绑定" runs sure(), which
                        // retries one-tap with loginType wechatShanyan.
                        mDialogTips = new Dialog_Exit_Current_Account(LoginActivity.this, LoginActivity.this, "为保证认证安全,请绑定手机号", "立即绑定", "退出");
                        mDialogTips.show();
                    } else if (status == 0) {    // 已绑定手机号
                        final User user = response.body().getUserinfo();
                        user.setFunction(mFunction);
                        SPUtil.setUserInfo(user);
                        // Only this WeChat path also calls saveLoginInfo besides setUserInfo.
                        SPUtil.saveLoginInfo(user);
                        observable = Observable.create(new Observable.OnSubscribe<User>() {
                            @Override
                            public void call(Subscriber<? super User> subscriber) {
                                subscriber.onNext(user);
                                subscriber.onCompleted();
                            }
                        });
                        //通知已注册的页面更新用户信息
                        if (MineNewFragment.observerUser != null) {
                            observable.subscribe(MineNewFragment.observerUser);
                        }
                        if (MineSimpleFragment.observerUser != null) {
                            observable.subscribe(MineSimpleFragment.observerUser);
                        }
                        if (HomeFragment.observer != null) {
                            observable.subscribe(HomeFragment.observer);
                        }
                        if (HomeNewFragment.observer != null) {
                            observable.subscribe(HomeNewFragment.observer);
                        }
                        finish();
                    } else if (status == 1030 || status == 1061) {
                        OtherTools.shortToast("授权失败!");
                    } else {
                        OtherTools.shortToast("授权失败!");
                    }
                } else {
                    // A non-2xx reply shows a network hint and logs the error body; the screen
                    // stays open.
                    OtherTools.shortToast("请检查网络重试!");
                    try {
                        LogUtils.info(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserLogin> call, Throwable t) {
                OtherTools.shortToast("网络异常!");
                LogUtils.info(t.getMessage());
                please_wait_dialog.dismiss();
            }
        });
    }


    /**
     * With isShanyan true, one-tap tokens log the user in and a result code of 0 yields the User.
     * With false, the same tokens bind the phone to the authorized WeChat account, where status 0
     * logs in and status 10 means the phone already belongs to another account.
     */
    private void miaoYanLogin(String optToken, String accessToken, String operator, boolean isShanyan) {
        if (isShanyan) {
            try {
                //一键登录
                please_wait_dialog.show();
                // The app key is DES-encrypted for this login call; the current millisecond time
                // is sent as a string alongside the SDK tokens and operator.
                RetrofitManager.getInstance().create(UserService.class)
                        .miaoYanLogin(DES.encrypt("YOUR_MOB_APP_KEY"), "", "MYMOB", "10013", System.currentTimeMillis() + "", optToken, accessToken, operator)
                        .enqueue(new Callback<ClassInfo<User>>() {
                            @Override
                            public void onResponse(Call<ClassInfo<User>> call, Response<ClassInfo<User>> response) {
                                if (response.isSuccessful() && response.errorBody() == null) {
                                    LogUtils.info(response.body().toString());
                                    ClassInfo<User> userClassInfo = response.body();
                                    if (userClassInfo.getCode() == 0) {
                                        final User user = userClassInfo.getResult();
                                        user.setFunction(mFunction);
                                        SPUtil.setUserInfo(user);
                                        observable = Observable.create(new Observable.OnSubscribe<User>() {
                                            @Override
                                            public void call(Subscriber<? super User> subscriber) {
                                                subscriber.onNext(user);
                                                subscriber.onCompleted();
                                            }
                                        });
                                        //通知已注册的页面更新用户信息

                                        if (MineNewFragment.observerUser != null) {
                                            observable.subscribe(MineNewFragment.observerUser);
                                        }
                                        if (MineSimpleFragment.observerUser != null) {
                                            observable.subscribe(MineSimpleFragment.observerUser);
                                        }
                                        if (HomeFragment.observer != null) {
                                            observable.subscribe(HomeFragment.observer);
                                        }
                                        if (HomeNewFragment.observer != null) {
                                            observable.subscribe(HomeNewFragment.observer);
                                        }
                                        finish();
                                    } else {
                                        OtherTools.shortToast("一键登录错误:" + userClassInfo.getMsg());
                                    }
                                } else {
                                    try {
                                        LogUtils.info("一键登录错误:" + response.errorBody().string());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Runs after every HTTP response, success or not, so the dialog
                                // never outlives the reply.
                                please_wait_dialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<ClassInfo<User>> call, Throwable t) {
                                OtherTools.shortToast("网络错误,请选择其他登录方式!");
                                please_wait_dialog.dismiss();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The bind request reuses the WeChat fields (id, uid, icon, encoded name) with the
            // one-tap tokens; it shows no progress dialog.
            RetrofitManager.getInstance().create(UserService.class)
                    .miaoYanBindWechat(mId, mWX_uid, "2", "YOUR_AUTH_NAME", mIconurl, Uri.encode(mScreen_name, "UTF-8"), "", "YOUR_MOB_APP_KEY", "", "", System.currentTimeMillis() + "", "", "MYMOB", "", "", "10013", "", "", "", optToken, accessToken, operator)
                    .enqueue(new Callback<UserLogin>() {
                        @Override
                        public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {

                            if (response.isSuccessful() && response.errorBody() == null) {
                                LogUtils.info("微信绑定秒验:" + response.body().toString());
                                UserLogin userLogin = response.body();
                                if (userLogin.getStatus() == 0) {
                                    final User user = userLogin.getUserinfo();
                                    user.setFunction(mFunction);
                                    SPUtil.setUserInfo(user);
                                    observable = Observable.create(new Observable.OnSubscribe<User>() {
                                        @Override
                                        public void call(Subscriber<? super User> subscriber) {
                                            subscriber.onNext(user);
                                            subscriber.onCompleted();
                                        }
                                    });
                                    //通知已注册的页面更新用户信息
                                    if (MineNewFragment.observerUser != null) {
                                        observable.subscribe(MineNewFragment.observerUser);
                                    }
                                    if (MineSimpleFragment.observerUser != null) {
                                        observable.subscribe(MineSimpleFragment.observerUser);
                                    }
                                    if (HomeFragment.observer != null) {
                                        observable.subscribe(HomeFragment.observer);
                                    }
                                    if (HomeNewFragment.observer != null) {
                                        observable.subscribe(HomeNewFragment.observer);
                                    }
                                    LogUtils.info("[微信登录] 登录成功，用户信息：" + user.toString());
                                    finish();
                                } else if (userLogin.getStatus() == 10) {
                                    // Status 10 means the phone is already bound to another
                                    // account; other non-zero statuses show the server's error
                                    // message.
                                    OtherTools.shortToast("该手机号已被其他账号绑定!");
                                } else {
                                    OtherTools.shortToast("绑定登录错误:" + userLogin.getErrormsg());
                                }
                            } else {
                                try {
                                    LogUtils.info(response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UserLogin> call, Throwable t) {
                            LogUtils.info(t.getMessage());
                            OtherTools.shortToast("网络错误,请选择其他登录方式!");
                        }
                    });
        }
    }

    /**
     * Called from onActivityResult with the account and password entered on another screen. The
     * account is DES-encrypted and the password is sent as md5Sign. On status 0 it saves the id
     * and phone to private preferences, keeps the hashed password on the user, stores it and
     * notifies the observers. Status 22 produces no message.
     */
    void login(String accountName, String password) {
        try {
            please_wait_dialog.show();
            call_login = userService.login(DES.encrypt(accountName), Md5Util.md5Sign(password), "", 1, "", "", "", "");
            new SimpleBaseTask<>(call_login).simpleHandleResponse(new SimpleBaseTask.ResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    please_wait_dialog.dismiss();
                    try {
                        UserLogin userLogin = (UserLogin) o;
                        int status = userLogin.getStatus();
                        if (status == 0) {
                            final User user = userLogin.getUserinfo();
                            user.setFunction(mFunction);
                            loginId = getSharedPreferences("loginId", MODE_PRIVATE);
                            SharedPreferences.Editor editor = loginId.edit();
                            editor.putInt("loginId", user.getId());
                            editor.putString("phone", user.getTelphone());
                            editor.apply();
                            // The stored password is the same md5Sign value sent to the server,
                            // never the plain text.
                            user.setCus_password(Md5Util.md5Sign(password));
                            SPUtil.setUserInfo(user);
                            observable = Observable.create(new Observable.OnSubscribe<User>() {
                                @Override
                                public void call(Subscriber<? super User> subscriber) {
                                    subscriber.onNext(user);
                                    subscriber.onCompleted();
                                }
                            });
                            //通知已注册的页面更新用户信息
                            if (MineNewFragment.observerUser != null) {
                                observable.subscribe(MineNewFragment.observerUser);
                            }
                            if (MineSimpleFragment.observerUser != null) {
                                observable.subscribe(MineSimpleFragment.observerUser);
                            }
                            if (HomeFragment.observer != null) {
                                observable.subscribe(HomeFragment.observer);
                            }
                            if (HomeNewFragment.observer != null) {
                                observable.subscribe(HomeNewFragment.observer);
                            }
                            finish();
                        } else if (status == 22) {
                        } else {
                            OtherTools.shortToast(OtherTools.getStatusString(status));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, please_wait_dialog);
        } catch (Exception e) {
            e.printStackTrace();
            please_wait_dialog.dismiss();
        }
    }


    /**
     * 第三方授权回调，以及账号密码返回后登录
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs every result forwarded so authListener can receive WeChat
        // authorization.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK (-1) means the account screen returned credentials; they
        // go straight to login.
        if (requestCode == 1 && resultCode == -1) {
            login(data.getStringExtra("account"), data.getStringExtra("password"));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending countdown tick stops the runnable from touching views after the
        // activity is gone.
        mHandler.removeCallbacks(runnable);
        please_wait_dialog.dismiss();
        if (observable != null && !observable.subscribe().isUnsubscribed()) {
            observable.subscribe().unsubscribe();
        }
        // Releases the share API instance taken in initData.
        UMShareAPI.get(this).release();

    }


    /**
     * Shared by the phone and code fields: the clear icon shows only while the phone has non-space
     * text, and the code button is enabled once both fields hold text.
     */
    @OnTextChanged(value = {R.id.account_msg, R.id.code_msg}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        if (mAccountMsg.getText().toString().replaceAll(" ", "").equals("")) {
            xxx_msg.setVisibility(View.GONE);
        } else {
            xxx_msg.setVisibility(View.VISIBLE);
        }
        if (!mAccountMsg.getText().toString().replaceAll(" ", "").equals("") && !mCodeMsg.getText().toString().equals("")) {
            mGetMsgCode.setEnabled(true);
        }
    }

    /**
     * Confirm button of the bind prompt; after WeChat authorization loginType is wechatShanyan, so
     * this starts one-tap binding.
     */
    @Override
    public void sure() {
        syReady(loginType);
    }

    @Override
    public void sure(int dialogType) {

    }

    @Override
    public void cancle() {

    }

    /**
     * Manual binding fallback: passes the id, WeChat uid, loginType, name, icon URL and function
     * to BindPhoneActivity and closes this screen.
     */
    private void normalBindWx() {
        Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
        intent.putExtra("id", mId);
        intent.putExtra("uid", mWX_uid);
        intent.putExtra("loginType", loginType);
        intent.putExtra("name", mScreen_name);
        intent.putExtra("iconurl", mIconurl);
        intent.putExtra("function", mFunction);
        startActivity(intent);
        finish();
    }
}
