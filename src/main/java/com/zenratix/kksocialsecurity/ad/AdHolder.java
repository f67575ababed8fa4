/*
 * Lazily created singleton that starts two ad SDKs for the application: TTAdSdk through initCsjAd
 * and KsAdSDK through initKuaiShou. Both methods read their app ID from
 * AppStartUtil.getAdOnlineBean() and use a placeholder string when that returns null. initCsjAd
 * gets its config from buildConfig, calls init and then start, and passes the start result to the
 * caller's AdCsjInitBack. The KsAdSDK result is only logged. Each SDK gets a custom controller
 * whose overridden hooks all answer false or null to questions about device data.
 */
package com.zenratix.kksocialsecurity.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.zenratix.kksocialsecurity.app.AppStartUtil;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.entity.AdOnlineBean;
import com.zenratix.kksocialsecurity.utils.LogUtils;

import java.util.List;

public class AdHolder {

    private static AdHolder instance = null;

    /**
     * Double-checked creation: the second null check inside the lock stops a thread that waited on
     * the lock from building another instance after the first thread has finished.
     */
    public static AdHolder getInstance() {
        if (instance == null){
            synchronized (AdHolder.class){
                if (instance == null){
                    instance = new AdHolder();
                }
            }
        }
        return instance;
    }

    private AdHolder(){

    }

    //初始化穿山甲
    public void initCsjAd(AdCsjInitBack adCsjInitBack){
        // The config has to be registered through init before start is called; start then reports
        // its outcome only through the callback below.
        TTAdSdk.init(MyApplication.sMyApplication, buildConfig());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                LogUtils.info("穿山甲初始化:success");
                // adCsjInitBack is called without a null check, so callers of initCsjAd must pass
                // a non-null callback.
                adCsjInitBack.success();
            }

            @Override
            public void fail(int i, String s) {
                LogUtils.info(i + ":穿山甲初始化:fail:" + s);
                // The SDK's failure code and message are passed on unchanged so the caller can
                // react to them.
                adCsjInitBack.fail(i, s);
            }

        });
    }

    //初始化快手
    public void initKuaiShou(){
        AdOnlineBean adOnlineBean = AppStartUtil.getAdOnlineBean();
        // With no online bean, the placeholder ID goes to the SDK unchanged.
        String ksAppId = adOnlineBean != null ? adOnlineBean.getKsAppId() : "YOUR_KS_APP_ID";
        KsAdSDK.init(MyApplication.sMyApplication, new SdkConfig.Builder().appId(ksAppId)
                .appName("看看生活")
                .showNotification(true)
                .debug(false)
                .customController(new KsCustomController() {
                    // Every hook of this controller refuses access: each boolean returns false and
                    // each identifier or package getter returns null.
                    @Override
                    public boolean canReadLocation() {
                        return false;
                    }

                    @Override
                    public boolean canUseMacAddress() {
                        return false;
                    }

                    @Override
                    public boolean canUseNetworkState() {
                        return false;
                    }

                    @Override
                    public boolean canUseOaid() {
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean canReadInstalledPackages() {
                        return false;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public String getAndroidId() {
                        return null;
                    }

                    @Override
                    public String[] getImeis() {
                        return null;
                    }

                    @Override
                    public String getMacAddress() {
                        return null;
                    }

                    @Override
                    public List<String> getInstalledPackages() {
                        return null;
                    }
                })
                .setStartCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        // The start outcome is only logged, so callers of initKuaiShou cannot
                        // learn whether startup succeeded.
                        LogUtils.info("快手:onSuccess");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // SDK初始化失败
                        LogUtils.info("快手onFail:" + code + msg);
                    }
                })
                .build());
    }

    //穿山甲配置
    private static TTAdConfig buildConfig() {
        AdOnlineBean adOnlineBean = AppStartUtil.getAdOnlineBean();
        // Same fallback as initKuaiShou: with no online bean, the placeholder ID is used.
        String csjAppId = adOnlineBean != null ? adOnlineBean.getCsjAppId() : "YOUR_CSJ_APP_ID";
        return new TTAdConfig.Builder()
                .appId(csjAppId)
                .allowShowNotify(true)//是否允许sdk展示通知栏提示
                .debug(false)//关闭穿山甲日志
                .directDownloadNetworkType(4, 5, 6)
                .supportMultiProcess(false)//是否支持多进程，true支持
                .customController(new TTCustomController() {
                    // Each overridden hook returns false or null, so the SDK is refused Wi-Fi
                    // state, Android ID, phone state, IMEI, OAID and MAC address.
                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public String getDevImei() {
                        return null;
                    }

                    @Override
                    public String getAndroidId() {
                        return null;
                    }

                    @Override
                    public String getDevOaid() {
                        return null;
                    }

                    @Override
                    public String getMacAddress() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }
                }).build();
    }


}
