/*
 * Shows the account screen for a logged-in user: three RecyclerView lists built from parallel
 * title and value arrays, a logout dialog, and WeChat binding. onCreate loads the stored User and
 * goes to the login screen when none exists; otherwise init fills the lists, and validateBind asks
 * the server whether WeChat is already bound. Tapping the bind row starts UMShareAPI
 * authorisation, and authListener then posts a signed bindWx request. Both network callbacks write
 * item_value_txts[2], iconUrl and repeat, which the bind row's click guard reads. Results from the
 * cancellation screen set is_click_exit_account, which finish hands back as the result code.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.lib.applet.client.FinAppClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.adapter.ListPersonalDataRecyclerAdapter;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.custom.KKTipDialog;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.entity.ValidateBindResult;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.thirdclass.UMAuthListenerImp;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalDataActivity extends BasicActivity {

    @BindView(R.id.personal_data_listview)
    RecyclerView personalDataListview;
    @BindView(R.id.other_data_listview)
    RecyclerView mOtherDataListview;
    @BindView(R.id.other_about_listview)
    RecyclerView mOtherAboutListview;

    /**
     * Result code sent by finish. It stays 1 unless onActivityResult sets 3 (result 2 from the
     * cancellation screen) or 2 (result 5).
     */
    private int is_click_exit_account = 1;
    /**
     * Empty until validateBind reports a binding or an authorisation completes. Once it is
     * non-empty, the bind row ignores taps unless repeat is 1.
     */
    private String iconUrl = "";
    private String screen_name, uid, accessToken;
    private String openid;
    /**
     * Set to 1 by a 1019 reply from bindWx, which lets the bind row be tapped again. No code here
     * sets it back to 0.
     */
    private int repeat = 0; //0：微信号未绑定过其他账号
    private String[] personTitle = {"个人信息", "手机号", "绑定微信"};
    /**
     * Values for the three personTitle rows, index for index. Index 2 is rewritten by both network
     * callbacks, and the adapter is notified after each rewrite.
     */
    private String[] item_value_txts;
    private String[] mOtherTitle = {"在线客服", "联系电话", "商务合作邮箱"};
    /**
     * Row values for mOtherTitle. Indexes 1 and 2 also feed the dial and mailto intents in init.
     */
    private String[] mOtherValue = {"", "400-000-0000", "business@mail.example"};

    private String[] mAboutTitle = {"隐私设置", "注销账号"};
    private String[] mAboutValue = {"设置", "注销后无法恢复,请谨慎操作"};

    private String[] results;
    private User mUser;
    private ListPersonalDataRecyclerAdapter mRecyclerAdapter;
    private UMShareAPI mShareAPI;

    @OnClick({R.id.setting_return, R.id.exit_current_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_return:
                finish();
                break;
            case R.id.exit_current_account:
                KKTipDialog exitDialog = new KKTipDialog(this, new KKTipDialog.OnClickBtnListener() {
                    @Override
                    public void sure() {
                        SPUtil.clearLoginInfo();
                        CookieManager.getInstance().removeAllCookie();//移除所有cookie
                        FinAppClient.INSTANCE.getAppletApiManager().clearApplets();
                        OtherActivityUtil.toOtherActivity(PersonalDataActivity.this, ActivityGroup.class);
                        EventManager.setPagerItem(0);
                    }

                    @Override
                    public void cancel() {

                    }
                }, "取消", "退出", "退出后部分功能将无法使用！");
                exitDialog.show();
                break;
        }
    }

    /**
     * Decrypts the stored telephone and masks its middle digits by keeping the first 3 and last 4
     * digits of an 11-digit run, e.g. 13812345678 becomes 138****5678. Index 1 holds the decrypted
     * cus_name. If DES.decrypt throws, the exception is printed and every entry not yet filled
     * stays null.
     */
    String[] encryptPhoneNumber() {
        String[] results = new String[2];
        String Phonenumber = mUser.getTelphone();
        try {
            Phonenumber = DES.decrypt(Phonenumber).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            results[0] = Phonenumber;
            String cus_name = DES.decrypt(mUser.getCus_name());
            results[1] = cus_name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);
        setAndroidNativeLightStatusBar(this, true);
        mShareAPI = UMShareAPI.get(this);
        mUser = SPUtil.getUserInfo();
        // Every later step reads mUser, so without saved user info the screen redirects to
        // LoginActivity and returns before init.
        if (mUser == null) {
            OtherActivityUtil.toOtherActivity(this, LoginActivity.class);
            finish();
            return;
        }
        init();
    }

    void init() {

        // validateBind only enqueues its request. Its callback runs later on the main thread,
        // after item_value_txts and mRecyclerAdapter below have been assigned.
        results = encryptPhoneNumber();
        //校验是否已绑定微信
        validateBind();
        // Row 0 has no value text, row 1 shows the masked phone, and row 2 keeps the unbound
        // prompt until a callback replaces it.
        item_value_txts = new String[]{"", results[0], "去绑定"};

        //个人信息
        personalDataListview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerAdapter = new ListPersonalDataRecyclerAdapter(this, personTitle, item_value_txts);
        personalDataListview.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new ListPersonalDataRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0://个人信息
                        InvokeMethod.invokeHome(PersonalDataActivity.this, "minePersonalInfo");
                        break;
                    case 1://手机号
                        break;
                    case 2://微信绑定
                        // With iconUrl empty, or with repeat at 1 after a 1019 reply, the tap goes
                        // on to request WeChat platform info. With iconUrl set and repeat at 0,
                        // the tap does nothing.
                        if (!iconUrl.equals("") && repeat == 0) {
                            return;
                        }
                        // The result arrives in authListener.onComplete.
                        mShareAPI.getPlatformInfo(PersonalDataActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        break;
                }

            }
        });

        mOtherDataListview.setLayoutManager(new LinearLayoutManager(this));
        ListPersonalDataRecyclerAdapter mOtherDataAdapter = new ListPersonalDataRecyclerAdapter(this, mOtherTitle, mOtherValue);
        mOtherDataListview.setAdapter(mOtherDataAdapter);
        mOtherDataAdapter.setOnItemClickListener(new ListPersonalDataRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0://在线客服
                        InvokeMethod.invokeHome(PersonalDataActivity.this, "weChatService");
                        break;
                    case 1://联系电话
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent call = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + mOtherValue[1]));
                        startActivity(call);
                        break;
                    case 2://商务合作邮箱
                        Uri uri = Uri.parse("mailto:" + mOtherValue[2]);
                        Intent mailbox = new Intent(Intent.ACTION_SENDTO, uri);
                        // The chooser lets the user pick any installed app that handles mailto.
                        startActivity(Intent.createChooser(mailbox, "选择邮箱"));
                        break;
                }
            }
        });

        mOtherAboutListview.setLayoutManager(new LinearLayoutManager(this));
        ListPersonalDataRecyclerAdapter mOtherAboutAdapter = new ListPersonalDataRecyclerAdapter(this, mAboutTitle, mAboutValue);
        mOtherAboutListview.setAdapter(mOtherAboutAdapter);
        mOtherAboutAdapter.setOnItemClickListener(new ListPersonalDataRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        OtherActivityUtil.toOtherActivity(PersonalDataActivity.this, PersonalAdActivity.class);
                        break;
                    case 1:
                        Intent intent = new Intent(PersonalDataActivity.this, LoginOffActivity.class);
                        // Request code 0x001 is matched in onActivityResult, where the returned
                        // result code decides whether this screen updates a row or closes.
                        startActivityForResult(intent, 0x001);
                        break;
                }
            }
        });
    }

    @Override
    public void finish() {
        // Every close path, including the LoginActivity redirect in onCreate, reports
        // is_click_exit_account as the result code with an empty Intent.
        Intent intent = new Intent();
        setResult(is_click_exit_account, intent);
        super.finish();
    }

    /**
     * 微信授权监听器
     */
    UMAuthListenerImp authListener = new UMAuthListenerImp() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            super.onComplete(share_media, i, map);
            // Only WEIXIN results are handled; results for any other platform leave the screen
            // unchanged.
            if (share_media.toString().equals("WEIXIN")) {
                // A null map, or a missing or empty openid, counts as a failed authorisation and
                // only shows a toast.
                if (map != null && map.get("openid")!=null && map.get("openid").length()!=0) {
                    // These fields are stored before the bind request is sent, so iconUrl is
                    // non-empty from here on whatever the server replies.
                    openid = map.get("openid");
                    iconUrl = map.get("iconurl");
                    screen_name = map.get("screen_name");
                    uid = map.get("uid");
                    accessToken = map.get("accessToken");

                    HashMap<String, String> sreenMap = new HashMap<>();
                    sreenMap.put("userid", mUser.getId() + "");
                    sreenMap.put("telephone", mUser.getTelphone());
                    sreenMap.put("accounttype", "1");
                    sreenMap.put("fromModel", "1");
                    String screen_name_encode = Uri.encode(screen_name);//编码
                    sreenMap.put("screenname", screen_name);
                    sreenMap.put("iconurl", iconUrl);
                    sreenMap.put("openid", openid);
                    sreenMap.put("token", accessToken);
                    // The same timestamp goes into the signed map and the bindWx call, so both
                    // carry one value.
                    long requestTimeStamp = System.currentTimeMillis();
                    sreenMap.put("requestTimeStamp", requestTimeStamp + "");
                    sreenMap.put("uid", uid);
                    String signature = "";
                    // If signing throws IOException, the signature stays empty and the request is
                    // still sent.
                    try {// 签名字段
                        signature = Md5Util.getSignature(sreenMap, "YOUR_SIGNATURE_KEY");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The arguments carry the same user id, telephone, accounttype 1, fromModel
                    // "1" and timestamp that went into the signed map.
                    RetrofitManager.getInstance2().create(News2Money.class).bindWx(mUser.getId(), screen_name_encode, iconUrl, openid, uid, accessToken, mUser.getTelphone(), 1, "1", requestTimeStamp, signature, 503, "kksh").enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Only a successful HTTP reply with no error body is parsed. The JSON
                            // code field then decides which toast is shown.
                            if (response.isSuccessful() && response.errorBody() == null) {
                                try {
                                    String val = response.body().string();
                                    JSONObject jsonObject = new JSONObject(val);
                                    int code = jsonObject.getInt("code");
                                    if (0 == code) {
                                        OtherTools.shortToast("绑定成功!");
                                        // On code 0, the bind row shows the screen name with the
                                        // bound suffix.
                                        item_value_txts[2] = screen_name + "(已绑定)";
                                        mRecyclerAdapter.notifyDataSetChanged();
                                    } else if (1020 == code) {
                                        OtherTools.shortToast("绑定失败,请重新绑定!");
                                    } else if (1019 == code) {
                                        OtherTools.shortToast("该微信号已绑定过其他账号!");
                                        repeat = 1;//表示微信号已绑定过其他账号
                                    } else {
                                        OtherTools.shortToast("绑定失败!");
                                    }
                                } catch (Exception e) {
                                    // An unreadable body or a missing code field is only printed,
                                    // and no toast is shown.
                                    e.printStackTrace();
                                }
                            } else {
                                OtherTools.shortToast("网络错误,绑定失败!");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            OtherTools.shortToast("网络异常!");
                        }
                    });
                } else
                    OtherTools.shortToast("授权失败!");
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cancellation screen's request code is handled here.
        if (requestCode == 0x001) {
            switch (resultCode) {
                case 1:
                    try {
                        // Case 1 writes the decrypted cus_name into the value text of the second
                        // child currently laid out in the personal list. If that child or its text
                        // view is missing, the exception is printed.
                        TextView item_value_txt = personalDataListview.getChildAt(1).findViewById(R.id.item_value_txt);
                        item_value_txt.setText(DES.decrypt(mUser.getCus_name()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        // Case 2 shows the re-login string and finishes with result code 3.
                        OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.update_pwd_to_login));
                        is_click_exit_account = 3;
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {
                        // Case 5 finishes with result code 2. Any other result code leaves the
                        // screen open.
                        is_click_exit_account = 2;
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * description： 校验是否已绑定微信
     */
    private void validateBind() {
        // Builds the same signed parameters as the bind request without the WeChat fields, using a
        // fresh timestamp.
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUser.getId() + "");
        map.put("telephone", mUser.getTelphone());
        map.put("accounttype", "1");
        map.put("fromModel", "1");
        long requestTimeStamp = System.currentTimeMillis();
        map.put("requestTimeStamp", requestTimeStamp + "");
        String signature = "";
        try {// 签名字段
            signature = Md5Util.getSignature(map, "YOUR_SIGNATURE_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        RetrofitManager.getInstance2().create(News2Money.class).validateBind(mUser.getId(), mUser.getTelphone(), 1, "1", requestTimeStamp, signature, 503, "kksh").enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult body = response.body();
                    int code = body.getCode();
                    // Code 0 carries the bound screen name and icon URL. Setting iconUrl here
                    // makes the bind row ignore later taps while repeat is 0.
                    if (code == 0) {
                        ValidateBindResult.ResultBean result = body.getResult();
                        String ScreenName = result.getScreenName();
                        iconUrl = result.getIconUrl();
                        item_value_txts[2] = ScreenName + "(已绑定)";
                        mRecyclerAdapter.notifyDataSetChanged();
                    } else if (code == 1018) {// 用户未绑定微信

                    } else {
                        // Any code other than 0 and 1018 shows the server's des text. On 1018 the
                        // row keeps its unbound prompt.
                        OtherTools.shortToast(body.getDes());
                    }
                    // Logged for every successful HTTP reply, whatever its code.
                    LogUtils.info(body.toString());
                } else {
                    OtherTools.shortToast("网络错误!");
                }
            }

            @Override
            public void onFailure(Call<ValidateBindResult> call, Throwable t) {
                OtherTools.shortToast("网络异常!");
            }
        });
    }
}
