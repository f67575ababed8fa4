/*
 * Shows one prize won in a gold-coin draw and runs the claim for it. The prize arrives as a
 * serialized ScorePrizeBean.ResultBean under the intent extra "bean", and its giftId picks the
 * claim path. Ids 9/10/11/14 need a bound WeChat account and are paid out through cashMoney. Ids
 * 12/13/17/21/22 go through changeGold, where 17 and 21 also get a ticket that is opened in a
 * WeChat mini program. A listed set of physical-prize ids collects a delivery address and calls
 * truePrize. onCreate lays the bean out with initState and starts validateBind; each successful
 * async, MD5-signed server reply changes the bean's status and calls initState again, while
 * iconurl and repeat carry binding state between the auth listener, the click handler and
 * initState.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.content.Intent;
import android.content.ClipboardManager;
import android.content.Context;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenratix.kksocialsecurity.entity.ValidateBindResult;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.DES;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.CustomToast;
import com.zenratix.kksocialsecurity.custom.Dialog_Get_Prize;
import com.zenratix.kksocialsecurity.custom.Dialog_Goods_Address;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.entity.ScorePrizeBean;
import com.zenratix.kksocialsecurity.entity.ScoreResultBean;
import com.zenratix.kksocialsecurity.thirdclass.UMAuthListenerImp;
import com.zenratix.kksocialsecurity.thirdclass.UMShareListenerImp;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.web.WXPayWebActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request goes through the inherited news2Money interface. Each signed request puts the same
 * millisecond timestamp into both the signed map and the call arguments, so the two must stay in
 * step when fields are added.
 */
public class GoldPrizeDetailActivity extends BaseActivity {

    @BindView(R.id.title_re)
    RelativeLayout mTitleRe;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.time_01)
    TextView mTime01;
    @BindView(R.id.state_01)
    ImageView mState01;
    /**
     * The first of two connector images in the three-step progress row; initState shows it for the
     * in-progress and claimed states and hides it for unclaimed.
     */
    @BindView(R.id.lianjie_01)
    ImageView mLianjie01;
    @BindView(R.id.line_01)
    ImageView mLine01;
    @BindView(R.id.text_01)
    TextView mText01;
    @BindView(R.id.time_02)
    TextView mTime02;
    @BindView(R.id.line)
    ImageView mLine;
    @BindView(R.id.time_03)
    TextView mTime03;
    @BindView(R.id.state_02)
    ImageView mState02;
    @BindView(R.id.lianjie_02)
    ImageView mLianjie02;
    @BindView(R.id.line_02)
    ImageView mLine02;
    @BindView(R.id.text_02)
    TextView mText02;
    @BindView(R.id.state_03)
    ImageView mState03;
    @BindView(R.id.text_03)
    TextView mText03;
    @BindView(R.id.re_01)
    RelativeLayout mRe01;
    @BindView(R.id.prize_detail_name)
    TextView mPrizeDetailName;
    @BindView(R.id.prize_detail_num)
    TextView mPrizeDetailNum;
    /**
     * A label that initState sets to "领取状态" and then, for cash gifts only, overwrites with "绑定微信".
     */
    @BindView(R.id.prize_bangding)
    TextView mPrizeBangding;
    /**
     * Shows claim status text, or the bound WeChat screen name once binding succeeds. For cash
     * gifts a click on it starts WeChat authorization.
     */
    @BindView(R.id.prize_bangding_num)
    TextView mPrizeBangdingNum;
    @BindView(R.id.prize_bangding_weixin_head)
    ImageView mPrizeBangdingWeixinHead;
    @BindView(R.id.daozhang_re)
    RelativeLayout mDaozhangRe;
    @BindView(R.id.prize_time)
    TextView mPrizeTime;
    @BindView(R.id.prize_number)
    TextView mPrizeNumber;
    @BindView(R.id.prize_style)
    TextView mPrizeStyle;
    @BindView(R.id.prize_danwei)
    TextView mPrizeDanwei;
    @BindView(R.id.prize_detail_button)
    Button mPrizeDetailButton;
    @BindView(R.id.card_help)
    TextView mCardHelp;
    /**
     * Holds the ticket row. initState hides it on every call and shows it only for a claimed
     * gold-group gift that has a ticket. A click copies the code and opens the mini program.
     */
    @BindView(R.id.prize_detail_duihuan_re)
    RelativeLayout mprize_detail_duihuan_re;
    @BindView(R.id.prize_detail_duihuan_number)
    TextView mprize_detail_duihuan_number;
    @BindView(R.id.detail_re)
    RelativeLayout mDetailRe;
    @BindView(R.id.card_return)
    TextView mCardReturn;
    /**
     * Filled once in initView from the intent and then changed in place (status, pay time, ticket)
     * by the server callbacks, so initState always redraws from it.
     */
    private ScorePrizeBean.ResultBean bean;
    /**
     * Progress dialog used only around wechat2Cash: shown before the request and dismissed in both
     * of its callbacks.
     */
    private MyProgressDialog dialog;
    /**
     * Created only after a physical-prize claim succeeds. The share listener dismisses it on
     * result, error and cancel, and the null checks cover shares made before any claim.
     */
    private Dialog_Get_Prize mGet_prize;
    private UMShareAPI mShareAPI;
    private String openid = "";//用户在应用内唯一标识
    private String iconurl = "";//用户微信头像
    private String screen_name = "";//用户微信名
    private String uid = "";
    private String accessToken = "";
    /**
     * Stays 0 until the bind call returns 1019. After that it lets the binding row start
     * authorization again even when iconurl is already set; nothing resets it.
     */
    private int repeat = 0;
    /**
     * Last decrypted express tracking number, written by initState.
     */
    private String decrypt;
    /**
     * Rebuilt by initShareAction at the start of each physical claim, before the request. The
     * share dialog's callbacks therefore always find it set.
     */
    private ShareAction shareAction;
    /**
     * Reminder text that initState shows only for physical prizes in the "发放中" state.
     */
    @BindView(R.id.tixingfahuo)
    TextView tixingfahuo;

    /**
     * Receives the result of getPlatformInfo for WeChat. It acts only when the platform string is
     * "WEIXIN" and the data holds a non-empty openid. It binds that account on the server, and on
     * success it goes straight on to wechat2Cash. So one tap of the claim button by an unbound
     * user both binds and cashes out.
     */
    UMAuthListenerImp authListener = new UMAuthListenerImp() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            super.onComplete(platform, action, data);
            if (platform.toString().equals("WEIXIN")) {
                // Null data, or a missing or empty openid, ends with the "授权失败" toast and no
                // request.
                if (data != null && data.get("openid") != null && data.get("openid").length() != 0) {
                    openid = data.get("openid");
                    // The avatar URL is kept in a local and copied to iconurl only after the
                    // server accepts the bind. iconurl therefore stays empty while unbound, and
                    // the next claim tap authorizes again.
                    final String icon = data.get("iconurl");
                    screen_name = data.get("screen_name");
                    uid = data.get("uid");
                    accessToken = data.get("accessToken");
                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("userid", SPUtil.getUserInfo().getId() + "");
                    map1.put("telephone", SPUtil.getUserInfo().getTelphone());
                    map1.put("accounttype", "1");
                    map1.put("fromModel", "1");
                    // The call sends the URI-encoded name s, while the signed map holds the raw
                    // screen_name.
                    String s = Uri.encode(screen_name);
                    map1.put("screenname", screen_name);
                    map1.put("iconurl", icon);
                    map1.put("openid", openid);
                    map1.put("token", accessToken);
                    final long timeStamp = System.currentTimeMillis();
                    map1.put("requestTimeStamp", timeStamp + "");
                    map1.put("uid", uid);
                    // If getSignature throws, the signature stays empty and the bind request is
                    // still sent.
                    String signature = "";
                    try {
                        signature = Md5Util.getSignature(map1, "YOUR_BIND_SIGN_KEY");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    LogUtils.info(signature);
                    // The arguments 1 and "1" match accounttype and fromModel in the signed map;
                    // 503 and "kksh" are sent but not signed.
                    news2Money.bindWx(SPUtil.getUserInfo().getId(), s, icon, openid,
                            uid, accessToken, SPUtil.getUserInfo().getTelphone(), 1,
                            "1", timeStamp, signature, 503, "kksh")
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // Any non-2xx reply or error body counts as a network error,
                                    // and the method returns before the body is read.
                                    if (!response.isSuccessful() || response.errorBody() != null) {
                                        OtherTools.shortToast("网络错误!");
                                        return;
                                    }
                                    try {
                                        // The callback is typed ResponseBody, so the body is read
                                        // as a string and parsed by hand. getInt throws if "code"
                                        // is absent, and the catch below only prints it, so the
                                        // user sees no toast.
                                        String string = response.body().string();
                                        JSONObject jsonObject = new JSONObject(string);
                                        LogUtils.info(jsonObject.toString());
                                        int code = jsonObject.getInt("code");
                                        if (code == 0) {
                                            OtherTools.shortToast("绑定成功!");
                                            iconurl = icon;
                                            mPrizeBangdingNum.setText(screen_name);
                                            mPrizeBangdingNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                            GlideUtil.loadNormal(
                                                    GoldPrizeDetailActivity.this,
                                                    iconurl,
                                                    mPrizeBangdingWeixinHead,
                                                    GlideUtil.cropCircleImage(GoldPrizeDetailActivity.this),
                                                    R.drawable.account_default_head);
                                            // Binding is the step just before withdrawal here, so
                                            // a successful bind starts the cash-out without
                                            // another tap.
                                            wechat2Cash();
                                        } else if (code == 1020) {
                                            OtherTools.shortToast("绑定失败,请重新绑定!");
                                        } else if (code == 1019) {
                                            OtherTools.shortToast("该微信号已绑定过其他账号!");
                                            // Marks the conflict so the binding row stays
                                            // clickable for another authorization attempt.
                                            repeat = 1;
                                        } else {
                                            OtherTools.shortToast("网络错误!");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    OtherTools.shortToast("网络异常!");
                                }
                            });
                } else {
                    OtherTools.shortToast("授权失败!");
                }
            }
        }
    };
    /**
     * Attached to every ShareAction through initShareAction. Every outcome closes the prize
     * dialog. Only a completed share also asks the server for a score reward of type "1014".
     */
    private UMShareListenerImp umShareListener = new UMShareListenerImp() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            super.onResult(platform);
            if (mGet_prize != null) {
                mGet_prize.dismiss();
            }
            // The same timestamp l goes into the signed map as reqTimesTamp and into the call.
            long l = System.currentTimeMillis();
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", SPUtil.getUserInfo().getId() + "");
            map.put("telephone", SPUtil.getUserInfo().getTelphone());
            map.put("scoreType", "1014");
            map.put("reqTimesTamp", l + "");
            map.put("fromModel", "1");
            String signature = "";
            try {
                signature = Md5Util.getSignature(map, "SCORE_SIGN_KEY_PLACEHOLDER");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Version code, OAID, "1" and "kksh" travel with the call but sit outside the signed
            // map of five fields.
            Call call = news2Money.increateScore(SPUtil.getUserInfo().getId(),
                    SPUtil.getUserInfo().getTelphone(), "1014",
                    l, signature, "1", "kksh", OtherTools.getVersionCode(), OtherTools.getOaid(), null);
            new OkhttpPost(call).postRequest(new OkhttpPost.successResponse<ScoreResultBean>() {
                @Override
                public void success(ScoreResultBean entity) {
                    int code = entity.getCode();
                    // Only code 1006 shows the 200-coin toast; every other code is only logged.
                    if (code == 1006) {
                        CustomToast.showToast(GoldPrizeDetailActivity.this,
                                "\n" + "恭喜" + "\n" +
                                        "获得了200金币!", R.drawable.cancle_toast);
                    } else {
                        LogUtils.info(code + "");
                    }
                }
            },true);
        }

        // On a failed share the dialog is closed and no reward is requested.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            super.onError(platform, t);
            if (mGet_prize != null) {
                mGet_prize.dismiss();
            }
        }

        // Cancelling behaves like an error: the dialog closes with no reward call.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            super.onCancel(platform);
            if (mGet_prize != null) {
                mGet_prize.dismiss();
            }
        }
    };

    /**
     * ButterKnife.bind must run before initView writes to mTitleName. initView must run before
     * initData, because initState reads the bean that initView loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_prize_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * mShareAPI is set here, before any click can call getPlatformInfo. initState first draws the
     * local status. validateBind is async, so a bound avatar and name arrive later and overwrite
     * the binding row.
     */
    private void initData() {
        mShareAPI = UMShareAPI.get(this);
        initState(bean);
        validateBind();
    }

    /**
     * Precondition: the launching intent carries a ResultBean under "bean" with a non-null giftId,
     * since both are dereferenced at once.
     */
    private void initView() {
        mTitleName.setText("奖品详情");
        setWindows("#ff5733");
        dialog = new MyProgressDialog(this, "提现中...");
        Intent intent = getIntent();
        bean = (ScorePrizeBean.ResultBean) intent.getSerializableExtra("bean");
        String giftId = bean.getGiftId();
        // initState recomputes this visibility on every call, so this first setting only matters
        // until initData runs.
        if (giftId.equals("17") || giftId.equals("21")) {
            mCardHelp.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.card_help, R.id.card_return, R.id.prize_bangding_num, R.id.prize_detail_button, R.id.prize_detail_duihuan_re})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Only cash gifts react here, and only when no avatar is known yet or after a 1019
            // conflict. Otherwise the click does nothing.
            case R.id.prize_bangding_num://绑定微信
                if (bean.getGiftId().equals("9") || bean.getGiftId().equals("10") ||
                        bean.getGiftId().equals("11") || bean.getGiftId().equals("14")) {
                    if (iconurl.equals("") || repeat != 0) {
                        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                    }
                }
                break;
            case R.id.prize_detail_button:
                String giftId = bean.getGiftId();
                // A cash claim needs the package com.tencent.mm installed. Unbound users go
                // through authListener, which cashes out after binding; bound users cash out
                // directly.
                if (giftId.equals("9") || giftId.equals("10") || giftId.equals("11") || giftId.equals("14")) {//微信提现
                    if (!OtherTools.isApplicationAvilible(this, "com.tencent.mm")) {
                        CustomToast.showToast(this, "\n" + "您还没安装微信" + "\n" + "只支持微信提现呦!", R.drawable.cancle_toast);
                    } else {
                        if (iconurl.equals("")) {
                            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                        } else {
                            wechat2Cash();
                        }
                    }
                } else if (giftId.equals("12") || giftId.equals("13") || giftId.equals("17")
                        || giftId.equals("21") || giftId.equals("22")) {
                    changeGold();
                } else if (giftId.equals("24") || giftId.equals("25") || giftId.equals("27")
                        || giftId.equals("26") || giftId.equals("28") || giftId.equals("29")
                        || giftId.equals("30") || giftId.equals("34") || giftId.equals("35")
                        || giftId.equals("36") || giftId.equals("41") || giftId.equals("42")
                        || giftId.equals("44") || giftId.equals("45") || giftId.equals("48")
                        || giftId.equals("49") || giftId.equals("50") || giftId.equals("51")
                        || giftId.equals("52") || giftId.equals("53") || giftId.equals("54")
                        || giftId.equals("58") || giftId.equals("59") || giftId.equals("60")
                        || giftId.equals("61") || giftId.equals("62") || giftId.equals("63")
                        || giftId.equals("64") || giftId.equals("65") || giftId.equals("69")
                        || giftId.equals("70") || giftId.equals("71") || giftId.equals("72")
                        || giftId.equals("74") || giftId.equals("75") || giftId.equals("76")
                        || giftId.equals("78") || giftId.equals("79") || giftId.equals("80")
                        || giftId.equals("81") || giftId.equals("82") || giftId.equals("83")
                        || giftId.equals("84") || giftId.equals("89") || giftId.equals("87")
                        || giftId.equals("90") || giftId.equals("91") || giftId.equals("92")
                        || giftId.equals("93") || giftId.equals("94") || giftId.equals("95")
                        || giftId.equals("96") || giftId.equals("98") || giftId.equals("99")
                        || giftId.equals("100") || giftId.equals("101") || giftId.equals("103")
                        || giftId.equals("105") || giftId.equals("106") || giftId.equals("107")
                        || giftId.equals("109") || giftId.equals("110") || giftId.equals("111")
                        || giftId.equals("114") || giftId.equals("115") || giftId.equals("113")
                        || giftId.equals("118") || giftId.equals("119") || giftId.equals("120")
                        || giftId.equals("124") || giftId.equals("125") || giftId.equals("126")
                        || giftId.equals("123") || giftId.equals("134") || giftId.equals("135")
                        || giftId.equals("137") || giftId.equals("133") || giftId.equals("139")
                        || giftId.equals("140") || giftId.equals("141") || giftId.equals("143")
                        || giftId.equals("144") || giftId.equals("145") || giftId.equals("146")
                        || giftId.equals("147")
                ) {
                    // The dialog returns seven strings, and toPrizeGift takes them by position:
                    // name, phone, province, city, area, address and postcode arrive as name1,
                    // phone1, name2, phone2, bankName, bankNo and share_url.
                    Dialog_Goods_Address dialog_goods_address = new Dialog_Goods_Address(this, giftId, new Dialog_Goods_Address.OnAddressListener() {
                        @Override
                        public void addressListener(String name, String phone, String province, String city, String area, String address, String postcode) {
                            toPrizeGift(name, phone, province, city, area, address, postcode);
                        }
                    });
                    // Touching outside cannot close the address dialog; only its own controls end
                    // it.
                    dialog_goods_address.setCanceledOnTouchOutside(false);
                    dialog_goods_address.show();
                }
                break;
            // The help URL is set only for 17 and 21, the same ids for which initState makes this
            // row visible.
            case R.id.card_help:
                String s1 = bean.getGiftId();
                intent = new Intent(this, WXPayWebActivity.class);
                intent.putExtra("titlebarName", "领取流程");
                if (s1.equals("17") || s1.equals("21")) {
                    intent.putExtra("url", "http://kefu.example/question/1cj.html");
                }
                startActivity(intent);
                break;
            case R.id.card_return:
                finish();
                break;
            // The row is visible only once a ticket exists, so bean.getTicketNo() has a value by
            // the time this runs.
            case R.id.prize_detail_duihuan_re:
                if (OtherTools.isApplicationAvilible(this, "com.tencent.mm")) {
                    toWechatMini(bean.getTicketNo());
                } else {
                    OtherTools.shortToast("请安装微信重试!");
                }
                break;
        }
    }

    /**
     * 实物兑换
     */
    private void toPrizeGift(String name1, String phone1, String name2, String phone2, String bankName, String bankNo, String share_url) {
        // The share action must exist before the success callback opens the share dialog. The
        // postcode argument arrives here as the share title parameter.
        initShareAction(share_url);
        HashMap<String, String> map = new HashMap<>();
        int userId = SPUtil.getUserInfo().getId();
        map.put("userId", userId + "");
        map.put("telphone", SPUtil.getUserInfo().getTelphone());
        // The server order number is the prize's recordId sent as a string. Only userId, telphone,
        // sysorderNo and the timestamp are signed; the address fields go AES-encrypted and
        // unsigned.
        long sysOrderNo = bean.getRecordId();
        map.put("sysorderNo", sysOrderNo + "");
        long currentTimeMillis = System.currentTimeMillis();
        map.put("requestTimeStamp", currentTimeMillis + "");
        String mySign = "";
        try {
            mySign = Md5Util.getSignature(map, "YOUR_PRIZE_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Encryption happens while the arguments are built. Any exception from it, or from
        // building the call, is logged, and no request is sent and no toast is shown.
        try {
            // The seven address values are folded into four encrypted fields. For example, name
            // "A", phone "123", area "X" and address "Y" produce the last field from "A,123" and
            // the third from "XY". The fifth and sixth fields carry province and city.
            retrofit2.Call<ValidateBindResult> call = news2Money.truePrize(SPUtil.getUserInfo().getId(),
                    SPUtil.getUserInfo().getTelphone(),
                    currentTimeMillis,
                    sysOrderNo + "",
                    mySign,
                    AES.Encrypt_Exchange(name2),
                    AES.Encrypt_Exchange(phone2),
                    AES.Encrypt_Exchange(bankName + bankNo),
                    AES.Encrypt_Exchange(name1 + "," + phone1));
            new OkhttpPost<>(call)
                    .postRequest(new OkhttpPost.successResponse() {
                                     @Override
                                     public void success(Object response) {
                                         ValidateBindResult result = (ValidateBindResult) response;
                                         // Code 0 moves the local status to "发放中". initState then
                                         // disables the button and shows the shipping reminder,
                                         // and the share dialog opens.
                                         if (result.getCode() == 0) {
                                             bean.setLotterStatus("发放中");
                                             initState(bean);
                                             mGet_prize = new Dialog_Get_Prize(GoldPrizeDetailActivity.this, new Dialog_Get_Prize.toWxFx() {
                                                 @Override
                                                 public void toWxPyq() {
                                                     shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                                                 }

                                                 @Override
                                                 public void toWxHy() {
                                                     shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                                                 }
                                             });
                                             mGet_prize.show();
                                         } else {
                                             // A non-zero code shows the server's des text beside
                                             // the error label.
                                             OtherTools.shortToast("错误信息:" + result.getDes());
                                         }
                                     }
                                 }
                            , true);

        } catch (Exception e) {
            LogUtils.info("实物兑换:" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Copies the decrypted ticket code to the clipboard so it can be pasted in the mini program,
     * then launches the release build of that mini program. With no clipboard service the copy is
     * skipped, but the launch and the "copied" toast still happen.
     */
    private void toWechatMini(String ticket) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setText(DES.decrypt(ticket));
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this,
                "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        //拉起微信小程序
        api.sendReq(req);
        OtherTools.shortToast("兑换码已经复制!");
    }

    /**
     * 领取金币
     */
    private void changeGold() {
        //参加加密的字段只有四个
        HashMap<String, String> map = new HashMap<>();
        int id = SPUtil.getUserInfo().getId();
        map.put("userId", id + "");
        map.put("telphone", SPUtil.getUserInfo().getTelphone());
        // recordId is sent as sysorderNo, the same mapping toPrizeGift uses.
        long sysOrderNo = bean.getRecordId();
        map.put("sysorderNo", sysOrderNo + "");
        long currentTimeMillis = System.currentTimeMillis();
        map.put("requestTimeStamp", currentTimeMillis + "");
        String mySign = "";
        try {
            mySign = Md5Util.getSignature(map, "YOUR_PRIZE_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Call<ValidateBindResult> call = news2Money.changeGold(SPUtil.getUserInfo().getId(),
                SPUtil.getUserInfo().getTelphone(),
                currentTimeMillis,
                sysOrderNo + "",
                mySign);
        call.enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                // A successful reply is expected to carry a non-null body; result.toString() would
                // throw otherwise.
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult result = response.body();
                    LogUtils.info("金币:" + result.toString());
                    if (result.getCode() == 0) {
                        OtherTools.shortToast("领取成功!");
                        // The status is set before the ticket is stored, and initState runs last.
                        // A claimed gold gift with a non-empty ticket then shows the ticket row.
                        bean.setLotterStatus("已领取");
                        if (bean.getGiftId().equals("17") || bean.getGiftId().equals("21")) {
                            // Only 17 and 21 return a ticket, and result.getResult() must be
                            // non-null for them. The mini program opens on its own when WeChat is
                            // installed and is skipped silently otherwise.
                            bean.setTicketNo(result.getResult().getTicketNo());
                            boolean isWechat = OtherTools.isApplicationAvilible(GoldPrizeDetailActivity.this, "com.tencent.mm");
                            if (isWechat) {
                                toWechatMini(bean.getTicketNo());
                            }
                        }
                        initState(bean);
                    } else {
                        OtherTools.shortToast("领取失败!");
                    }
                } else {
                    OtherTools.shortToast("网络异常!");
                }
            }

            @Override
            public void onFailure(Call<ValidateBindResult> call, Throwable t) {
                OtherTools.shortToast("网络错误!");
            }
        });
    }

    /**
     * 验证是否绑定
     */
    private void validateBind() {
        // Asks the server whether the user has a bound WeChat account. It runs for every gift, but
        // the reply changes the screen only for cash gifts.
        HashMap<String, String> map = new HashMap<>();
        int id = SPUtil.getUserInfo().getId();
        map.put("userid", id + "");
        map.put("telephone", SPUtil.getUserInfo().getTelphone());
        map.put("accounttype", 1 + "");
        map.put("fromModel", 1 + "");
        long currentTimeMillis = System.currentTimeMillis();
        map.put("requestTimeStamp", currentTimeMillis + "");
        String mySign = "";
        try {
            mySign = Md5Util.getSignature(map, "YOUR_BIND_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 1 and "1" match accounttype and fromModel in the signed map; 503 and "kksh" are not
        // signed.
        Call<ValidateBindResult> call = news2Money.validateBind(SPUtil.getUserInfo().getId(),
                SPUtil.getUserInfo().getTelphone(),
                1,
                1 + "",
                currentTimeMillis,
                mySign,
                503,
                "kksh");
        call.enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult result = response.body();
                    int code = result.getCode();
                    switch (code) {
                        // Code 0 means a binding exists. Filling iconurl makes the next claim tap
                        // skip authorization and go straight to wechat2Cash.
                        case 0:
                            String giftId = bean.getGiftId();
                            if (giftId.equals("9") || giftId.equals("10") || giftId.equals("11") || giftId.equals("14")) {
                                iconurl = result.getResult().getIconUrl();
                                GlideUtil.loadNormal(GoldPrizeDetailActivity.this, iconurl, mPrizeBangdingWeixinHead, GlideUtil.cropCircleImage(GoldPrizeDetailActivity.this), R.drawable.account_default_head);
                                mPrizeBangdingNum.setText(result.getResult().getScreenName());
                                mPrizeBangdingNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                            }
                            break;
                        // Code 1018 is passed over with no toast, which leaves iconurl empty so
                        // the first claim starts authorization.
                        case 1018:
                            break;
                        default:
                            // Any other code shows the server's des text.
                            OtherTools.shortToast(result.getDes());
                            break;
                    }
                    LogUtils.info(result.toString());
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

    /**
     * Withdraws the cash prize to the bound WeChat account. The progress dialog is shown first and
     * dismissed in both callbacks.
     */
    private void wechat2Cash() {
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        int id = SPUtil.getUserInfo().getId();
        map.put("userid", id + "");
        map.put("telephone", SPUtil.getUserInfo().getTelphone());
        long currentTimeMillis = System.currentTimeMillis();
        map.put("requestTimeStamp", currentTimeMillis + "");
        // paystyle "1" in the signed map matches the literal 1 passed to cashMoney.
        map.put("paystyle", "1");
        long recordId = bean.getRecordId();
        map.put("recordId", recordId + "");
        map.put("userorderno", bean.getUserorderno());
        map.put("giftId", bean.getGiftId());
        String mySign = "";
        try {
            mySign = Md5Util.getSignature(map, "YOUR_CASH_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Integer.parseInt needs a numeric giftId. Both callers reach this only for ids 9, 10, 11
        // or 14.
        retrofit2.Call<ValidateBindResult> call = news2Money.cashMoney(SPUtil.getUserInfo().getId(),
                SPUtil.getUserInfo().getTelphone(),
                currentTimeMillis,
                recordId,
                bean.getUserorderno(),
                Integer.parseInt(bean.getGiftId()),
                1,
                mySign,
                503,
                "kksh");
        call.enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult result = response.body();
                    LogUtils.info("提现:" + result.toString());
                    int code = result.getCode();
                    switch (code) {
                        // Success marks the prize claimed and stores the server pay time.
                        // initState then fills both later timeline steps with it.
                        case 0:
                            bean.setLotterStatus("已领取");
                            bean.setPayTime(result.getResult().getPayTime());
                            OtherTools.shortToast("提现成功!");
                            initState(bean);
                            break;
                        case 1017:
                            OtherTools.shortToast("提现失败!");
                            break;
                        case 1018:
                            OtherTools.shortToast("账户未授权!");
                            break;
                        case 1023:
                        case 1024:
                            OtherTools.shortToast("账户异常!");
                            break;
                        default:
                            OtherTools.shortToast("账户异常,请联系客服!");
                            break;
                    }
                } else {
                    OtherTools.shortToast("网络异常,请稍后重试!");
                }
                // Dismissed after the switch so every response branch closes the progress dialog.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ValidateBindResult> call, Throwable t) {
                dialog.dismiss();
                OtherTools.shortToast("网络错误!");
            }
        });
    }

    /**
     * Lays out the detail for the gift group (9/10/11/14 WeChat cash, 12/13/17/21/22 gold or
     * ticket, any other id a physical prize) and the claim state in lotterStatus ("发放中",
     * "已领取"; anything else is unclaimed). Called again after each local state change.
     */
    private void initState(ScorePrizeBean.ResultBean bean) {
        String giftId = bean.getGiftId();
        // A null status is read as "", which falls through to the unclaimed branch.
        String status = bean.getLotterStatus() == null ? "" : bean.getLotterStatus();
        mPrizeStyle.setText(bean.getGiftName());
        mPrizeNumber.setText(bean.getGiftNum() + "");
        mPrizeTime.setText("有效期:" + bean.getValidityData());
        mPrizeDetailName.setText("奖品名称");
        mPrizeDetailNum.setText(bean.getGiftName());
        mPrizeBangding.setText("领取状态");
        mTime01.setText(bean.getCreateTime());
        // Both optional rows are hidden on every call, so a redraw after a state change never
        // keeps a stale row.
        mprize_detail_duihuan_re.setVisibility(View.GONE);
        tixingfahuo.setVisibility(View.GONE);
        mCardHelp.setVisibility(giftId.equals("17") || giftId.equals("21") ? View.VISIBLE : View.GONE);
        boolean cash = giftId.equals("9") || giftId.equals("10") || giftId.equals("11") || giftId.equals("14");
        boolean gold = giftId.equals("12") || giftId.equals("13") || giftId.equals("17")
                || giftId.equals("21") || giftId.equals("22");
        if (cash) {
            mPrizeDanwei.setVisibility(View.VISIBLE);
            mPrizeBangding.setText("绑定微信");
            // The avatar is drawn only once iconurl is known. Before that the image keeps its
            // layout visibility.
            if (!iconurl.equals("")) {
                mPrizeBangdingWeixinHead.setVisibility(View.VISIBLE);
                GlideUtil.loadNormal(this, iconurl, mPrizeBangdingWeixinHead, GlideUtil.cropCircleImage(this), 0);
            }
        } else {
            mPrizeDanwei.setVisibility(View.GONE);
            mPrizeBangdingWeixinHead.setVisibility(View.GONE);
        }
        // Physical prizes replace the style label with a fixed text, and the number field shows
        // the gift name instead of the count.
        if (!cash && !gold) {
            mPrizeStyle.setText("金币抽奖奖品");
            mPrizeNumber.setText(bean.getGiftName());
        }
        // Claimed: every step and connector is shown, and the button is disabled with the inactive
        // background.
        if (status.equals("已领取")) {
            mPrizeDetailButton.setEnabled(false);
            mPrizeDetailButton.setText("已领取");
            mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_uncilck_button);
            mPrizeBangdingNum.setText("已领取");
            mState01.setVisibility(View.VISIBLE);
            mState02.setVisibility(View.VISIBLE);
            mState03.setVisibility(View.VISIBLE);
            mLianjie01.setVisibility(View.VISIBLE);
            mLianjie02.setVisibility(View.VISIBLE);
            mDaozhangRe.setVisibility(View.VISIBLE);
            // Both later timeline steps show the same pay time.
            mTime02.setText(bean.getPayTime());
            mTime03.setText(bean.getPayTime());
            if (gold && bean.getTicketNo() != null && !bean.getTicketNo().equals("")) {
                // The ticket code is claimed in the WeChat mini program.
                mprize_detail_duihuan_re.setVisibility(View.VISIBLE);
                mprize_detail_duihuan_number.setText(DES.decrypt(bean.getTicketNo()));
            }
            // The express number is AES-decrypted. On failure the exception is printed and mText03
            // keeps its old text.
            if (!cash && !gold && bean.getExpressOrderNO() != null && !bean.getExpressOrderNO().equals("")) {
                try {
                    decrypt = AES.Decrypt(bean.getExpressOrderNO(), "YOUR_AES_KEY");
                    mText03.setText(bean.getExpressName() + ":" + decrypt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (status.equals("发放中")) {
            mPrizeDetailButton.setEnabled(false);
            mPrizeDetailButton.setText("发放中...");
            mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_cilck_button);
            mPrizeBangdingNum.setText("发放中");
            mState01.setVisibility(View.VISIBLE);
            mState02.setVisibility(View.VISIBLE);
            mLianjie01.setVisibility(View.VISIBLE);
            mLianjie02.setVisibility(View.GONE);
            mDaozhangRe.setVisibility(View.VISIBLE);
            if (!cash && !gold) {
                tixingfahuo.setVisibility(View.VISIBLE);
            }
        } else {
            mPrizeDetailButton.setEnabled(true);
            mPrizeDetailButton.setText("立即领取");
            mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_cilck_button);
            mPrizeBangdingNum.setText("未领取");
            mLianjie01.setVisibility(View.GONE);
            mLianjie02.setVisibility(View.GONE);
            mDaozhangRe.setVisibility(View.GONE);
        }
    }

    /**
     * A new ShareAction is built on every claim; its callback is umShareListener.
     */
    void initShareAction(String shareTitle) {
        // A fresh instance each time, so the shared share dialog always uses the one built for the
        // latest claim.
        shareAction = new ShareAction(this);
        UMImage image = new UMImage(this, R.drawable.about_logo);
        UMWeb web = new UMWeb("http://share.example/lesson/share/src/award.html");
        web.setTitle("就差你啦！我刚刚在示例App抽到大奖了，快来看看吧");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("签到0元抽，奖品免费拿，还有更多惊喜在等你哟~");//描述
        // umShareListener is the callback, so a completed share closes the dialog and requests the
        // coin reward.
        shareAction.withMedia(web)
                .setCallback(umShareListener);
    }
}
