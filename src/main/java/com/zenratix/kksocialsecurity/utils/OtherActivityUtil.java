package com.zenratix.kksocialsecurity.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.zenratix.kksocialsecurity.custom.KKTipDialog;
import com.zenratix.kksocialsecurity.custom.PersonalGoldInfo;
import com.zenratix.kksocialsecurity.other_activity.Gold_MissionActivity;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.web.BiCaiWebActivity;
import com.zenratix.kksocialsecurity.web.CommonWhiteWebActivity;
import com.zenratix.kksocialsecurity.web.JDWebActivity;
import com.zenratix.kksocialsecurity.web.JsBridgeWebViewActivity;
import com.zenratix.kksocialsecurity.web.PDFWebActivity;
import com.zenratix.kksocialsecurity.web.SimpleWebActivity;
import com.zenratix.kksocialsecurity.web.WXPayWebActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherActivityUtil {
    /*跳转无参数activity*/
    public static void toOtherActivity(Context context, Class<? extends Activity> activity) {
        // No FLAG_ACTIVITY_NEW_TASK is added here or in the other launchers, so callers should
        // pass an Activity; Android refuses this start from most other contexts.
        context.startActivity(new Intent(context, activity));
    }

    /*跳转无参数activity 需要登录*/
    public static void toNeedLoginActivity(Context context, Class<? extends Activity> activity) {
        // The activity starts only when OtherTools.isLoginSuccess returns true, checked with an
        // empty second argument. Otherwise this method does nothing more itself.
        if (OtherTools.isLoginSuccess(context, "")) {
            context.startActivity(new Intent(context, activity));
        }
    }

    /*跳转交易支付Webview*/
    public static void toPayWebview(Context context, String title, String url) {
        // Every web launcher in this class uses the same two extra keys, titlebarName for the
        // title and url for the page. Renaming one key means changing all of them.
        Intent intent = new Intent(context, WXPayWebActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /*跳转 普通 Webview (不需要登录)*/
    public static void toNormalWebview(Context context, String title, String url) {
        // This opens the same WXPayWebActivity as toPayWebview and toWXPayWebview, with the same
        // extras. Only the method name is different.
        Intent intent = new Intent(context, WXPayWebActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /*跳转 普通白色 Webview (不需要登录)*/
    public static void toNormalWhiteWebview(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWhiteWebActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /*跳转 JsBridge Webview*/
    public static void toJsBridgeWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, JsBridgeWebViewActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /*跳转 链接Activity*/
    public static void toBCWebview(Context context, String title, String url) {
        Intent intent = new Intent(context, BiCaiWebActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /*跳转 微信支付 Activity*/
    public static void toWXPayWebview(Context context, String title, String url) {
        // These debug logs print the title and the full URL to logcat every time the method is
        // called.
        android.util.Log.d("OtherActivityUtil", "开始打开微信支付WebView");
        android.util.Log.d("OtherActivityUtil", "标题: " + title);
        android.util.Log.d("OtherActivityUtil", "URL: " + url);
        android.util.Log.d("OtherActivityUtil", "目标Activity: WXPayWebActivity");
        
        Intent intent = new Intent(context, WXPayWebActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        
        android.util.Log.d("OtherActivityUtil", "创建Intent成功，准备启动Activity");
        context.startActivity(intent);
        // startActivity only queues the launch and returns, so this log runs before the target
        // activity has been created.
        android.util.Log.d("OtherActivityUtil", "启动WXPayWebActivity成功");
    }

    /*跳转PDF
     * 工具类Activity*/
    public static void toPDFWebview(Context context, String title, String url) {
        Intent intent = new Intent(context, PDFWebActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void toJdWebview(Context context, String title, String url) {
        Intent intent = new Intent(context, JDWebActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /*跳转 简单的Activity*/
    public static void toSimpleWebview(Context context, String title, String url) {
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    /**
     * 按Uri跳转第三方应用（支付宝、微信需当天确认一次）
     *
     * @param context
     * @param uri
     */
    public static void toSpecialUri(final Context context, final String uri) {
        try {
            // Alipay links open straight away only when the stored day equals today. Any other
            // stored value, including the "" default on first use, shows the dialog instead.
            if (uri.startsWith("alipays://")) {
                final String date = TimeUtil.getDate();
                String smallAlipays = (String) SPUtil.getUserParam("smallAlipays", "");
                // The null check covers a stored value that is missing or cleared. With the ""
                // default, the comparison just fails and the dialog is shown.
                if (smallAlipays != null && date.equals(smallAlipays)) {
                    // The install check runs before startActivity, so a missing Alipay app gives a
                    // toast instead of an ActivityNotFoundException.
                    if (OtherTools.isInstallAlipay(context)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        context.startActivity(intent);
                    } else {
                        OtherTools.shortToast("请安装支付宝后重试!");
                    }
                } else {
                    // The dialog callbacks run after this method has returned, so the surrounding
                    // try/catch does not cover them.
                    KKTipDialog tipDialog = new KKTipDialog(context, new KKTipDialog.OnClickBtnListener() {

                        @Override
                        public void sure() {
                            if (OtherTools.isInstallAlipay(context)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                context.startActivity(intent);
                            } else {
                                OtherTools.shortToast("请安装支付宝后重试!");
                            }
                            // The day is saved whenever the user confirms, even if Alipay is
                            // missing and only the toast was shown. The dialog is then skipped for
                            // the rest of that day.
                            SPUtil.setUserParam("smallAlipays", date);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, "取消", "同意", "看看生活请求打开支付宝");
                    tipDialog.show();
                }

            } else if (uri.startsWith("weixin://")) {
                // WeChat follows the same once-a-day rule but stores the day under its own key,
                // smallProgramTime. Confirming one app does not skip the other app's dialog.
                final String date = TimeUtil.getDate();
                String smallProgramTime = (String) SPUtil.getUserParam("smallProgramTime", "");
                if (smallProgramTime != null && date.equals(smallProgramTime)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    context.startActivity(intent);
                } else {
                    KKTipDialog tipDialog = new KKTipDialog(context, new KKTipDialog.OnClickBtnListener() {
                        @Override
                        public void sure() {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                context.startActivity(intent);
                                // The day is saved only after startActivity succeeds. If the
                                // launch fails, the user is asked again next time.
                                SPUtil.setUserParam("smallProgramTime", date);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                OtherTools.shortToast("请安装微信后重试!");
                            }
                        }

                        @Override
                        public void cancel() {
                        }
                    }, "取消", "同意", "看看生活请求打开微信");
                    tipDialog.show();
                }
            } else {
                // Any other scheme is opened directly. If no app handles it, startActivity throws,
                // and the catch below handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                context.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The toast is chosen by URI prefix, so other schemes only get logged. This block only
            // sees exceptions thrown before the method returns.
            if (uri.startsWith("alipays://")) {
                OtherTools.shortToast("请安装支付宝后重试!");
            } else if (uri.startsWith("weixin://")) {
                OtherTools.shortToast("请安装微信后重试!");
            }
            LogUtils.info("toSpecialUri:" + e.getMessage());
        }
    }

    /**
     * 打开拨号界面
     *
     * @param telephone
     */
    public static void openTelphone(Context context, String telephone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone)));
    }


    /**
     * 跳转浏览器
     *
     * @param context
     * @param url
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Any app that handles the URI's scheme can respond, not only a browser. startActivity
        // throws ActivityNotFoundException when none does.
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 打开第三方应用
     *
     * @param pgk
     */
    public static void openThirdApp(Context context, String pgk) {
        PackageManager packageManager = context.getPackageManager();
        // getLaunchIntentForPackage returns null when the package has no launcher activity or is
        // not visible to this app.
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(pgk);
        context.startActivity(launchIntentForPackage);
    }

    /**
     * 跳转应用设置
     *
     * @param context
     */
    public static void openAppSetting(Context context, String pgk) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with the given package name tells the system which app's details screen
        // to open.
        Uri uri = Uri.fromParts("package", pgk, null);
        intent.setData(uri);
        context.startActivity(intent);
    }


    /**
     * 前往赚金币
     */
    public static void toGoldSign(Context context) {
        // The login check passes mineEarnGold as its second argument. If it returns false, nothing
        // is requested.
        if (!OtherTools.isLoginSuccess(context, "mineEarnGold")) {
            return;
        } else {
            News2Money news2Money = RetrofitManager.getInstance2().create(News2Money.class);
            // The user id and phone number are read from the stored user info when the request is
            // built.
            news2Money.getpersonintegrals(SPUtil.getUserInfo().getId(), SPUtil.getUserInfo().getTelphone())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Only a 2xx response with no error body counts as success. Anything
                            // else goes to the else branch and is only logged.
                            if (response.isSuccessful() && response.errorBody() == null) {
                                try {
                                    // ResponseBody.string() reads the body and consumes it, so it
                                    // can be read only once.
                                    PersonalGoldInfo personalGoldInfo = GsonUtil.parseJsonToBean(response.body().string(), PersonalGoldInfo.class);

                                    // The mission screen opens only when the parsed code is 0.
                                    // Other codes, or a body that parses to null, leave the user
                                    // where they are with no message.
                                    if (personalGoldInfo != null && personalGoldInfo.getCode() == 0) {
                                        PersonalGoldInfo.ResultBean result = personalGoldInfo.getResult();

                                        Intent intent = new Intent(context, Gold_MissionActivity.class);
                                        // If result is null the screen still opens, but without
                                        // the totalScore extra.
                                        if (result != null) {
                                            intent.putExtra("totalScore", result.getTotalScore());
                                        }

                                        context.startActivity(intent);
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    // On an unsuccessful response, the error body is read and
                                    // logged, and nothing else happens.
                                    LogUtils.info("错误:" + response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Network or conversion failures are only logged, and no screen is
                            // opened.
                            LogUtils.info("onFailure:" + t.getMessage());
                        }
                    });
        }
    }

}
