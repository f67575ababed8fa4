/*
 * Turns a method name from a menu, a push, a page or a deferred login request into navigation.
 * Each public method does one of three things: it starts an activity through the two start
 * helpers; it fetches a token or link from a server and then opens a web view or mini program; or
 * it flips a stored preference. All of them work from the single Context given to the constructor.
 * A method guarded by OtherTools.isLoginSuccess does nothing further when that call returns false.
 * The network-backed methods open their screen only from the response callback, and only when the
 * answer's status check passes.
 */
package com.zenratix.kksocialsecurity.event;

import android.content.Context;
import android.content.Intent;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.activity.AboutActivity;
import com.zenratix.kksocialsecurity.activity.ESSCard2Activity;
import com.zenratix.kksocialsecurity.activity.MainActivity;
import com.zenratix.kksocialsecurity.activity.SearchFunctionActivity;
import com.zenratix.kksocialsecurity.activity.SuccessActivityCheck;
import com.zenratix.kksocialsecurity.allowance.CivilAffairs;
import com.zenratix.kksocialsecurity.custom.PersonalGoldInfo;
import com.zenratix.kksocialsecurity.dialog.DialogSocialPay;
import com.zenratix.kksocialsecurity.entity.FtBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.SocialPayBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.fragment.HomeFragmentModelImp;
import com.zenratix.kksocialsecurity.inter_face.ForeignAccessImp;
import com.zenratix.kksocialsecurity.inter_face.ForeignObject;
import com.zenratix.kksocialsecurity.inter_face.ForeignToken;
import com.zenratix.kksocialsecurity.inter_face.LuckDrawActivityModelImp;
import com.zenratix.kksocialsecurity.other_activity.CertificationRecordActivity;
import com.zenratix.kksocialsecurity.other_activity.FeedBackActivity;
import com.zenratix.kksocialsecurity.other_activity.GoldPrizeActivity;
import com.zenratix.kksocialsecurity.other_activity.LittleVideoActivity;
import com.zenratix.kksocialsecurity.other_activity.PersonalDataActivity;
import com.zenratix.kksocialsecurity.other_activity.PersonalDataUnLoginActivity;
import com.zenratix.kksocialsecurity.other_activity.PersonalInfoActivity;
import com.zenratix.kksocialsecurity.other_activity.PersonalRankGoldActivity;
import com.zenratix.kksocialsecurity.other_activity.StepHealthActivity;
import com.zenratix.kksocialsecurity.piggybank.PiggyBankActivity;
import com.zenratix.kksocialsecurity.piggybank.RequestManager;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GpsUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.video.BaiduVideoActivity;
import com.zenratix.kksocialsecurity.web.InvitationFriendActivity;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home methods InvokeMethod.invokeHome calls by name (menu items, pushes, pages and the
 * function a user asked for before logging in). Each method opens one screen or does one action.
 * A method that needs a logged-in user passes its own name to OtherTools.isLoginSuccess, so the
 * login screen runs it again after log-in.
 */
public class ClickEvent {

    /*创金合信基金小程序的启动参数*/
    private static final String FT_HEXIN_URL = "https://api.service.example:444/securities/getTokenParams/cjhx";

    /**
     * Used for every start, toast, request and dialog; it may be an Activity or another Context,
     * which start(Intent) handles.
     */
    private Context mContext;

    public ClickEvent(Context context) {
        this.mContext = context;
    }

    /**
     * A convenience form that builds an explicit intent for the class and goes through the flag
     * check below.
     */
    private void start(Class<?> cls) {
        start(new Intent(mContext, cls));
    }

    private void start(Intent intent) {
        // Android refuses startActivity from a non-Activity context unless FLAG_ACTIVITY_NEW_TASK
        // is set, so the flag is added only in that case.
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /*社保认证*/
    public void homeOne2() {
        // The string must equal this method's name so that the deferred call after log-in lands
        // here; renaming the method means changing the string too.
        if (OtherTools.isLoginSuccess(mContext, "homeOne2")) {
            start(MainActivity.class);
        }
    }

    /*认证领钱*/
    public void homeNewAuth() {
        // Opens the same screen as homeOne2, but keeps a separate name so each caller's deferred
        // call comes back to its own entry.
        if (OtherTools.isLoginSuccess(mContext, "homeNewAuth")) {
            start(MainActivity.class);
        }
    }

    /*补贴认证*/
    public void homeOne3() {
        if (OtherTools.isLoginSuccess(mContext, "homeOne3")) {
            // CivilAffairs serves both homeOne3 and homeTwo7; only the title extra tells the two
            // apart.
            Intent intent = new Intent(mContext, CivilAffairs.class);
            intent.putExtra("title", "补贴认证");
            start(intent);
        }
    }

    /*优抚认证*/
    public void homeTwo7() {
        if (OtherTools.isLoginSuccess(mContext, "homeTwo7")) {
            Intent intent = new Intent(mContext, CivilAffairs.class);
            intent.putExtra("title", "优抚认证");
            start(intent);
        }
    }

    /*医保卡*/
    public void homeOne4() {
        if (OtherTools.isLoginSuccess(mContext, "homeOne4")) {
            // Asks the server for the medical card link using the stored user; the page opens only
            // when the callback arrives.
            new ForeignAccessImp(mContext, SPUtil.getUserInfo()).getYbUrl(new ForeignObject() {
                @Override
                public void getForeignObject(OrdinaryBean bean) {
                    // Both state 200 and a non-null result are needed; the result's toString is
                    // passed as the page address.
                    if (bean.getState() == 200 && bean.getResult() != null) {
                        OtherActivityUtil.toWXPayWebview(mContext, "医保卡", bean.getResult().toString());
                    } else {
                        // Any other answer shows the server's description as a toast instead of
                        // opening a page.
                        OtherTools.shortToast(bean.getDescript());
                    }
                }
            });
        }
    }

    /*认证查询*/
    public void moreRZCX() {
        if (OtherTools.isLoginSuccess(mContext, "moreRZCX")) {
            // moreRZCX, homeNewAuthRecord and mineAuthList all open this record list; only the
            // name given for the deferred call differs.
            start(CertificationRecordActivity.class);
        }
    }

    /*认证记录*/
    public void homeNewAuthRecord() {
        if (OtherTools.isLoginSuccess(mContext, "homeNewAuthRecord")) {
            start(CertificationRecordActivity.class);
        }
    }

    /*我的认证*/
    public void mineAuthList() {
        if (OtherTools.isLoginSuccess(mContext, "mineAuthList")) {
            start(CertificationRecordActivity.class);
        }
    }

    /*证件照*/
    public void lifeZJZ() {
        if (OtherTools.isLoginSuccess(mContext, "lifeZJZ")) {
            start(SuccessActivityCheck.class);
        }
    }

    /*医疗挂号*/
    public void homeYYGH() {
        if (OtherTools.isLoginSuccess(mContext, "homeYYGH")) {
            // The token delivered to the callback is handed to the BC web view as is.
            new ForeignAccessImp(mContext, SPUtil.getUserInfo()).haodaifu(new ForeignToken() {
                @Override
                public void getForeignToken(String token) {
                    OtherActivityUtil.toBCWebview(mContext, "医疗服务", token);
                }
            });
        }
    }

    /*存钱罐*/
    public void homeThree4() {
        // There is no login check here or in homeNewBank, so the piggy bank screen opens for any
        // visitor.
        start(PiggyBankActivity.class);
    }

    /*存钱罐*/
    public void homeNewBank() {
        start(PiggyBankActivity.class);
    }

    /*存钱*/
    public void borrowAndSave() {
        if (OtherTools.isLoginSuccess(mContext, "borrowAndSave")) {
            new ForeignAccessImp(mContext, SPUtil.getUserInfo()).toBicai();
        }
    }

    /*每日签到 / 打卡领钱*/
    public void homeThree2() {
        // Opens without a login check; homeThree2 and mineEarnGold both go to the same sign-in
        // page.
        OtherActivityUtil.toGoldSign(mContext);
    }

    /*赚金币*/
    public void mineEarnGold() {
        OtherActivityUtil.toGoldSign(mContext);
    }

    /*更多功能*/
    public void homeThree5() {
        start(SearchFunctionActivity.class);
    }

    /*帮助与反馈*/
    public void mineFeebBack() {
        start(FeedBackActivity.class);
    }

    /*个人资料*/
    public void minePersonalInfo() {
        if (OtherTools.isLoginSuccess(mContext, "minePersonalInfo")) {
            Intent intent = new Intent(mContext, PersonalInfoActivity.class);
            // Reads the stored real-name text, with an empty string as the default, and passes it
            // as the realName extra.
            intent.putExtra("realName", (String) SPUtil.getParam(mContext, "mine_personal_real_name", ""));
            start(intent);
        }
    }

    /*关于*/
    public void mineAbout() {
        start(AboutActivity.class);
    }

    /*我的奖品*/
    public void mineMyPrize() {
        if (OtherTools.isLoginSuccess(mContext, "mineMyPrize")) {
            start(GoldPrizeActivity.class);
        }
    }

    /*邀请好友*/
    public void mineInvitationFriend() {
        if (OtherTools.isLoginSuccess(mContext, "mineInvitationFriend")) {
            start(InvitationFriendActivity.class);
        }
    }

    /*健康步数: 今日步数由登记了 EventManager.getStep 的页面提供*/
    public void mineHealth() {
        if (OtherTools.isLoginSuccess(mContext, "mineHealth")) {
            // The screen is not opened here: the lambda runs when EventManager hands back the step
            // count, and only then is the intent built with stepNumber.
            EventManager.setStep(step -> {
                Intent intent = new Intent(mContext, StepHealthActivity.class);
                intent.putExtra("stepNumber", step);
                start(intent);
            });
        }
    }

    /*长量基金*/
    public void moreCljj() {
        if (OtherTools.isLoginSuccess(mContext, "moreCljj")) {
            Intent intent = new Intent(mContext, LittleVideoActivity.class);
            intent.putExtra("title", "长量基金");
            start(intent);
        }
    }

    /*设置*/
    public void mineSetting() {
        // There is no login check: a stored user picks the logged-in settings screen, and no
        // stored user picks the logged-out one.
        if (SPUtil.getUserInfo() != null) {
            start(PersonalDataActivity.class);
        } else {
            start(PersonalDataUnLoginActivity.class);
        }
    }

    /*金币抽奖*/
    public void mineLucky() {
        new LuckDrawActivityModelImp(mContext).toLuckDrawActivity();
    }

    /*抽奖*/
    public void lifeLucky() {
        new LuckDrawActivityModelImp(mContext).toLuckDrawActivity();
    }

    /*我的金币*/
    public void mineMyGold() {
        new LuckDrawActivityModelImp(mContext).toMineGoldCenter();
    }

    /*我的零钱*/
    public void mineMyMoney() {
        new LuckDrawActivityModelImp(mContext).toMineMoneyCenter();
    }

    /*我的钱包*/
    public void mineAllMoney() {
        new LuckDrawActivityModelImp(mContext).toMineAllMoney();
    }

    /*收益排行*/
    public void mineEarnRank() {
        // Goes to the same wallet screen as mineAllMoney.
        new LuckDrawActivityModelImp(mContext).toMineAllMoney();
    }

    /*金币排行*/
    public void mineGoldRank() {
        // Returns early instead of wrapping the body, so nothing below runs without a logged-in
        // user.
        if (!OtherTools.isLoginSuccess(mContext, "mineGoldRank")) {
            return;
        }
        User user = SPUtil.getUserInfo();
        // Sends the user id and the stored telphone, which stays DES ciphertext here, and handles
        // the answer asynchronously.
        RetrofitManager.getInstance2().create(News2Money.class).getpersonintegrals(user.getId(), user.getTelphone()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An HTTP error or an empty body ends the flow silently, with no toast or log.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                try {
                    // ResponseBody.string() reads the stream once and can throw IOException, which
                    // is why this call sits inside the try.
                    PersonalGoldInfo entity = GsonUtil.parseJsonToBean(response.body().string(), PersonalGoldInfo.class);
                    // The rank screen opens only for a parsed answer with code 0 and a non-null
                    // result, which travels as the goldResult extra.
                    if (entity != null && entity.getCode() == 0 && entity.getResult() != null) {
                        Intent intent = new Intent(mContext, PersonalRankGoldActivity.class);
                        intent.putExtra("goldResult", entity.getResult());
                        start(intent);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are only logged; the user sees nothing.
                LogUtils.info("mineGoldRank:" + t.getMessage());
            }
        });
    }

    /*电子社保卡*/
    public void homeOne1() {
        if (OtherTools.isLoginSuccess(mContext, "homeOne1")) {
            start(ESSCard2Activity.class);
        }
    }

    /*养老院*/
    public void govYLY() {
        // Falls back to the literal default city when no GPS info is available; the city is
        // appended to the query string unchanged.
        String city = GpsUtil.getGpsInfo() != null ? GpsUtil.getGpsInfo().getCity() : "北京市";
        OtherActivityUtil.toNormalWebview(mContext, "养老机构", "http://h5.app.example/appH5/government/lib/oldPeople.html?city=" + city);
    }

    /*养老金测算*/
    public void computePension() {
        OtherActivityUtil.toWXPayWebview(mContext, "社保计算器", "http://www.wodeshebao.com/calc/index.html");
    }

    /*抢红包*/
    public void homeTwo3() {
        new HomeFragmentModelImp(mContext).getHbActivity();
    }

    /*抢红包*/
    public void homeThree3() {
        new HomeFragmentModelImp(mContext).getHbActivity();
    }

    /*看病买药*/
    public void homeTwo4() {
        // Goes through the lottery model's own web view helper with a fixed address.
        new LuckDrawActivityModelImp(mContext).toYdWebview("https://k.yaodouwang.com/");
    }

    /*金币商城*/
    public void goldExchangeMall() {
        if (OtherTools.isLoginSuccess(mContext, "goldExchangeMall")) {
            OtherActivityUtil.toWXPayWebview(mContext, "金币商城", "https://h5p.app.example/appH5/kkmall/#/");
        }
    }

    /*金币兑换*/
    public void mineGoldExchange() {
        // Delegates, so a deferred call after log-in runs goldExchangeMall, not this method.
        goldExchangeMall();
    }

    /*社保缴费*/
    public void miniPaySocial() {
        // The flag is 1 when Alipay is installed and 0 otherwise; it is sent with the app's
        // version code and the platform string.
        int alipay = OtherTools.isInstallAlipay(mContext) ? 1 : 0;
        Call<SocialPayBean> call = RetrofitManager.getInstance2().create(News2Money.class).socialPay(OtherTools.getVersionCode(), "android", alipay);
        new OkhttpPost<SocialPayBean>(call).postRequest(new OkhttpPost.successResponse<SocialPayBean>() {
            @Override
            public void success(SocialPayBean bean) {
                // The dialog shows only for status 0 with a result; no login check is made first.
                if (bean.getStatus() == 0 && bean.getResult() != null) {
                    new DialogSocialPay(mContext, bean.getResult(), new DialogSocialPay.onClick() {
                        @Override
                        public void click(SocialPayBean.ResultBean.PayBean payBean) {
                        }
                    }).show();
                }
            }
        }, false);
    }

    /*看视频*/
    public void homeVideo() {
        start(BaiduVideoActivity.class);
    }

    /*看视频赚钱*/
    public void homeVideoMoney() {
        if (OtherTools.isLoginSuccess(mContext, "homeVideoMoney")) {
            Intent intent = new Intent(mContext, BaiduVideoActivity.class);
            intent.putExtra("type", "money");
            start(intent);
        }
    }

    /*论坛*/
    public void goForum() {
        if (OtherTools.isLoginSuccess(mContext, "goForum")) {
            // Needs a login, then asks EventManager to switch the pager to index 2 instead of
            // starting an activity.
            EventManager.setPagerItem(2);
        }
    }

    /*长辈模式 / 普通模式*/
    public void mineChengeModel() {
        // A missing value reads as 2, so the first tap on a fresh install stores 1.
        int model = (int) SPUtil.getUserParam("simple_model", 2);
        // Example: a stored 2 becomes 1 with the 普通模式 toast; 1, or any other value, becomes 2 with
        // the 长辈模式 toast, and listeners are told the new value.
        if (model == 2) {
            SPUtil.setUserParam("simple_model", 1);
            EventManager.setSimpleListener(1);
            OtherTools.shortToast("普通模式");
        } else {
            SPUtil.setUserParam("simple_model", 2);
            EventManager.setSimpleListener(2);
            OtherTools.shortToast("长辈模式");
        }
    }

    /*微信客服*/
    public void weChatService() {
        // Stops with a toast when the WeChat package is not installed, before any SDK call is
        // made.
        if (!OtherTools.isApplicationAvilible(mContext, "com.tencent.mm")) {
            OtherTools.shortToast("请安装微信后重试!");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = "YOUR_WX_CORP_ID";
        req.url = "YOUR_WX_KF_URL";
        // Opens the customer-service chat described by corpId and url through the WeChat SDK.
        api.sendReq(req);
    }

    /*创金合信基金小程序*/
    public void ftHexin() {
        // ftHexin and ftHexinV2 share one body; the flag picks the launch style.
        ftHexin(false);
    }

    /*创金合信基金小程序(单独进程)*/
    public void ftHexinV2() {
        ftHexin(true);
    }

    private void ftHexin(boolean v2) {
        // The deferred-call name follows the flag, so after log-in the same variant runs again.
        if (!OtherTools.isLoginSuccess(mContext, v2 ? "ftHexinV2" : "ftHexin")) {
            return;
        }
        User user = SPUtil.getUserInfo();
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", user.getId());
        // The phone is decrypted from its stored DES form before it is sent with the user id.
        map.put("tel", DES.decrypt(user.getTelphone()));
        // Posts the map as the request body to FT_HEXIN_URL, whose answer carries the mini
        // program's app id, path and query.
        Call<FtBean> call = RequestManager.creatBC().axFantan(FT_HEXIN_URL, OtherTools.getRequestBody(map));
        new OkhttpPost<FtBean>(call).postRequest(new OkhttpPost.successResponse<FtBean>() {
            @Override
            public void success(FtBean bean) {
                // Only state 200 with a result continues; anything else is dropped silently.
                if (bean.getState() != 200 || bean.getResult() == null) {
                    return;
                }
                FtBean.Result result = bean.getResult();
                HashMap<String, String> params = new HashMap<>();
                // path and query are added only when present, so a null never reaches the start
                // parameters.
                if (result.getPath() != null) params.put("path", result.getPath());
                if (result.getQuery() != null) params.put("query", result.getQuery());
                // V2 builds a request from KKConfig.FT_KANKAN and the app id with
                // setSingleProcess(true); the other branch passes the app id and params straight
                // to startApplet.
                if (v2) {
                    FinAppClient.INSTANCE.getAppletApiManager().startApplet(mContext,
                            IFinAppletRequest.Companion.fromAppId(KKConfig.FT_KANKAN, result.getAppId()).setStartParams(params).setSingleProcess(true), null);
                } else {
                    FinAppClient.INSTANCE.getAppletApiManager().startApplet(mContext, result.getAppId(), params, null);
                }
            }
        }, false);
    }
}
