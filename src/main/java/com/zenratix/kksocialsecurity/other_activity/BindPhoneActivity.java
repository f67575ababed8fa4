/*
 * Screen where a user who has authorised through a third-party login links a phone number and then
 * logs in. onCreate reads the login identity (uid, loginType, name, icon URL and function) from
 * the intent extras. The user then requests an SMS code, which starts a 30-second countdown on a
 * Handler, and submits the phone number with a 4-digit code. A successful bind stores the returned
 * user through SPUtil, pushes it to any registered home and mine fragment observers, and closes
 * the screen. Retrofit calls are enqueued, and their callbacks update views directly.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.entity.UserLogin;
import com.zenratix.kksocialsecurity.fragment.HomeFragment;
import com.zenratix.kksocialsecurity.fragment.HomeNewFragment;
import com.zenratix.kksocialsecurity.fragment.MineNewFragment;
import com.zenratix.kksocialsecurity.fragment.MineSimpleFragment;
import com.zenratix.kksocialsecurity.service.UserService;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;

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
 * 微信授权后绑定手机号
 */
public class BindPhoneActivity extends BasicActivity {
    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.wx_bind_phone)
    EditText mWxBindPhone;   //手机号
    @BindView(R.id.wx_bind_code)
    EditText mWxBindCode;    //验证码
    @BindView(R.id.wx_get_code)
    TextView mWxGetCode;     //获取验证码
    @BindView(R.id.wx_bind)
    Button mWxBind;          //绑定
    @BindView(R.id.xxx_msg)
    ImageView shortMessageXxx;

    private UserService userService;
    private int mId;
    private String mUid;
    private int loginType;
    private String mName;
    private String mIconurl;
    private String mFunction;

    /**
     * Cleared while a countdown runs, so repeated taps cannot request another code; set again when
     * the countdown ends.
     */
    private boolean is_allow_get_verification_code = true;
    /**
     * Seconds left in the countdown; reset to 30 whenever a countdown finishes.
     */
    private int verification_code_count_down = 30;
    private Handler mHandler = new Handler();
    /**
     * Countdown tick that reschedules itself every second. With the counter at 1 it shows 0 and
     * posts again. The next tick finds 0, so instead of rescheduling it restores the label, the 30
     * and the permission to ask again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (verification_code_count_down == 0) {
                mWxGetCode.setText(MyApplication.sMyApplication.getString(R.string.get_verification_code));
                is_allow_get_verification_code = true;
                verification_code_count_down = 30;
            } else {
                mWxGetCode.setText(MyApplication.sMyApplication.getString(R.string.count_down_hint_1) + --verification_code_count_down + MyApplication.sMyApplication.getString(R.string.count_down_hint_2));
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        // id and loginType default to 0 when their extras are absent; a null or empty name is
        // replaced later in bindPhone.
        mId = getIntent().getIntExtra("id", 0);
        mUid = getIntent().getStringExtra("uid");
        loginType = getIntent().getIntExtra("loginType", 0);
        mName = getIntent().getStringExtra("name");
        mIconurl = getIntent().getStringExtra("iconurl");
        mFunction = getIntent().getStringExtra("function");
        userService = RetrofitManager.getInstance().create(UserService.class);
    }

    /**
     * Runs after either field changes. The clear icon shows only while the phone field has text,
     * and binding is enabled only with a phone number and exactly 4 code characters.
     */
    @OnTextChanged(value = {R.id.wx_bind_phone, R.id.wx_bind_code}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        shortMessageXxx.setVisibility(mWxBindPhone.getText().length() > 0 ? View.VISIBLE : View.GONE);
        mWxBind.setEnabled(mWxBindPhone.getText().length() > 0 && mWxBindCode.getText().length() == 4);
    }

    @OnClick({R.id.about_return, R.id.wx_get_code, R.id.wx_bind, R.id.xxx_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.xxx_msg:
                mWxBindPhone.setText("");
                break;
            case R.id.wx_get_code:
                // A running countdown, or a number with spaces stripped that fails
                // OtherTools.isChinaPhoneLegal, ends the tap without any message.
                if (!is_allow_get_verification_code) {
                    return;
                }
                if (!OtherTools.isChinaPhoneLegal(mWxBindPhone.getText().toString().replaceAll(" ", ""))) {
                    return;
                }
                getMsgCode();
                break;
            case R.id.wx_bind:
                // Applies the same 4-character rule at click time; a code of any other length
                // shows a toast instead of binding.
                if (mWxBindCode.getText().toString().length() != 4) {
                    OtherTools.shortToast("请输入正确的验证码");
                    return;
                }
                bindPhone();
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void getMsgCode() {
        try {
            // The phone number, with spaces stripped, is DES-encrypted before it is sent.
            Call<ResponseBody> call = userService.getVerificationcode(DES.encrypt(mWxBindPhone.getText().toString().replaceAll(" ", "")), 1003, 0, "");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            // Only the code field of the JSON body is used: 0 means the code was
                            // sent, and any other value is turned into a message by
                            // OtherTools.getStatusString.
                            int code = new JSONObject(response.body().string()).getInt("code");
                            if (code == 0) {
                                OtherTools.shortToast("验证码发送成功");
                                is_allow_get_verification_code = false;
                                // Shows the first count at once (30 becomes 29), then removes any
                                // pending tick before scheduling a new one, so two countdowns
                                // never run together.
                                mWxGetCode.setText(MyApplication.sMyApplication.getString(R.string.count_down_hint_1) + --verification_code_count_down + MyApplication.sMyApplication.getString(R.string.count_down_hint_2));
                                mHandler.removeCallbacks(runnable);
                                mHandler.postDelayed(runnable, 1000);
                            } else {
                                OtherTools.shortToast(OtherTools.getStatusString(code));
                            }
                        } else {
                            OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                        }
                    } catch (Exception e) {
                        // A body that is not JSON, or has no code field, lands here and shows
                        // nothing to the user.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手机号 + 验证码 绑定微信账号并登录
     */
    private void bindPhone() {
        // A missing or empty display name is replaced by a fixed account name, which is then used
        // in both the signature and the request.
        String screen_name = mName;
        if (null == screen_name || screen_name.length() == 0) {
            screen_name = "defaultAccountName";
        }
        String sign = "";
        Map<String, String> map = new HashMap<>();
        map.put("uid", mUid);
        map.put("loginType", loginType + "");
        map.put("authName", "YOUR_AUTH_NAME");
        map.put("accountName", screen_name);
        try {
            // Signs the four map entries with a key through Md5Util and lower-cases the result; if
            // signing throws, the request still goes out with an empty sign.
            sign = Md5Util.getSignature(map, "YOUR_SIGN_KEY").toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Phone number and code are both DES-encrypted; the uid, loginType and account name
            // that were signed are sent along with the sign and the icon URL.
            Call<UserLogin> call = userService.wechatLogin(DES.encrypt(mWxBindPhone.getText().toString().replaceAll(" ", "")),
                    DES.encrypt(mWxBindCode.getText().toString()), mUid, loginType, "YOUR_AUTH_NAME", Uri.encode(screen_name, "UTF-8"), sign, mIconurl);
            call.enqueue(new Callback<UserLogin>() {
                @Override
                public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // Status 0 means the phone was bound and the user logged in; any other
                        // status becomes a toast through OtherTools.getStatusString.
                        if (response.body().getStatus() == 0) {
                            final User user = response.body().getUserinfo();
                            // Attaches the function extra from the intent before saving, so the
                            // stored user info carries it.
                            user.setFunction(mFunction);
                            SPUtil.setUserInfo(user);
                            SPUtil.saveLoginInfo(user);
                            // This body runs again on each subscribe, so every observer subscribed
                            // below receives the same user followed by completion, synchronously
                            // on this thread.
                            Observable<User> observable = Observable.create(new Observable.OnSubscribe<User>() {
                                @Override
                                public void call(Subscriber<? super User> subscriber) {
                                    subscriber.onNext(user);
                                    subscriber.onCompleted();
                                }
                            });
                            // The fragments' static observers may be null; only those that are set
                            // get notified.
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
                            OtherTools.shortToast(OtherTools.getStatusString(response.body().getStatus()));
                        }
                    } else {
                        OtherTools.shortToast("请检查网络重试!");
                    }
                }

                @Override
                public void onFailure(Call<UserLogin> call, Throwable t) {
                    OtherTools.shortToast("网络异常!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown tick, so the runnable does not touch views after the
        // screen is destroyed.
        mHandler.removeCallbacks(runnable);
    }
}
