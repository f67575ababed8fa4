/*
 * Shows one prize the user has won, taken from the serializable "bean" intent extra, and lets the
 * user claim it through signed Retrofit calls. initState redraws the detail views from the prize's
 * style code (101, 102 or 103) and state code (201 to 205). After changeGold, wechat2Cash or
 * toPrizeGift succeeds, the new state is written onto the same bean and initState runs again. For
 * prize ids 9, 10, 11 and 14 the screen checks the WeChat binding at start, may run a Umeng WeChat
 * authorization and bind call, then requests a cash payout. A style-103 claim collects an address
 * in a dialog, submits it AES-encrypted, and then offers a share whose result can award score.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.CustomToast;
import com.zenratix.kksocialsecurity.custom.Dialog_Get_Prize;
import com.zenratix.kksocialsecurity.custom.Dialog_New_Goods_Address;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.entity.ScoreNewPrizeBean;
import com.zenratix.kksocialsecurity.entity.ScoreResultBean;
import com.zenratix.kksocialsecurity.entity.ValidateBindResult;
import com.zenratix.kksocialsecurity.thirdclass.UMAuthListenerImp;
import com.zenratix.kksocialsecurity.thirdclass.UMShareListenerImp;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.DES;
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
 * Every request below goes through news2Money, a Retrofit service inherited from BaseActivity.
 * setWindows also comes from BaseActivity. The fields bean, iconurl, repeat, shareAction,
 * mGet_prize and decrypt carry state between asynchronous callbacks that all run on the main
 * thread.
 */
public class GoldNewPrizeDetailActivity extends BaseActivity {

    /**
     * Assigned in initData and used only by the binding-row tap to start WeChat authorization.
     */
    private UMShareAPI mShareAPI;
    /**
     * openid, iconurl, screen_name, uid and accessToken are filled from the authorization map in
     * authListener and then sent to bindWx.
     */
    private String openid = "";
    /**
     * Stays empty until validateBind reports a bound account or authorization returns a profile.
     * The binding-row tap treats an empty value as "not bound yet".
     */
    private String iconurl = "";
    private String screen_name = "";
    private String uid = "";
    private String accessToken = "";
    /**
     * Only authListener assigns this, setting it to 1 on code 1019, and nothing resets it.
     */
    private int repeat = 0;
    /**
     * Created by initShareAction at the start of toPrizeGift. It must exist before the claim
     * dialog shows, because both of that dialog's share buttons call it.
     */
    private ShareAction shareAction;
    /**
     * Created after a successful truePrize call. Each share outcome dismisses it, and the null
     * checks there cover the case where no claim dialog was ever built.
     */
    private Dialog_Get_Prize mGet_prize;
    /**
     * Progress dialog that wraps the cashMoney request. It is shown in wechat2Cash and dismissed
     * in both of that request's callbacks.
     */
    private MyProgressDialog dialog;
    /**
     * The prize being displayed, read from the intent in initView and required by initData at
     * once. Successful claims mutate it in place (state and get time); it is never replaced.
     */
    private ScoreNewPrizeBean.ResultBean bean;

    /**
     * ButterKnife.bind in onCreate injects these views, so they can be used only after that call.
     */
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.re_01)
    RelativeLayout mRe01;
    @BindView(R.id.line_02)
    ImageView mLine02;
    @BindView(R.id.line_01)
    ImageView mLine01;
    @BindView(R.id.lianjie_02)
    ImageView mLianjie02;
    @BindView(R.id.state_02)
    ImageView mState02;
    @BindView(R.id.text_02)
    TextView mText02;
    @BindView(R.id.time_02)
    TextView mTime02;
    @BindView(R.id.lianjie_01)
    ImageView mLianjie01;
    @BindView(R.id.state_01)
    ImageView mState01;
    @BindView(R.id.text_01)
    TextView mText01;
    @BindView(R.id.time_01)
    TextView mTime01;
    @BindView(R.id.line)
    ImageView mLine;
    @BindView(R.id.state_03)
    ImageView mState03;
    @BindView(R.id.text_03)
    TextView mText03;
    @BindView(R.id.time_03)
    TextView mTime03;
    @BindView(R.id.detail_re)
    RelativeLayout mDetailRe;
    @BindView(R.id.daozhang_re)
    RelativeLayout mDaozhangRe;
    @BindView(R.id.prize_detail_name)
    TextView mPrizeDetailName;
    @BindView(R.id.prize_detail_num)
    TextView mPrizeDetailNum;
    @BindView(R.id.prize_danwei)
    TextView mPrizeDanwei;
    @BindView(R.id.prize_bangding)
    TextView mPrizeBangding;
    @BindView(R.id.prize_bangding_num)
    TextView mPrizeBangdingNum;
    @BindView(R.id.prize_style)
    TextView mPrizeStyle;
    @BindView(R.id.prize_number)
    TextView mPrizeNumber;
    @BindView(R.id.prize_time)
    TextView mPrizeTime;
    @BindView(R.id.prize_detail_button)
    Button mPrizeDetailButton;
    @BindView(R.id.card_help)
    TextView mCardHelp;
    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_re)
    RelativeLayout mTitleRe;
    @BindView(R.id.prize_bangding_weixin_head)
    ImageView mPrizeBangdingWeixinHead;
    @BindView(R.id.prize_detail_duihuan_number)
    TextView mprize_detail_duihuan_number;
    @BindView(R.id.prize_detail_duihuan_re)
    RelativeLayout mprize_detail_duihuan_re;

    /**
     * initState makes this action text visible only for a style-103 prize in state 203, and sets
     * its click handler at the same time.
     */
    @BindView(R.id.tixingfahuo)
    TextView tixingfahuo;
    /**
     * Tracking number decrypted by initState in state 203. It lives in a field so the later copy
     * click can read it. If decryption throws, it keeps its previous value, which is null at
     * first.
     */
    private String decrypt;

    /**
     * ButterKnife must bind before initView and initData, since both touch injected views.
     * initView must also run before initData, because it loads the bean that initState reads.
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
     * Draws the prize exactly as passed in, then asks the server about the WeChat binding. That
     * answer arrives later and only updates the binding row.
     */
    private void initData() {
        mShareAPI = UMShareAPI.get(this);
        initState(bean);

        validateBind();
    }

    /**
     * Everything here is synchronous: title, status-bar color, payout progress dialog, then the
     * prize itself.
     */
    private void initView() {
        mTitleName.setText("奖品详情");
        setWindows("#ff5733");
        dialog = new MyProgressDialog(this, "提现中...");

        // The cast assumes the sender stored a ScoreNewPrizeBean.ResultBean under "bean"; any
        // other Serializable type throws ClassCastException here.
        bean = (ScoreNewPrizeBean.ResultBean) getIntent().getSerializableExtra("bean");
    }

    @OnClick({R.id.card_return, R.id.prize_bangding_num, R.id.prize_detail_button, R.id.prize_detail_duihuan_re, R.id.card_help})
    public void onViewClicked(View view) {
        // Dispatches taps by view id. Every branch reads bean, which initView has already set.
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.prize_bangding_num:
                // Only prize ids 9, 10, 11 and 14 use the WeChat payout path; for any other id
                // this tap does nothing. getPrizeId must not return null here.
                if (bean.getPrizeId().equals("9")||bean.getPrizeId().equals("10")||bean.getPrizeId().equals("11")||bean.getPrizeId().equals("14")){
                    // Authorization starts again only when no bound avatar is known yet, or after
                    // the server reported with 1019 that the WeChat account is bound to another
                    // user. An account already bound cashes out at once.
                    if (iconurl.equals("") || repeat != 0) {
                        // The result arrives later in authListener.onComplete. That callback binds
                        // the account and, on success, starts wechat2Cash itself.
                        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        wechat2Cash();
                    }
                }
                break;
            case R.id.prize_detail_button://立即领取
                // Style 102 is claimed at once by changeGold. Style 103 first collects an address.
                // Style 101 and any other style do nothing on this button.
                int prizeStyle = bean.getPrizeStyle();
                if (prizeStyle == 102) {//金币
                    changeGold();
                } else if (prizeStyle == 103) {//实物
                    //先领取
                    Dialog_New_Goods_Address mNewGoodsAddress = new Dialog_New_Goods_Address(GoldNewPrizeDetailActivity.this, bean, new Dialog_New_Goods_Address.OnAddressListener() {
                        @Override
                        public void addressListener(String province, String city, String coutry, String address, String xiangxi, String xiangxiSuffix, String shareTitle) {


                            toPrizeGift(province, city, coutry, address, xiangxi, xiangxiSuffix, shareTitle);
                        }
                    });
                    // Outside taps cannot close the address dialog, so it ends only through its
                    // own controls.
                    mNewGoodsAddress.setCanceledOnTouchOutside(false);
                    mNewGoodsAddress.show();
                }
                break;
            case R.id.prize_detail_duihuan_re:
                // The mini-program launch needs the WeChat app installed, so the package is
                // checked first. Without it, only a toast is shown.
                if (OtherTools.isApplicationAvilible(this, "com.tencent.mm")) {
                    // Passes the encrypted order id; toWechatMini decrypts it before copying it to
                    // the clipboard.
                    toWechatMini(bean.getPrizeOrderId());
                } else {
                    OtherTools.shortToast("请安装微信重试!");
                }
                break;
        }
    }

    /**
     * Submits a style-103 claim together with its address. On code 0 the prize moves to state 203
     * and the share dialog opens. Any other code shows the server's description.
     */
    private void toPrizeGift(String province, String city, String coutry, String address, String xiangxi, String xiangxiSuffix, String shareTitle) {
        // Runs before the request so the success callback can show a dialog whose buttons already
        // have an action to share through.
        initShareAction(shareTitle);

        // The signature covers only userId, telphone, sysorderNo and requestTimeStamp. The four
        // encrypted address parts are sent alongside the signed fields.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getUserInfo().getId() + "");
        map.put("telphone", SPUtil.getUserInfo().getTelphone());
        map.put("sysorderNo", bean.getPrizeOrderId() + "");

        // One timestamp reading feeds both the signed map and the request parameter. Two separate
        // readings could differ, and the sent value would then no longer match the signed one.
        long currentTimeMillis = System.currentTimeMillis();
        map.put("requestTimeStamp", currentTimeMillis + "");

        // If getSignature throws IOException, the exception is printed and the request still goes
        // out with an empty signature.
        String signature = "";
        try {
            signature = Md5Util.getSignature(map, "YOUR_PRIZE_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Arguments are positional and must follow truePrize's declared order. The last two
            // values are joined before encryption. For example, detail "Room 3" with suffix "B"
            // becomes "Room 3B", and province "P" with city "C" becomes "P,C".
            Call call = news2Money.truePrize(SPUtil.getUserInfo().getId(),
                    SPUtil.getUserInfo().getTelphone(),
                    currentTimeMillis,
                    bean.getPrizeOrderId() + "",
                    signature,
                    AES.Encrypt_Exchange(coutry),
                    AES.Encrypt_Exchange(address),
                    AES.Encrypt_Exchange(xiangxi + xiangxiSuffix),
                    AES.Encrypt_Exchange(province + "," + city));

            // OkhttpPost hands the parsed body to success. Exceptions thrown while building or
            // posting the request are caught below and only logged.
            new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object object) {
                    ValidateBindResult result = (ValidateBindResult) object;


                    if (result.getCode() == 0) {
                        // The redraw for state 203 disables the claim button and shows the
                        // logistics row, so the same order cannot be submitted twice from this
                        // screen.
                        bean.setPrizeState(203);
                        initState(bean);

                        mGet_prize = new Dialog_Get_Prize(GoldNewPrizeDetailActivity.this, new Dialog_Get_Prize.toWxFx() {
                            @Override
                            public void toWxPyq() {
                                // The platform is set on the shared action right before sharing.
                                // The outcome then reaches umShareListener, which also closes this
                                // dialog.
                                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                            }

                            @Override
                            public void toWxHy() {
                                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                            }
                        });
                        mGet_prize.show();
                    } else {
                        OtherTools.shortToast("错误信息:" + result.getDes());
                    }

                }
            }, true);

        } catch (Exception e) {
            LogUtils.info("实物兑换:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Copies the DES-decrypted code to the clipboard, then asks WeChat to open a release-type mini
     * program. The request sets only the mini program's user name and type and carries no code, so
     * the user pastes it there.
     */
    private void toWechatMini(String str) {
        //复制道备用
        ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService may return null. In that case the copy is skipped, but the launch and
        // the toast still happen.
        if (clipboardManager != null) {
            clipboardManager.setText(DES.decrypt(str));
        }
        //拉起小程序
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // The return value of sendReq is not checked, so the toast below appears whether or not
        // WeChat opened.
        api.sendReq(req);

        OtherTools.shortToast("兑换码已经复制!");

    }

    /**
     * Claims a style-102 prize. It builds the same four-field signed map as toPrizeGift, but calls
     * Retrofit's enqueue directly instead of going through OkhttpPost.
     */
    private void changeGold() {

        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getUserInfo().getId() + "");
        map.put("telphone", SPUtil.getUserInfo().getTelphone());
        map.put("sysorderNo", bean.getPrizeOrderId() + "");

        long currentTimeMillis = System.currentTimeMillis();
        map.put("requestTimeStamp", currentTimeMillis + "");

        String signature = "";
        try {
            signature = Md5Util.getSignature(map, "YOUR_PRIZE_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }

        Call<ValidateBindResult> call = news2Money.changeGold(SPUtil.getUserInfo().getId(),
                SPUtil.getUserInfo().getTelphone(),
                currentTimeMillis,
                bean.getPrizeOrderId() + "",
                signature);
        // On Android, Retrofit delivers these callbacks on the main thread, so the views can be
        // updated directly inside them.
        call.enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                // Needs a 2xx response. Any other status is reported as a network problem, not as
                // a failed claim.
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult result = response.body();
                    LogUtils.info("金币:" + result.toString());
                    if (result.getCode() == 0) {
                        OtherTools.shortToast("领取成功!");
                        // State 202 makes the style-102 redraw disable the button and mark the
                        // status as claimed.
                        bean.setPrizeState(202);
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
     * Asks whether the user has a bound account of account type 1. For prize ids 9, 10, 11 and 14,
     * a code-0 answer fills iconurl and shows the bound avatar and screen name on the binding row.
     */
    private void validateBind() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SPUtil.getUserInfo().getId() + "");
        map.put("telephone", SPUtil.getUserInfo().getTelphone());
        map.put("accounttype", "1");
        map.put("fromModel", "1");
        long currentTimeMillis = System.currentTimeMillis();
        map.put("requestTimeStamp", currentTimeMillis + "");
        String signature = "";
        try {
            signature = Md5Util.getSignature(map, "YOUR_BIND_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only the six map entries are signed. The trailing 503 and "kksh" are sent unsigned.
        Call<ValidateBindResult> call = news2Money.validateBind(SPUtil.getUserInfo().getId(),
                SPUtil.getUserInfo().getTelphone(),
                1,
                "1",
                currentTimeMillis,
                signature,
                503,
                "kksh");
        call.enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult result = response.body();
                    int code = result.getCode();
                    if (code == 0) {
                        // The bound account is shown only for the four WeChat-payout prize ids;
                        // other prizes ignore a code-0 answer apart from the log line below.
                        String type = bean.getPrizeId();
                        if (type.equals("9")||type.equals("10")||type.equals("11")||type.equals("14")) {
                            iconurl = result.getResult().getIconUrl();
                            // Glide refuses a destroyed screen; the answer may come after the user left.
                            if (!isDestroyed()) Glide.with(GoldNewPrizeDetailActivity.this).load(iconurl).apply(GlideUtil.cropCircleImage(GoldNewPrizeDetailActivity.this)).error(R.drawable.account_default_head).into(mPrizeBangdingWeixinHead);
                            // Clearing the compound drawables removes any icon the layout placed
                            // beside the row text once a real name is shown.
                            mPrizeBangdingNum.setText(result.getResult().getScreenName());
                            mPrizeBangdingNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        }
                    } else if (code == 1018) {// 未授权

                    } else {
                        OtherTools.shortToast(result.getDes());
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
     * Requests a payout for one of the WeChat prize ids. The progress dialog is shown before any
     * request data is built.
     */
    private void wechat2Cash() {
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("userid", SPUtil.getUserInfo().getId() + "");
        map.put("telephone", SPUtil.getUserInfo().getTelphone());
        long currentTimeMillis = System.currentTimeMillis();
        map.put("requestTimeStamp", currentTimeMillis + "");
        map.put("paystyle", "1");
        // The prize id is parsed as a long for recordId and again as an int for giftId, so it must
        // be numeric. For example, id "10" is sent as recordId 10 and giftId 10, and both also
        // appear as "10" in the signed map.
        long longValue = Long.parseLong(bean.getPrizeId());
        map.put("recordId", longValue + "");
        // The order id is sent as given here, while the gift and state paths elsewhere append it
        // to an empty string first.
        map.put("userorderno", bean.getPrizeOrderId());
        map.put("giftId", bean.getPrizeId());
        String signature = "";
        try {
            signature = Md5Util.getSignature(map, "YOUR_CASH_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Positional arguments mirror the signed map: timestamp, recordId, order number, giftId
        // and paystyle 1. The trailing 503 and "kksh" are unsigned.
        Call<ValidateBindResult> call = news2Money.cashMoney(SPUtil.getUserInfo().getId(),
                SPUtil.getUserInfo().getTelphone(),
                currentTimeMillis,
                longValue,
                bean.getPrizeOrderId(),
                Integer.parseInt(bean.getPrizeId()),
                1,
                signature,
                503,
                "kksh");
        call.enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult result = response.body();
                    LogUtils.info("提现:" + result.toString());
                    // Each nonzero code only selects a toast. None of them changes iconurl or
                    // repeat, so a 1018 here does not by itself make the next tap reauthorize.
                    int code = result.getCode();
                    if (code == 0) {
                        bean.setPrizeState(202);
                        // Besides state 202, the payout time from the response replaces the
                        // prize's get time, so the validity text shows it after the redraw.
                        bean.setPrizeGetTime(result.getResult().getPayTime());
                        OtherTools.shortToast("提现成功!");
                        initState(bean);
                    } else if (code == 1018) {
                        //未绑定
                        OtherTools.shortToast("账户未授权!");
                    } else if (code == 1023 || code == 1024) {
                        //异常,联系客服
                        OtherTools.shortToast("账户异常!");
                    } else if (code == 1017) {
                        //提现失败
                        OtherTools.shortToast("提现失败!");
                    } else {
                        OtherTools.shortToast("账户异常,请联系客服!");
                    }
                } else {
                    OtherTools.shortToast("网络异常,请稍后重试!");
                }
                // Placed after every branch so the dialog closes whatever code or status came
                // back; onFailure closes it separately.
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
     * Redraws the detail views from the bean's style and state. Only the views named in a case
     * change, so values from an earlier call persist. A style outside 101, 102 and 103 changes
     * nothing. An unlisted state keeps the style's shared setup but leaves the button and status
     * text as they were.
     */
    private void initState(ScoreNewPrizeBean.ResultBean bean) {
        int prizeStyle = bean.getPrizeStyle();
        int prizeState = bean.getPrizeState();
        // prizeNumber means different things by style. For 101 and 102 it is shown as an amount;
        // for 103 it holds an AES-encrypted tracking number.
        String prizeNumber = bean.getPrizeNumber();
        String prizeName = bean.getPrizeName();
        switch (prizeStyle) {
            case 101://积分
                mDaozhangRe.setVisibility(View.GONE);
                mPrizeDanwei.setVisibility(View.VISIBLE);
                mLianjie01.setVisibility(View.GONE);
                mLianjie02.setVisibility(View.GONE);

                mPrizeDetailName.setText("奖品名称");
                mPrizeDetailNum.setText(prizeName);
                mPrizeBangding.setText("领取状态");
                mPrizeStyle.setText(prizeName);
                mPrizeNumber.setText(prizeNumber);
                // The validity line joins the get time and the invalid time with a hyphen. A null
                // value would appear as the text "null".
                mPrizeTime.setText("有效期:" + bean.getPrizeGetTime() + "-" + bean.getPrizeInvalidTime());

                switch (prizeState) {
                    case 201://未领取
                        mPrizeDetailButton.setEnabled(true);
                        mPrizeDetailButton.setText("立即领取");
                        mPrizeDetailButton.setTextColor(getResources().getColor(R.color.gold_prize_color));
                        mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_cilck_button);

                        mPrizeBangdingNum.setText("未领取");

                        break;
                    case 202://已领取
                        mPrizeDetailButton.setEnabled(false);
                        mPrizeDetailButton.setText("已领取");
                        mPrizeDetailButton.setTextColor(getResources().getColor(R.color.order_details_txt_color));
                        mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_uncilck_button);
                        mPrizeBangdingNum.setText("已领取");
                        break;
                    case 203://领取中
                        mPrizeDetailButton.setEnabled(false);
                        mPrizeDetailButton.setText("领取中...");
                        mPrizeDetailButton.setTextColor(getResources().getColor(R.color.gold_prize_color));
                        mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_cilck_button);
                        mPrizeBangdingNum.setText("发放中");
                        break;
                    case 204://过期
                        mPrizeDetailButton.setEnabled(false);
                        mPrizeDetailButton.setText("已过期");
                        mPrizeDetailButton.setTextColor(getResources().getColor(R.color.order_details_txt_color));
                        mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_uncilck_button);
                        mPrizeBangdingNum.setText("已过期");
                        break;
                }
                break;
            case 102://金币
                mDaozhangRe.setVisibility(View.GONE);
                mPrizeDanwei.setVisibility(View.GONE);

                mLianjie01.setVisibility(View.GONE);
                mLianjie02.setVisibility(View.GONE);

                mPrizeDetailName.setText("奖品名称");
                // For style 102 the amount is shown with a fixed suffix appended; for example,
                // prizeNumber "50" shows as "50" followed by that suffix.
                mPrizeDetailNum.setText(prizeNumber + "金币");
                mPrizeBangding.setText("领取状态");
                mPrizeStyle.setText(prizeName);
                mPrizeNumber.setText(prizeNumber);
                mPrizeTime.setText("有效期:" + bean.getPrizeGetTime() + "-" + bean.getPrizeInvalidTime());
                // Style 102 has no 203 or 205 case. changeGold only moves it from 201 to 202.
                switch (prizeState) {
                    case 201://未领取
                        mPrizeDetailButton.setEnabled(true);
                        mPrizeDetailButton.setText("立即领取");
                        mPrizeDetailButton.setTextColor(getResources().getColor(R.color.gold_prize_color));
                        mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_cilck_button);
                        mPrizeBangdingNum.setText("未领取");
                        break;
                    case 202://已领取
                        mPrizeDetailButton.setEnabled(false);
                        mPrizeDetailButton.setText("已领取");
                        mPrizeDetailButton.setTextColor(getResources().getColor(R.color.order_details_txt_color));
                        mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_uncilck_button);
                        mPrizeBangdingNum.setText("已领取");
                        break;
                    case 204://过期
                        mPrizeDetailButton.setEnabled(false);
                        mPrizeDetailButton.setText("已过期");
                        mPrizeDetailButton.setTextColor(getResources().getColor(R.color.order_details_txt_color));
                        mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_uncilck_button);
                        mPrizeBangdingNum.setText("已过期");
                        break;
                }
                break;
            // Since prizeNumber holds the tracking number for this style, mPrizeNumber shows the
            // prize name instead and mPrizeDetailNum shows the description.
            case 103://实物
                mPrizeDanwei.setVisibility(View.GONE);
                mPrizeDetailName.setText("奖品名称");
                mPrizeNumber.setText(prizeName);
                mPrizeBangding.setText("领取状态");
                mPrizeDetailNum.setText(bean.getPrizeDescribe());
                mPrizeStyle.setText("金币抽奖奖品");
                mPrizeTime.setText("有效期:" + bean.getPrizeGetTime() + "-" + bean.getPrizeInvalidTime());
                switch (prizeState) {

                    case 201://未领取
                        mDaozhangRe.setVisibility(View.GONE);
                        mLianjie01.setVisibility(View.GONE);
                        mLianjie02.setVisibility(View.GONE);
                        mPrizeDetailButton.setEnabled(true);
                        mPrizeDetailButton.setText("立即领取");
                        mPrizeDetailButton.setTextColor(getResources().getColor(R.color.gold_prize_color));
                        mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_cilck_button);
                        mPrizeBangdingNum.setText("未领取");
                        break;
                    case 202://已发货
                        mDaozhangRe.setVisibility(View.VISIBLE);

                        mPrizeDetailButton.setEnabled(false);
                        mPrizeDetailButton.setText("已领取");
                        mPrizeBangdingNum.setText("已领取");
                        mPrizeDetailButton.setTextColor(getResources().getColor(R.color.order_details_txt_color));
                        mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_uncilck_button);

                        // Switches the second connector and the third state icon to their reached
                        // images, marking the shipment step as done.
                        mLine02.setBackgroundResource(R.drawable.shixian_prize);
                        mState03.setBackgroundResource(R.drawable.prize_state_check);
                        mText02.setText("物流已发货");
                        try {
                            // If decryption throws, mTime02 keeps its earlier text and the
                            // exception is only printed.
                            mTime02.setText("物流单号:" + AES.Decrypt(prizeNumber, "YOUR_AES_KEY"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mText03.setText("奖品已收到");
                        mText03.setTextColor(getResources().getColor(R.color.gold_prize_color));
                        break;
                    case 203://领取中
                        mDaozhangRe.setVisibility(View.VISIBLE);
                        mPrizeDetailButton.setEnabled(false);
                        mPrizeDetailButton.setText("发放中...");
                        mPrizeDetailButton.setTextColor(getResources().getColor(R.color.gold_prize_color));
                        mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_cilck_button);
                        mPrizeBangdingNum.setText("发放中");

                        // Visible only in this state. The click handler is replaced on every
                        // redraw, because setOnClickListener keeps just the last listener set.
                        tixingfahuo.setVisibility(View.VISIBLE);
                        // A null or empty tracking number means nothing has shipped yet, so the
                        // action only shows a toast. Otherwise it copies the number and opens a
                        // web lookup.
                        if (bean.getPrizeNumber() == null || bean.getPrizeNumber().equals("")){
                            mTime02.setText("暂无物流信息");
                            tixingfahuo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    OtherTools.shortToast("已经通知发货!");

                                }
                            });

                        }else {
                            tixingfahuo.setText("复制单号并查询");
                            try {
                                // Stored in the field so the click handler below reads the value
                                // decrypted at redraw time.
                                decrypt = AES.Decrypt(bean.getPrizeNumber(), "YOUR_AES_KEY");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mTime02.setText("物流单号:" + decrypt);
                            tixingfahuo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //复制
                                    ClipboardManager clipboardManager = (ClipboardManager) GoldNewPrizeDetailActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                    if (clipboardManager != null) {
                                        clipboardManager.setText(decrypt);
                                    }
                                    OtherTools.shortToast("单号已经复制!");

                                    // Opens WXPayWebActivity with a lookup page and a title bar
                                    // name passed as extras.
                                    Intent intent = new Intent(GoldNewPrizeDetailActivity.this, WXPayWebActivity.class);
                                    intent.putExtra("url", "https://m.kuaidi100.com/index_all.html");
                                    intent.putExtra("titlebarName","快递查询");
                                    startActivity(intent);
                                    
                                }
                            });

                        }
                        break;
                    case 204://过期
                        mDaozhangRe.setVisibility(View.VISIBLE);
                        mPrizeDetailButton.setEnabled(false);
                        mPrizeDetailButton.setText("已过期");
                        mPrizeDetailButton.setTextColor(getResources().getColor(R.color.order_details_txt_color));
                        mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_uncilck_button);
                        mPrizeBangdingNum.setText("已过期");
                        mTime03.setText("已过期");
                        break;
                    case 205://领取失败
                        mDaozhangRe.setVisibility(View.VISIBLE);
                        mPrizeDetailButton.setEnabled(false);
                        mPrizeDetailButton.setText("领取失败");
                        mPrizeDetailButton.setTextColor(getResources().getColor(R.color.order_details_txt_color));
                        mPrizeDetailButton.setBackgroundResource(R.drawable.prize_detail_uncilck_button);
                        // In this state the status text gets a trailing icon, and the third step
                        // shows a contact-support message.
                        mPrizeBangdingNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.app_introduce, 0);
                        mTime03.setText("请联系客服处理!");
                        break;
                }
                break;
        }
    }

    //授权监听
    UMAuthListenerImp authListener = new UMAuthListenerImp() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            super.onComplete(platform, action, map);
            if (platform.toString().equals("WEIXIN")) {
                // A null map, a missing openid or an empty openid all end in the
                // authorization-failed toast at the bottom.
                if (map != null && map.get("openid") != null && map.get("openid").length() != 0) {
                    openid = map.get("openid");
                    iconurl = map.get("iconurl");
                    screen_name = map.get("screen_name");
                    uid = map.get("uid");
                    accessToken = map.get("accessToken");

                    Map<String, String> map2 = new HashMap<>();
                    map2.put("userid", SPUtil.getUserInfo().getId() + "");
                    map2.put("telephone", SPUtil.getUserInfo().getTelphone());
                    map2.put("accounttype", "1");
                    map2.put("fromModel", "1");
                    String signature = "";
                    // The request sends the URI-encoded screen name, while the signed map holds
                    // the raw name. Changing one side alone changes what the server receives
                    // versus what it verifies.
                    String encode = Uri.encode(screen_name);
                    map2.put("screenname", screen_name);
                    map2.put("iconurl", iconurl);
                    map2.put("openid", openid);
                    map2.put("token", accessToken);
                    long currentTimeMillis = System.currentTimeMillis();
                    map2.put("requestTimeStamp", currentTimeMillis + "");
                    map2.put("uid", uid);
                    try {
                        signature = Md5Util.getSignature(map2, "YOUR_BIND_SIGN_KEY");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    LogUtils.info(signature);

                    // bindWx returns a raw ResponseBody, so the code field is parsed by hand
                    // below. Arguments are positional and must follow the declared order.
                    Call<ResponseBody> call = news2Money.bindWx(SPUtil.getUserInfo().getId(), encode, iconurl, openid, uid, accessToken, SPUtil.getUserInfo().getTelphone(), 1, "1", currentTimeMillis, signature, 503, "kksh");

                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful() && response.errorBody() == null) {
                                String string;
                                try {
                                    // The body can be read only once. Failures while reading it or
                                    // parsing JSON, including a missing "code" field, are caught
                                    // and only printed, so no toast appears.
                                    string = response.body().string();
                                    JSONObject jsonObject = new JSONObject(string);
                                    LogUtils.info(jsonObject.toString());
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        OtherTools.shortToast("绑定成功!");

                                        mPrizeBangdingNum.setText(screen_name);
                                        mPrizeBangdingNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                        if (!isDestroyed()) Glide.with(GoldNewPrizeDetailActivity.this).load(iconurl).apply(GlideUtil.cropCircleImage(GoldNewPrizeDetailActivity.this)).error(R.drawable.account_default_head).into(mPrizeBangdingWeixinHead);
                                        // Binding success leads straight into the payout, so a
                                        // single tap on an unbound row both binds and cashes out.
                                        wechat2Cash();
                                    } else if (code == 1020) {
                                        OtherTools.shortToast("绑定失败,请重新绑定!");
                                    } else if (code == 1019) {
                                        OtherTools.shortToast("该微信号已绑定过其他账号!");
                                        // The tap handler checks this flag, so later taps go
                                        // through authorization again instead of paying out
                                        // directly.
                                        repeat = 1;
                                    } else {
                                        OtherTools.shortToast("网络错误!");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                OtherTools.shortToast("网络错误!");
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

    //分享监听
    private UMShareListenerImp umShareListener = new UMShareListenerImp() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            super.onResult(platform);
            if (mGet_prize != null) {
                mGet_prize.dismiss();
            }

            // Here the timestamp key is reqTimesTamp and the key set differs from the other
            // requests. It is signed with the score key.
            long currentTimeMillis = System.currentTimeMillis();

            Map<String, String> maps = new HashMap<>();
            maps.put("userId", SPUtil.getUserInfo().getId() + "");
            maps.put("telephone", SPUtil.getUserInfo().getTelphone());
            maps.put("scoreType", "1014");
            maps.put("reqTimesTamp", currentTimeMillis + "");
            maps.put("fromModel", "1");
            String signature = "";
            try {
                signature = Md5Util.getSignature(maps, "YOUR_SCORE_SIGN_KEY");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The trailing "1", "kksh", version code, OAID and null are passed positionally, and
            // none of them is in the signed map.
            Call call = news2Money.increateScore(SPUtil.getUserInfo().getId(), SPUtil.getUserInfo().getTelphone(), "1014", currentTimeMillis, signature, "1", "kksh", OtherTools.getVersionCode(), OtherTools.getOaid(), null);
            new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object object) {
                    // This local bean is the score result and hides the prize field of the same
                    // name inside this method.
                    ScoreResultBean bean = (ScoreResultBean) object;
                    int code = bean.getCode();
                    // Only code 1006 produces the reward toast; every other code is just logged.
                    if (code == 1006) {
                        //200金币
                        CustomToast.showToast(GoldNewPrizeDetailActivity.this, "\n恭喜\n获得了200金币!", R.drawable.cancle_toast);
                    } else {
                        LogUtils.info(code + "");
                    }
                }
            }, true);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            super.onError(platform, t);
            if (mGet_prize != null) {
                mGet_prize.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            super.onCancel(platform);
            if (mGet_prize != null) {
                mGet_prize.dismiss();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Builds a web share with a fixed page, title, description and logo thumbnail, and attaches
     * umShareListener. The target platform is chosen later by the claim dialog's buttons.
     */
    void initShareAction(String shareTitle) {
        shareAction = new ShareAction(this);
        UMImage image = new UMImage(this, R.drawable.about_logo);
        UMWeb web = new UMWeb("http://share.example/lesson/share/src/award.html");
        web.setTitle("就差你啦！我刚刚在示例App抽到大奖了，快来看看吧");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("签到0元抽，奖品免费拿，还有更多惊喜在等你哟~");//描述
        shareAction.withMedia(web)
                .setCallback(umShareListener);
    }

}
