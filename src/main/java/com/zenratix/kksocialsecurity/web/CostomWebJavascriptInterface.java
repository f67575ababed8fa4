/*
 * Connects JavaScript running in a WebView to native app features. Each @JavascriptInterface
 * method is a command the page can call: reading app, login, device or location details, opening
 * native screens and store pages, launching WeChat mini programs, or sharing links. Replies go
 * back through WebViewUtil.toJsValue in one of two forms: a full javascript: call to a page
 * function such as appToJs, or a value plus the name of the page callback. The WebView invokes
 * these methods on a background thread, so most of them post their work through
 * ThreadUtil.runOnUIThread before touching the WebView. Across calls, the shared state is the
 * activity, the web view and the timestamp that spaces out store-update requests.
 */
package com.zenratix.kksocialsecurity.web;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import com.mob.moblink.ActionListener;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.app.UpdateUtils;
import com.zenratix.kksocialsecurity.civil.CivilAffairsQuery;
import com.zenratix.kksocialsecurity.custom.KKTipDialog;
import com.zenratix.kksocialsecurity.custom.PersonalGoldInfo;
import com.zenratix.kksocialsecurity.entity.AppInfoBean;
import com.zenratix.kksocialsecurity.entity.AppToJsLoginBean;
import com.zenratix.kksocialsecurity.entity.AppVersionBean;
import com.zenratix.kksocialsecurity.entity.DeviceInfoBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.entity.shareUnknownBean;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.inter_face.CheckUpDate;
import com.zenratix.kksocialsecurity.inter_face.ForeignAccessImp;
import com.zenratix.kksocialsecurity.inter_face.ForeignToken;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.inter_face.WebGetLoginInfoListener;
import com.zenratix.kksocialsecurity.other_activity.GoldPrizeActivity;
import com.zenratix.kksocialsecurity.other_activity.GoldProfitActivity;
import com.zenratix.kksocialsecurity.other_activity.LoginActivity;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.thirdclass.UMShareActionImp;
import com.zenratix.kksocialsecurity.thirdclass.UMShareListenerImp;
import com.zenratix.kksocialsecurity.thirdclass.UmMiniProgramShare;
import com.zenratix.kksocialsecurity.utils.AppUtil;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.NetUtil;
import com.zenratix.kksocialsecurity.utils.NotifyUtil;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;
import com.zenratix.kksocialsecurity.video.BaiduVideoActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CostomWebJavascriptInterface {

    /**
     * Context for every intent, dialog, permission request and clipboard lookup; finishThisPage
     * closes it.
     */
    private Activity mActivity;
    /**
     * Destination of every reply to the page; apart from the null check in h5GetAppInfo, it is
     * used inside UI-thread runnables.
     */
    private WebView mWebView;

    public CostomWebJavascriptInterface(Activity activity, WebView webview) {
        this.mActivity = activity;
        this.mWebView = webview;
    }

    /**
     * Gson fills these public fields by JSON key name in shareBcWelfareUrl and shareUrl. Any key
     * the page leaves out stays null, and type must equal one of the two labels compared there for
     * anything to be shared.
     */
    static class BcWelfare{
        public String describe;
        public String imageUrl;
        public String title;
        public String type;
        public String url;
    }

    @JavascriptInterface
    public void finishThisPage() {
        Log.d("CostomWebJavascriptInterface", "JavaScript调用: finishThisPage");
        // Closes the hosting activity; nothing is sent back to the page.
        mActivity.finish();
    }

    /**
     * The reply is asynchronous: the page receives the version name and code as JSON through its
     * getAppVersion callback, not as a return value.
     */
    @JavascriptInterface
    public void getAppVersion() {
        Log.d("CostomWebJavascriptInterface", "JavaScript调用: getAppVersion");
        // The bridge call arrives on a WebView background thread, and WebView methods must run on
        // the UI thread, hence the hop.
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                String versionName = OtherTools.getVersionName();
                int versionCode = OtherTools.getVersionCode();
                AppVersionBean appVersionBean = new AppVersionBean(versionName, versionCode);
                String beanToJson = GsonUtil.getBeanToJson(appVersionBean);
                // Three-argument form, which passes a JSON value together with the page callback
                // name getAppVersion.
                WebViewUtil.toJsValue(mWebView, beanToJson, "getAppVersion");
            }
        });
    }

    @JavascriptInterface
    public void getLoginInfo() {
        Log.d("CostomWebJavascriptInterface", "JavaScript调用: getLoginInfo");
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The user is read from stored preferences on each call; null means nobody is
                // logged in.
                User user = SPUtil.getUserInfo();
                if (user != null) {
                    int id = user.getId();
                    // pwNumber is the telephone exactly as stored and hwNumber is the DES.decrypt
                    // result of the same value, so the page gets both forms; the name is decrypted
                    // the same way.
                    String pwNumber = user.getTelphone();
                    String hwNumber = DES.decrypt(user.getTelphone());
                    String photo = user.getPhoto();
                    String userName = DES.decrypt(user.getCus_name());
                    AppToJsLoginBean bean = new AppToJsLoginBean(id, pwNumber, hwNumber, photo, userName);
                    String beanToJson = GsonUtil.getBeanToJson(bean);
                    // Calls the page's appToJs function directly, with the JSON object literal as
                    // its argument.
                    WebViewUtil.toJsValue(mWebView, "javascript:appToJs(" + beanToJson + ")");
                } else {
                    // Not logged in: open the login screen and park a listener in EventManager,
                    // which receives the user once login reports back.
                    OtherActivityUtil.toOtherActivity(mActivity, LoginActivity.class);
                    EventManager.getWebGetLoginInfoListener(new WebGetLoginInfoListener() {
                        @Override
                        public void loginInfoListener(User user) {

                            int id = user.getId();
                            String pwNumber = user.getTelphone();
                            String hwNumber = DES.decrypt(user.getTelphone());
                            String photo = user.getPhoto();
                            String userName = DES.decrypt(user.getCus_name());
                            AppToJsLoginBean bean = new AppToJsLoginBean(id, pwNumber, hwNumber, photo, userName);
                            String beanToJson = GsonUtil.getBeanToJson(bean);
                            WebViewUtil.toJsValue(mWebView, "javascript:appToJs(" + beanToJson + ")");

                            // Clearing the listener makes this callback answer a single login; a
                            // later getLoginInfo call registers a fresh one.
                            EventManager.getWebGetLoginInfoListener(null);
                        }
                    });
                }
            }
        });
    }


    @JavascriptInterface
    public void hideSoftInput() {
        // Changes the window's soft-input mode to always hidden; the mode stays in effect for this
        // window until something sets it again.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Time in milliseconds of the last accepted checkNewVersion call. It starts at 0, so the first
     * call passes the 1500 ms gap test because epoch time is far larger.
     */
    private double currentTimeMillis;

    /**
     * 前往应用商店检查更新
     */
    @JavascriptInterface
    public void checkNewVersion() {
        // Hands EventManager a callback that shows any update message as a short toast; this
        // happens before the throttle check, so it runs even when the store is not opened.
        EventManager.getCheckUpDate(new CheckUpDate() {
            @Override
            public void check(String msg) {
                OtherTools.shortToast(msg);
            }
        });
        // Throttle: the store opens only if more than 1500 ms passed since the last accepted call.
        // For example, with a call accepted at 10000, a call at 10800 (gap 800) is ignored and the
        // mark stays at 10000. A call at 11600 (gap 1600) then opens the store and moves the mark.
        long currentTimeMillis = System.currentTimeMillis();
        double type = (double) currentTimeMillis - this.currentTimeMillis;
        if ((type > 1500)) {
            UpdateUtils.updateInMarket(mActivity);
            this.currentTimeMillis = currentTimeMillis;
        }

    }

    //返回首页
    @JavascriptInterface
    public void backToHomePage() {
        // Plain intent with no flags or extras, so ActivityGroup's declared launch mode decides
        // whether a new instance is stacked or an existing one is reused.
        Intent intent = new Intent(mActivity, ActivityGroup.class);
        mActivity.startActivity(intent);
    }

    /**
     * 判断是否打开通知
     */
    @JavascriptInterface
    public void checkNotifyOpen() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The result is a boolean, so the script text becomes isNotifyOpen(true) or
                // isNotifyOpen(false).
                boolean notificationEnabled = NotifyUtil.isNotificationEnabled(mActivity);

                WebViewUtil.toJsValue(mWebView, "javascript:isNotifyOpen(" + notificationEnabled + ")");
            }
        });
    }

    /**
     * 前往手机系统通知设置
     */
    @JavascriptInterface
    public void toOpenNotify() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The page is not told whether the user changed anything in the settings screen;
                // it has to call checkNotifyOpen again.
                NotifyUtil.gotoNotificationSetting(mActivity);
            }
        });
    }

    /**
     * H5前往小金库
     */
    @JavascriptInterface
    public void toPiggyBank() {
        // Login gate: without a stored user, open login and drop the request; it is not replayed
        // after login.
        User user = SPUtil.getUserInfo();
        if (user == null) {
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        // homeThree4 is a key that InvokeMethod resolves to a destination; MoneyCattle and
        // kkshHelper code 1029 use the same key.
        InvokeMethod.invokeHome(mActivity, "homeThree4");
    }

    /**
     * H5参加云闪付活动
     */
    @JavascriptInterface
    public void openUnionpay() {
        // Opens the store listing for a fixed package id through a market: URI; if no installed
        // app handles market: links, startActivity throws ActivityNotFoundException.
        Intent intentUp = new Intent(Intent.ACTION_VIEW);
        intentUp.setData(Uri.parse("market://details?id=com.unionpay"));
        mActivity.startActivity(intentUp);
    }


    /**
     * Nothing is launched until the user confirms the dialog; cancel does nothing.
     */
    @JavascriptInterface
    public void toMap(final String userName, final String path) {
        KKTipDialog dialog = new KKTipDialog(mActivity, new KKTipDialog.OnClickBtnListener() {
            @Override
            public void sure() {
                // Checks that the WeChat package is installed before building the request;
                // otherwise only a toast is shown.
                if (!OtherTools.isApplicationAvilible(mActivity, "com.tencent.mm")) {
                    OtherTools.shortToast("请安装微信后重试!");
                } else {
                    // The request opens the release build of the mini program named by userName at
                    // the given path.
                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = userName; // 填小程序原始id
                    req.path = path;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
            }

            @Override
            public void cancel() {

            }
        }, "取消", "同意", "看看生活请求打开微信小程序");
        dialog.show();

    }


    /**
     * 应用商店安装应用
     */
    @JavascriptInterface
    public void openAppMarket(String path) {
        String url = "market://details?id=" + path;
        Intent intentUp = new Intent(Intent.ACTION_VIEW);
        intentUp.setData(Uri.parse(url));
        mActivity.startActivity(intentUp);
    }

    /**
     * 监听分享弹出
     */
    @JavascriptInterface
    public void shareUnknownUrl(String json) {
        LogUtils.info("js2App:" + json);
        // json must supply the fields read through shareUnknownBean's url, title and description
        // getters. The share here always goes to the WeChat chat target, with the bundled
        // about_logo image.
        shareUnknownBean shareUnknownBean = GsonUtil.parseJsonToBean(json, com.zenratix.kksocialsecurity.entity.shareUnknownBean.class);
        new UMShareActionImp(mActivity, shareUnknownBean.getUrl(), R.drawable.about_logo, shareUnknownBean.getTitle(), shareUnknownBean.getDescription(), SHARE_MEDIA.WEIXIN, new UMShareListenerImp()).toShare();
    }

    /**
     * 看看生活H5 跳转微信小程序
     */
    @JavascriptInterface
    public void toSmallProgram(String userName, String endUrl) {
        OtherTools.smallProgram(mActivity, userName, endUrl);
    }

    /**
     * H5判断是否在APP打开
     */
    @JavascriptInterface
    public void isOpenInApp() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The inner quotes make the reply a JavaScript string literal, so the page's
                // isOpenInApp callback receives the text fm_in_kksh rather than an identifier.
                WebViewUtil.toJsValue(mWebView, "'fm_in_kksh'", "isOpenInApp");

            }
        });

    }

    /**
     * H5分享看看生活小程序
     */
    @JavascriptInterface
    public void shareSmallProgram(String userName, String path, String title, String des, String image32, String fullUrl) {
        // After the superclass handler runs on a share result, the page's backToApp function is
        // called.
        UmMiniProgramShare umShare = new UmMiniProgramShare(mActivity, userName, path, title, des, fullUrl, image32, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                /**
                 * 成功回调
                 */
                super.onResult(share_media);
                WebViewUtil.toJsValue(mWebView, "javascript:backToApp()");
            }
        });
        umShare.share();

    }

    //安鑫 小程序

    /**
     * userName 对应 finAppID
     */
    @JavascriptInterface
    public void ftSmallProgram(String userName) {
        // The applet is started with an empty start-parameter map; userName is the applet id
        // paired with KKConfig.FT_ANXIN in fromAppId.
        HashMap<String, String> params = new HashMap<String, String>();
        FinAppClient.INSTANCE.getAppletApiManager().startApplet(mActivity,
                IFinAppletRequest.Companion.fromAppId(KKConfig.FT_ANXIN, userName).setStartParams(params)
                , null);
    }


    /**
     * H5请求mobid
     */
    @JavascriptInterface
    public void getMobId(String path) {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Despite its name, path is a JSON object string: its keys become the scene
                // params, while the scene path itself is fixed to /kankan/a.
                HashMap<String, Object> objectObjectHashMap = GsonUtil.parseJsonToMap(path);
                Scene scene = new Scene();
                scene.path = "/kankan/a";
                scene.params = objectObjectHashMap;
                // On success, the returned object's toString goes to the page callback getMobId;
                // on error only a log line is written, so the page gets no reply.
                MobLink.getMobID(scene, new ActionListener() {
                    @Override
                    public void onResult(Object o) {
                        WebViewUtil.toJsValue(mWebView, o.toString(), "getMobId");
                        LogUtils.info("场景id:" + o);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.info("场景id错误:" + throwable.getMessage());
                    }
                });
            }
        });

    }

    /**
     * 摇钱树
     */
    @JavascriptInterface
    public void cashCow() {
        // Fixed-key shortcut into InvokeMethod, the same routing InvokeToApp does with a
        // page-supplied key.
        InvokeMethod.invokeHome(mActivity, "mineCenterBanner");
    }

    /**
     * 免费水果
     */
    @JavascriptInterface
    public void freeFruit() {
        InvokeMethod.invokeHome(mActivity, "homeThree1");
    }

    /**
     * 作为中转供其他H5跳转银联
     */
    @JavascriptInterface
    public void unionLogin(String path) {
        //查询登录状态
        Boolean loginSuccess = OtherTools.isLoginSuccess(mActivity, path);

        // isLoginSuccess is given path as its key; only when it returns true is the stored user
        // handed to SuccessNative.unionLogin, with an empty second argument.
        if (loginSuccess) {
            //银联登录打开网页
            new SuccessNative(mActivity).unionLogin(SPUtil.getUserInfo(), "", path);
        }


    }

    /**
     * 作为中转供其他H5跳转小金库
     */
    @JavascriptInterface
    public void toMineGold() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Retrofit's enqueue runs the request asynchronously, and on Android it delivers
                // onResponse and onFailure on the main thread by default, where startActivity is
                // called.
                Retrofit retrofitAlm = RetrofitManager.getInstance2();

                News2Money newsApi2_5 = retrofitAlm.create(News2Money.class);
                User user = SPUtil.getUserInfo();
                if (user == null) {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                // Points query for this user, keyed by id and the stored, not decrypted, telephone
                // value.
                Call<ResponseBody> call = newsApi2_5.getpersonintegrals(user.getId(), user.getTelphone());
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            try {
                                // A ResponseBody can be read once; string() consumes it.
                                String string = response.body().string();
                                PersonalGoldInfo fruitBean = GsonUtil.parseJsonToBean(string, PersonalGoldInfo.class);
                                // Only code 0 opens GoldProfitActivity; any other code, or a null
                                // parse result, leaves the user where they are with no message.
                                if (fruitBean != null && fruitBean.getCode() == 0) {
                                    PersonalGoldInfo.ResultBean result = fruitBean.getResult();
                                    Intent intent = new Intent(mActivity, GoldProfitActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The bundle is always attached, but totalScore is put only
                                    // when result is non-null, so the receiving screen may find it
                                    // missing.
                                    if (result != null) {
                                        bundle.putSerializable("totalScore", result);
                                    }
                                    intent.putExtra("bundle", bundle);
                                    mActivity.startActivity(intent);
                                }


                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {

                                // Non-2xx path: the error body is only logged.
                                LogUtils.info("错误:" + response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failure is only logged; the page hears nothing.
                        LogUtils.info("onFailure:" + t.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 作为中转供其他H5分享比财相关活动
     *
     * @param args
     */
    @JavascriptInterface
    public void shareBcWelfareUrl(String args) {
        LogUtils.info("分享比财活动链接:" + args);
        // args is JSON for BcWelfare; toString on a String returns the same string.
        BcWelfare shareUnknownBean = GsonUtil.parseJsonToBean(args.toString(), BcWelfare.class);

        User info = SPUtil.getUserInfo();
        // Login is checked before the parsed bean, so a logged-out user is sent to login even when
        // args did not parse.
        if (info == null) {
            //未登录，前往登录
            Intent intent = new Intent(mActivity, LoginActivity.class);
            mActivity.startActivity(intent);
            return;
        }

        if (shareUnknownBean == null) {
            return;
        }
        String type = shareUnknownBean.type;
        String title = shareUnknownBean.title;
        // Defaults replace only null values; an empty string from the page is kept as is.
        if (title == null) {
            title = "元旦红包大放送";
        }

        String describe = shareUnknownBean.describe;
        if (describe == null) {
            describe = "存款领现金，最高100元";
        }
        // type selects the target: 好友 shares to a WeChat chat, 朋友圈 to Moments, and any other value
        // shares nothing. In both branches the url is first rewritten by dealBcWefareUrl with the
        // current user and activity.
        if ("好友".equals(type)) {
            String bcWefareUrl = OtherTools.dealBcWefareUrl(shareUnknownBean.url, info, mActivity);

            new UMShareActionImp(mActivity, bcWefareUrl, R.drawable.about_logo, title, describe,
                    SHARE_MEDIA.WEIXIN, new UMShareListenerImp()).toShare();
        } else if ("朋友圈".equals(type)) {

            String bcWefareUrl = OtherTools.dealBcWefareUrl(shareUnknownBean.url, info, mActivity);
            new UMShareActionImp(mActivity, bcWefareUrl, R.drawable.about_logo, title, describe,
                    SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp()).toShare();
        }
    }

    /**
     * 作为中转供其他H5分享分享普通链接
     */
    @JavascriptInterface
    public void shareUrl(String args) {
        // Unlike shareBcWelfareUrl, parsing and the login check wait until the user confirms the
        // dialog, and no defaults are applied to null fields.
        KKTipDialog dialog = new KKTipDialog(mActivity, new KKTipDialog.OnClickBtnListener() {
            @Override
            public void sure() {
                BcWelfare welfare = GsonUtil.parseJsonToBean(args.toString(), BcWelfare.class);
                User info = SPUtil.getUserInfo();
                if (info == null) {
                    //未登录，前往登录
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                } else {

                    String type = welfare.type;
                    String title = welfare.title;
                    String describe = welfare.describe;

                    String url = welfare.url;
                    String imageUrl = welfare.imageUrl;

                    if ("好友".equals(type)) {

                        // Uses the page-supplied imageUrl instead of the bundled logo; a share
                        // result also calls the page's backToApp.
                        new UMShareActionImp(mActivity, url, imageUrl, title, describe,
                                SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                super.onResult(share_media);
                                WebViewUtil.toJsValue(mWebView, "javascript:backToApp()");
                            }
                        }).toShare();
                    } else if ("朋友圈".equals(type)) {

                        // Same as the chat branch, but targeting WEIXIN_CIRCLE.
                        new UMShareActionImp(mActivity, url, imageUrl, title, describe,
                                SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                super.onResult(share_media);
                                WebViewUtil.toJsValue(mWebView, "javascript:backToApp()");
                            }
                        }).toShare();
                    }
                }
            }

            @Override
            public void cancel() {

            }
        }, "取消", "确认", "看看生活将打开微信");
        dialog.show();


    }

    /**
     * 复制字段
     */
    @JavascriptInterface
    public void bcCopyBankNumber(String args) {
        // Copies the page-supplied text unchanged through AppUtil.copyValue.
        AppUtil.copyValue(mActivity, args);
    }

    @JavascriptInterface
    public void openUrl(String title, String url) {

        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Delegates to OtherActivityUtil.toWXPayWebview, with the title and url taken from
                // the page.
                OtherActivityUtil.toWXPayWebview(mActivity, title, url);
            }
        });
    }

    @JavascriptInterface
    public void openGjUrl(String title,String url) {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Builds the WXPayWebActivity intent directly, so that a money extra with a fixed
                // value travels alongside titlebarName and url.
                Intent intent = new Intent(mActivity, WXPayWebActivity.class);
                intent.putExtra("titlebarName", title);
                intent.putExtra("url", url);
                intent.putExtra("money", "国金");
                mActivity.startActivity(intent);
            }
        });
    }


    @JavascriptInterface
    public void foucsCattle(String wechatId) {
        // Without the WeChat package, only a toast is shown and nothing is copied.
        if (!OtherTools.isApplicationAvilible(mActivity, "com.tencent.mm")) {
            OtherTools.shortToast("请安装微信后重试!");
        } else {
            //获取系统剪贴板
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // The id is copied before WeChat opens, matching the toast that tells the user it
                // was copied.
                clipboard.setText(wechatId);
            }
            OtherTools.shortToast("微信号已复制!");

            // Explicit launch of WeChat's launcher activity; FLAG_ACTIVITY_NEW_TASK starts it in
            // its own task rather than on this activity's stack.
            Intent intentu = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intentu.addCategory(Intent.CATEGORY_LAUNCHER);
            intentu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentu.setComponent(cn);
            mActivity.startActivity(intentu);
        }
    }

    @JavascriptInterface
    public void invitationCattle(String args) {
    }

    @JavascriptInterface
    public void NewsCattle() {
        Intent intent = new Intent(mActivity, ActivityGroup.class);
        // The LuckDrawActivity extra is the only thing that distinguishes this launch from
        // backToHomePage.
        intent.putExtra("LuckDrawActivity", "LuckDrawActivity");
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void VideoCattle() {
        OtherActivityUtil.toOtherActivity(mActivity, BaiduVideoActivity.class);
    }

    @JavascriptInterface
    public void MoneyCattle() {
        InvokeMethod.invokeHome(mActivity, "homeThree4");
    }

    /**
     * @param name 这里的from对应InvokeMethod类中的from  对应会调用哪个页面
     */
    @JavascriptInterface
    public void InvokeToApp(String name) {
        // name is any key InvokeMethod.invokeHome understands; it is forwarded unchanged on the UI
        // thread.
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                InvokeMethod.invokeHome(mActivity, name);
            }
        });
    }


    @JavascriptInterface
    public void h5GetAppInfo() {
        // The null check runs on the bridge thread before posting, so without a WebView no reply
        // is sent at all.
        if (null == mWebView)
            return;
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                int versionCode = OtherTools.getVersionCode();
                // Version code plus fixed platform and app tags, delivered by calling the page's
                // h5GetAppInfo function directly.
                AppInfoBean appInfoBean = new AppInfoBean(versionCode, "android", "kksh");
                String beanToJson = GsonUtil.getBeanToJson(appInfoBean);
                WebViewUtil.toJsValue(mWebView, "javascript:h5GetAppInfo(" + beanToJson + ")");
            }
        });

    }

    /**
     * 获取部分信息
     * 设备品牌 device_brand (Build.BRAND)
     * 设备型号 device_model (Build.MODEL)
     * 手机系统指纹 build_fingerprint（Build.FINGERPRINT）
     * 固件版本名称 build_version_release(Build.VERSION.RELEASE)
     * 用户代理 user_agent（System.getProperty("http.agent")）
     */
    @JavascriptInterface
    public void getDeviceInfo() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // SDK_INT is converted to text, for example 33 becomes "33", so the JSON carries
                // it as a string; the http.agent property may be null.
                DeviceInfoBean bean = new DeviceInfoBean(Build.BRAND, Build.MODEL, Build.FINGERPRINT, "" + Build.VERSION.SDK_INT, Build.VERSION.RELEASE, System.getProperty("http.agent"));

                String json = GsonUtil.getBeanToJson(bean);
                LogUtils.info(json);
                WebViewUtil.toJsValue(mWebView, json, "getDeviceInfo");
            }
        });
    }

    /**
     * 获取部分信息
     * 设备品牌 device_brand (Build.BRAND)
     * 设备型号 device_model (Build.MODEL)
     * 手机系统指纹 build_fingerprint（Build.FINGERPRINT）
     * 固件版本名称 build_version_release(Build.VERSION.RELEASE)
     * 用户代理 user_agent（System.getProperty("http.agent")）
     * MAC地址 mac_address（NetUtil.getMac(MyApplication.sMyApplication)）
     * 广告ID advertising_id（OtherTools.getOaid()）
     */
    @JavascriptInterface
    public void getDevicePrivacyInfo() {

        // The reply is sent only from onSuccess; if the permission check fails, onFail does
        // nothing and the page's getDevicePrivacyInfo callback is never invoked.
        AppPermissionRequest.getInstanse().checkPermission(mActivity, new PermissionResult() {
            @Override
            public void onSuccess() {
                try {

                    // Any exception while collecting the MAC address or advertising id, or while
                    // building the reply, goes to the catch, which still answers with the basic
                    // fields and empty mac and oaid.
                    String mac = NetUtil.getMac(MyApplication.sMyApplication);
                    String oaid = OtherTools.getOaid();


                // The UUID is only logged; it is not part of the reply.
                String uuid = OtherTools.getUUID();

                LogUtils.info(uuid);
                DeviceInfoBean bean = new DeviceInfoBean(Build.BRAND, Build.MODEL, Build.FINGERPRINT, "" + Build.VERSION.SDK_INT, Build.VERSION.RELEASE, System.getProperty("http.agent"), mac,oaid);

                String json = GsonUtil.getBeanToJson(bean);

                LogUtils.info(json);

                WebViewUtil.toJsValue(mWebView, json, "getDevicePrivacyInfo");
                } catch (Exception e) {
                    e.printStackTrace();
                    DeviceInfoBean bean = new DeviceInfoBean(Build.BRAND, Build.MODEL, Build.FINGERPRINT, "" + Build.VERSION.SDK_INT, Build.VERSION.RELEASE, System.getProperty("http.agent"), "", "");
                    WebViewUtil.toJsValue(mWebView, GsonUtil.getBeanToJson(bean), "getDevicePrivacyInfo");
                }

            }

            @Override
            public void onFail() {

            }
        }, Manifest.permission.CHANGE_WIFI_MULTICAST_STATE);
    }

    /**
     * 获取部分信息
     * 经度longitude
     * 纬度latitude
     * 详细地址 address
     */
    @JavascriptInterface
    public void getDeviceGpsInfo() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Coarse-location permission is only checked here, never requested; without it the
                // page gets a reply whose position and address are empty.
                int i = ContextCompat.checkSelfPermission(MyApplication.sMyApplication, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (i == PackageManager.PERMISSION_GRANTED) {
                    double longitude = 0;//经度
                    double latitude = 0;//纬度
                    Location best = null;
                    LocationManager mLocationManager = ((LocationManager) MyApplication.sMyApplication.getSystemService(Context.LOCATION_SERVICE));
                    // Scans only enabled providers and keeps the cached fix with the smallest
                    // accuracy radius; for example, a gps fix at 8 m beats a network fix at 40 m.
                    // No fresh fix is requested, so a stale cached fix can be the one used.
                    List<String> providers = mLocationManager.getProviders(true);
                    for (String provider : providers) {
                        Location l = mLocationManager.getLastKnownLocation(provider);
                        if (l == null) {
                            continue;
                        }
                        if (best == null || l.getAccuracy() < best.getAccuracy()) {
                            best = l;
                        }
                    }

                    if (best != null) {
                        longitude = best.getLongitude();
                        latitude = best.getLatitude();


                        // Coordinates cross into the worker thread as strings and are parsed back
                        // with Double.valueOf; for example, 31.2304 round-trips unchanged.
                        String strLongitude = String.valueOf(longitude);//经度
                        String strLatitude = String.valueOf(latitude);//纬度
                        // Geocoder.getFromLocation blocks while it looks up the address, so it
                        // runs on a new thread; sendGpsInfo posts each reply back to the UI
                        // thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String address = "";//详细地址
                                Geocoder geocoder = new Geocoder(mActivity, Locale.getDefault());
                                try {
                                    // Latitude comes first, then longitude, and at most one result
                                    // is requested.
                                    List<Address> list = geocoder.getFromLocation(Double.valueOf(strLatitude), Double.valueOf(strLongitude), 1);
                                    if (list != null && list.size() > 0) {
                                        Address a = list.get(0);
                                        String adminArea = a.getAdminArea();//省
                                        String locality = a.getLocality();//城市
                                        String featureName = a.getFeatureName();//街道
                                        // Province, city and feature name are joined with no
                                        // separator.
                                        address = adminArea + locality + featureName;//地址拼接


                                        String json = gpsInfoJson(strLongitude, strLatitude, address);
                                        LogUtils.info(json);
                                        sendGpsInfo(json);


                                    } else {
                                        // No address found: the coordinates are still sent, with
                                        // an empty address.
                                        sendGpsInfo(gpsInfoJson(strLongitude, strLatitude, ""));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A geocoder exception discards the coordinates too and sends
                                    // all three fields empty.
                                    sendGpsInfo(gpsInfoJson("", "", ""));
                                }
                            }
                        }).start();
                    } else {
                        // No enabled provider had a cached fix.
                        WebViewUtil.toJsValue(mWebView, gpsInfoJson("", "", ""), "getDeviceGpsInfo");
                    }
                } else {
                    WebViewUtil.toJsValue(mWebView, gpsInfoJson("", "", ""), "getDeviceGpsInfo");
                }

            }
        });
    }

    /** The device fields with the given position and address, as getDeviceGpsInfo answers them. */
    private static String gpsInfoJson(String longitude, String latitude, String address) {
        // The nine-argument DeviceInfoBean takes longitude, latitude and address after the six
        // basic fields; with empty strings this gives the reply used by every failure branch.
        return GsonUtil.getBeanToJson(new DeviceInfoBean(Build.BRAND, Build.MODEL, Build.FINGERPRINT, "" + Build.VERSION.SDK_INT, Build.VERSION.RELEASE, System.getProperty("http.agent"), longitude, latitude, address));
    }

    /**
     * Posts a ready JSON reply to the page's getDeviceGpsInfo callback on the UI thread; the
     * geocoding thread cannot touch the WebView itself.
     */
    private void sendGpsInfo(final String json) {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                WebViewUtil.toJsValue(mWebView, json, "getDeviceGpsInfo");
            }
        });
    }

    @JavascriptInterface
    public void VibratorAction(long time) {

        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The page's numeric duration is passed unchanged to OtherTools.VibratorAction.
                OtherTools.VibratorAction(mActivity, time);
            }
        });
    }

    @JavascriptInterface
    public void kkshHelper(String help) {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // help must be non-null, since a switch on a null String throws
                // NullPointerException; codes not listed match no case and do nothing.
                switch (help) {
                    case "1022"://小金库
                        // Passes a callback to ForeignAccessImp for the stored user, which opens
                        // the 小金库 web screen once it receives a token.
                        new ForeignAccessImp(mActivity, SPUtil.getUserInfo()).getJdUrl(new ForeignToken() {
                            @Override
                            public void getForeignToken(String token) {
                                OtherActivityUtil.toJdWebview(mActivity, "小金库", token);
                            }
                        });
                        break;

                    case "1003"://我的奖品
                         // The prize screen opens only if the login check keyed by mineMyPrize
                         // returns true.
                         Boolean loginSuccess = OtherTools.isLoginSuccess(mActivity, "mineMyPrize");

                        if (loginSuccess) {
                            OtherActivityUtil.toOtherActivity(mActivity, GoldPrizeActivity.class);
                        }
                        break;
                    case "1004": //头条

                         // Checks login under the homeVideoMoney key and then opens the video
                         // screen with type money; code 1033 instead routes the same key through
                         // InvokeMethod.
                         Boolean loginSuccess2 = OtherTools.isLoginSuccess(mActivity, "homeVideoMoney");

                        if(loginSuccess2  ){
                        Intent intent = new Intent(mActivity, BaiduVideoActivity.class);
                        intent.putExtra("type", "money");
                        mActivity.startActivity(intent);

                        }

                        break;


                    case "1005": //每日签到
                        OtherActivityUtil.toGoldSign(mActivity);
                        break;

                    // Two codes share one destination through getAuth.
                    case "1009":
                    case "1002": //个人中心->我的权益
                        getAuth();
                        break;

                    case "1010":
                        // Opens CivilAffairsQuery with the integer extra fromtype set to 1.
                        Intent intent = new Intent(mActivity, CivilAffairsQuery.class);
                        intent.putExtra("fromtype", 1);
                        mActivity.startActivity(intent);
                        break;

                    // The remaining codes each map onto one InvokeMethod key; 1029 reaches the
                    // same homeThree4 key as MoneyCattle and toPiggyBank.
                    case "1023":
                        InvokeMethod.invokeHome(mActivity, "homeOne2");
                        break;

                    case "1024":
                        InvokeMethod.invokeHome(mActivity, "homeOne3");
                        break;

                    case "1025":
                        InvokeMethod.invokeHome(mActivity, "homeOne4");
                        break;

                    case "1026":
                        InvokeMethod.invokeHome(mActivity, "homeTwo3");
                        break;

                    case "1027":
                        InvokeMethod.invokeHome(mActivity, "homeTwo5");
                        break;

                    case "1028":
                        InvokeMethod.invokeHome(mActivity, "homeThree2");
                        break;


                    case "1029":
                        InvokeMethod.invokeHome(mActivity, "homeThree4");
                        break;

                    case "1030":
                        InvokeMethod.invokeHome(mActivity, "mineLucky");
                        break;

                    case "1032"://趣头条
                        InvokeMethod.invokeHome(mActivity, "homeTT");
                        break;

                    case "1033"://头条
                        InvokeMethod.invokeHome(mActivity, "homeVideoMoney");
                        break;

                    case "1031":
                        InvokeMethod.invokeHome(mActivity, "mineInvitationFriend");

                        break;

                }
            }
        });

    }

    private void getAuth() {
        // Shared target of kkshHelper codes 1002 and 1009.
        InvokeMethod.invokeHome(mActivity, "mineAuthList");
    }

}
