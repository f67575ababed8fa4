package com.zenratix.kksocialsecurity.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.mop.plugins.apis.webrtc.WebRTCPlugin;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.ad.AdCsjInitBack;
import com.zenratix.kksocialsecurity.ad.AdHolder;
import com.zenratix.kksocialsecurity.entity.AdOnlineBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.fantai.CustomApi;
import com.zenratix.kksocialsecurity.fantai.WxPayApi;
import com.zenratix.kksocialsecurity.fragment.HomeFragmentModelImp;
import com.zenratix.kksocialsecurity.fragment.MineFragmentModelImp;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.mob.MobPushBean;
import com.zenratix.kksocialsecurity.utils.DownLoadVideoUtils;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

/**
 * Start-up steps of the app: SDK start (after consent), the splash/ad configuration (fetched now,
 * used on the next launch), push payloads and the automatic log-in of the stored user.
 */
public class AppStartUtil {

    /*MMKV 中的广告配置*/
    public static final String KEY_AD_ONLINE = "ad_online_bean";
    public static final String KEY_SHOW_AD_SPLASH = "showAdSplash";
    public static final String KEY_CHOOSE_AD = "chooseAd";

    private static boolean extraSdkStarted;

    /**
     * Starts the third-party SDKs: the mini-program host gets the app's own APIs, and the ad SDKs
     * (穿山甲 and 快手) start with the ids of the online configuration. Called by the main page,
     * which is only reached after consent; a second call does nothing.
     */
    public static synchronized void initExtraSdk() {
        if (extraSdkStarted) {
            return;
        }
        extraSdkStarted = true;
        // 小程序调用的原生 api
        FinAppClient.INSTANCE.getExtensionApiManager().registerApi(new CustomApi(MyApplication.sMyApplication));
        FinAppClient.INSTANCE.getExtensionApiManager().registerApi(new WxPayApi(MyApplication.sMyApplication));
        FinAppClient.INSTANCE.getExtensionApiManager().registerApi(new WebRTCPlugin(MyApplication.sMyApplication));
        AdHolder.getInstance().initCsjAd(new AdCsjInitBack() {
            @Override
            public void success() {
                LogUtils.info("穿山甲初始化成功");
            }

            @Override
            public void fail(int code, String msg) {
                LogUtils.info("穿山甲初始化失败:" + code + msg);
            }
        });
        AdHolder.getInstance().initKuaiShou();
    }

    /**
     * Fetches the splash and ad configuration (WellcomeActivity reads what is stored on the next
     * launch) and the AI guide videos, and stores the device id the reports (ReportUtil) send.
     * The open time the home guide counts its frequency from (AiVideoUtils.is48Hour) is stored
     * when unset.
     */
    public static void initConfig() {
        new HomeFragmentModelImp(MyApplication.sMyApplication).getSplashAndAdIndex();
        DownLoadVideoUtils.downLoadVideo();
        if ((Long) SPUtil.getUserParam("first_open_time", 0L) == 0L) {
            SPUtil.setUserParam("first_open_time", System.currentTimeMillis());
        }
        SPUtil.setMMValue("xmly_oaid", OtherTools.getOaid());
    }

    /**
     * The online ad ids (MMKV "ad_online_bean"), or null before the first configuration arrived.
     */
    public static AdOnlineBean getAdOnlineBean() {
        String json = (String) SPUtil.getMMValue(KEY_AD_ONLINE, "");
        if (json == null || json.equals("")) {
            return null;
        }
        try {
            return GsonUtil.parseJsonToBean(json, AdOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Which splash to show: 1 the 穿山甲 splash, 2 the ad network chosen by "chooseAd", anything
     * else the app's own splash. Until a configuration arrived, the own splash.
     */
    public static int showAdSplash() {
        return (int) SPUtil.getMMValue(KEY_SHOW_AD_SPLASH, 0);
    }

    /**
     * The push payload the launching intent carries (extras "contentId" and "content", as set on
     * a push notification), as MobPushBean JSON; null when the app was not opened from a push.
     * The launch page is exported: from API 34, where the system tells who started it, a launch
     * by another app carries no payload.
     */
    public static String getPushJson(Context context) {
        if (!(context instanceof Activity)) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && ((Activity) context).getLaunchedFromUid() != Process.myUid()) {
            return null;
        }
        Intent intent = ((Activity) context).getIntent();
        if (intent == null) {
            return null;
        }
        String content = intent.getStringExtra("content");
        if (content == null || content.equals("")) {
            return null;
        }
        String contentId = intent.getStringExtra("contentId");
        return GsonUtil.getBeanToJson(new MobPushBean(contentId == null ? "" : contentId, content));
    }

    /**
     * Runs a push payload (MobPushBean JSON): contentId "0" opens content as a web page, "2" runs
     * it as a home method, "3" opens it through union login (after log-in). Null or unreadable
     * payloads do nothing.
     */
    public static void dealPushEvent(Context context, String pushJson) {
        if (pushJson == null || pushJson.equals("")) {
            return;
        }
        MobPushBean bean;
        try {
            bean = GsonUtil.parseJsonToBean(pushJson, MobPushBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (bean == null || bean.getContent() == null || bean.getContent().equals("")) {
            return;
        }
        String content = bean.getContent();
        String contentId = bean.getContentId() == null ? "" : bean.getContentId();
        LogUtils.info("推送:" + pushJson);
        switch (contentId) {
            case "0":
                OtherActivityUtil.toWXPayWebview(context, "", content);
                break;
            case "2":
                InvokeMethod.invokeHome(context, content);
                break;
            case "3":
                if (OtherTools.isLoginSuccess(context, content)) {
                    new SuccessNative(context).unionLogin(SPUtil.getUserInfo(), "", content);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Logs the stored user in again on start: the daily gold sign-in listener gets the user and
     * the civil token (Constans.TOKEN) is fetched for him.
     * Then the push payload the app was opened with, if any, is run.
     */
    public static void autoLogin(Activity activity, String pushJson) {
        User user = SPUtil.getUserInfo();
        if (user != null) {
            EventManager.setGoldSignUserListener(user);
            new MineFragmentModelImp(activity, user).reFlash();
        }
        dealPushEvent(activity, pushJson);
    }
}
