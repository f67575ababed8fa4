/*
 * Runs a full-screen WebView page and answers its JavaScript calls with native phone features:
 * camera and gallery capture, ID-card and bank-card OCR, face photos, contact picking, QR
 * scanning, WeChat sharing and account binding. onCreate reads the url and title from the
 * launching intent, builds the WebView and loads the page. The page calls methods on the "android"
 * bridge object, which ask for a permission and then start another screen with a request code.
 * onActivityResult matches that code, checks the returned data and sends JSON back through
 * WebViewUtil.toJsValue to a named page function. Fields such as ocrFlag, bean, imageUri,
 * localCamera, photoUrl and mUploadCallbackAboveL carry state from each request to its result, so
 * they must be set before the other screen returns.
 */
package com.zenratix.kksocialsecurity.web;

import android.Manifest;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.idcard.TFieldID;
import com.idcard.TengineID;
import com.evrozo.android.activity.CameraActivity;
import com.evrozo.engine.InfoCollection;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.activity.TakePhotoCameraActivity;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.auth.AuthB31Activity;
import com.zenratix.kksocialsecurity.civil.utils.OtherUtils;
import com.zenratix.kksocialsecurity.custom.Dialog_WeiXinShare_Tip;
import com.zenratix.kksocialsecurity.custom.ExtendedWebView;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.dialog.EleActivityDialog;
import com.zenratix.kksocialsecurity.entity.BXBankBean;
import com.zenratix.kksocialsecurity.entity.BankBean;
import com.zenratix.kksocialsecurity.entity.H5BindWxBean;
import com.zenratix.kksocialsecurity.entity.H5ContactinfoBean;
import com.zenratix.kksocialsecurity.entity.OcrToH5Bean;
import com.zenratix.kksocialsecurity.entity.OctoberActivityBean;
import com.zenratix.kksocialsecurity.entity.OpenOcrEventBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.People;
import com.zenratix.kksocialsecurity.entity.PhotoPickBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.entity.ValidateBindResult;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.other_activity.CustomScanActivity;
import com.zenratix.kksocialsecurity.other_activity.GoldProfitActivity;
import com.zenratix.kksocialsecurity.other_activity.PhotoPickerActivity;
import com.zenratix.kksocialsecurity.pay_security.BottomDialog;
import com.zenratix.kksocialsecurity.thirdclass.UMAuthListenerImp;
import com.zenratix.kksocialsecurity.thirdclass.UMShareActionImp;
import com.zenratix.kksocialsecurity.thirdclass.UMShareListenerImp;
import com.zenratix.kksocialsecurity.thirdclass.UmMiniProgramShare;
import com.zenratix.kksocialsecurity.utils.Base64;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.CodeStateEnum;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GpsUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.ImageUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.NumberUtil;
import com.zenratix.kksocialsecurity.utils.OCR;
import com.zenratix.kksocialsecurity.utils.OCRUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;
import com.zenratix.kksocialsecurity.utils.VerifyID;
import com.zenratix.silentliveface.EngineWrapper;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses members inherited from BasicActivity, such as setWindows, setAndroidNativeLightStatusBar
 * and the news2Money request service that the share, award and bind calls below post through.
 */
public class WXPayWebActivity extends BasicActivity {


    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.my_titlebar)
    RelativeLayout mMyTitlebar;
    @BindView(R.id.about_return)
    TextView mAboutReturn;
    private String url;
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    /**
     * Not bound by ButterKnife. initWebView creates it with the application context and places it
     * inside frame_layout. onDestroy destroys it and sets it to null.
     */
    ExtendedWebView mPayWebView;
    /**
     * Set only by browseTaskActivtiy. Each call replaces the previous task and timer, so onRestart
     * can cancel only the most recent countdown.
     */
    private TimerTask mTask;
    private Timer mTimer;
    private String name;
    /**
     * Holds the image url from the page while the storage permission prompt is showing, so the
     * success callback can still read it after the bridge method has returned.
     */
    private String mDownLoadImage;
    private int inputType = 2;//文件选择类型  2图片  3图片和视频
    /**
     * Set by h5Media for camera capture to the file the camera app should write into. chooseAbove
     * falls back to it when the returned intent carries no uri.
     */
    private Uri imageUri;
    /**
     * Written on the UI thread just before PhotoTask starts and read by its background step. A
     * second gallery result arriving before the task ends would replace it.
     */
    private String photoUrl;
    /**
     * Written by PhotoTask.doInBackground and read in onPostExecute. The AsyncTask ordering makes
     * the write visible before the read.
     */
    private String mPhotoBase64;
    private MyProgressDialog mProgressDialog;
    /**
     * Set by the OCR and photo openers before the camera or gallery starts: 1 means the front
     * side, 2 the back side. The result handlers read it later, and any value other than 1 takes
     * the back-side branch.
     */
    private int ocrFlag;
    /**
     * File path returned by OCRUtils.openLocalCamera. The CAMERA_FACE_CODE result runs face
     * detection on this path and then compresses the same file.
     */
    private String localCamera;
    /**
     * Created on the first face-camera result and reused afterwards. onDestroy releases it.
     */
    private EngineWrapper mEngineWrapper;
    private Intent mIntent;
    /**
     * Copy of the launching intent's flags. onKeyDown compares the whole value with 1000 to decide
     * whether to reopen ActivityGroup before finishing.
     */
    private int mFlags;
    /**
     * These request codes and the static REQUEST_CODE (100), PHOTO_REQUEST_CODE (120) and the
     * literal 605 must stay distinct. onActivityResult picks its branch by them. Several checks
     * also require the result code to equal the request code, for example 993 for the face screen.
     */
    private final int PHOTO_CODE_RETURN = 992;//图库的返回
    private final int FACE_CODE_RETURN = 993;//人脸识别的返回码
    private final int OCR_ONLINE_RETURN = 990;//在线识别OCR的返回码
    private final int FACE_DETECT_CODE = 991;//人脸快识别的返回码
    private final int OCR_CAMERA_RETURN = 994;//视频OCR的返回码,也是普通OCR的返回码
    private final int OCR_CAMERA_EVENT_RETURN = 1994;//视频OCR带事件的返回码
    private final int SCAN_CODE = 996;//扫码的返回值
    private final int OCR_CODE = 995;//本地OCR的返回码

    private final int CONTACTS_INFO_CODE = 998;//获取通讯录的返回码
    private final int CAMERA_FACE_CODE = 899;//获取相机人脸的返回码
    /**
     * The default is replaced in dealIntent by OtherTools.getReturnTag(). Only the exact value
     * "1002" lets the title-bar back button walk the WebView history; any other value finishes the
     * activity at once.
     */
    private String returnConfig = "1002";
    //5.0返回监听
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Kept so the video-permission callback, which runs after onShowFileChooser has returned, can
     * still read the accept types.
     */
    private WebChromeClient.FileChooserParams mParams;
    /**
     * Options parsed from the page's JSON in openOcrFrontEvent and openOcrBackEvent. Nothing here
     * clears it, so once set it also steers later non-event OCR results into the event-style
     * branches and statistics names.
     */
    private OpenOcrEventBean bean;
    /**
     * Activity-level copy of the chooser's multiple-selection mode. h5Media reads it to choose
     * PhotoPickerActivity, and chooseAbove or the cancel path resets it to false.
     */
    private boolean multiple;
    /**
     * Set to false when the media choice sheet opens and to true as soon as an option is tapped.
     */
    private boolean mIsCliick;
    private static final int REQUEST_CODE = 100;//选择媒体的请求码
    private static final int PHOTO_REQUEST_CODE = 120;//多选图片的请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must run before dealIntent, because dealIntent
        // writes to the bound title views. initWebView must run before loadUrl, because
        // mPayWebView is only created there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_web);
        ButterKnife.bind(this);
        setWindows("#FF086cd6");

        // 启用WebView调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets desktop developer tools inspect every WebView in the process on KitKat and
            // newer. There is no build-type check around it.
            WebView.setWebContentsDebuggingEnabled(true);
            android.util.Log.d("WXPayWebActivity", "WebView调试已启用");
        }
        dealIntent();
        initWebView();
        mPayWebView.loadUrl(url);//加载Html页面
    }

    /**
     * Reads the page url and title from the launching intent. A missing or empty title hides the
     * whole title bar; otherwise the title is shown as text.
     */
    private void dealIntent() {
        mIntent = getIntent();
        mFlags = mIntent.getFlags();
        url = mIntent.getStringExtra("url");
        name = mIntent.getStringExtra("titlebarName");
        if (name != null && !name.isEmpty()) {
            mTitlebarName.setText(name);
        } else {
            mMyTitlebar.setVisibility(View.GONE);
        }
        /*url返回状态根据地址判断*/
        returnConfig = OtherTools.getReturnTag();
        // Runs after the title check, so for this one title the bar is hidden and the status bar
        // turns black, replacing the colour set in onCreate.
        if ("养老钱包".equals(name)) {
            //这个页面不需要标题
            mMyTitlebar.setVisibility(View.GONE);
            setWindows("#000000");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (name != null && name.equals("金币兑换")) {
            mPayWebView.reload();
        }
    }

    private void initWebView() {
        // Built in code rather than declared in the layout, so frame_layout is emptied first and
        // then holds this single view.
        mPayWebView = new ExtendedWebView(MyApplication.sMyApplication);
        frame_layout.removeAllViews();
        frame_layout.addView(mPayWebView);

        WebSettings settings = mPayWebView.getSettings();
        mPayWebView.requestFocusFromTouch();
        // Fixes text scaling at 100 percent so the page layout does not follow the system
        // font-size setting.
        settings.setTextZoom(100);

        settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        // Allows audio and video to start from script without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false); // 支持播放视频

        // 设置WebView以提高性能
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);


        // 支持内容重新布局
        settings.setUseWideViewPort(true);
        // Together with wide-viewport support, the page is laid out at its declared viewport width
        // and then zoomed out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false); // 不支持缩放

        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // SINGLE_COLUMN asks WebView to reflow content into one column where it can.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        // LOAD_NO_CACHE makes every load go to the network, so pages such as the reloaded exchange
        // page always show fresh data.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true); // 设置webview支持localstorage
        settings.setNeedInitialFocus(true);
        //允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持加载图片
        settings.setLoadsImagesAutomatically(true);
        //utf-8编码
        settings.setDefaultTextEncodingName("utf-8");
        /*设置https图片不显示的问题*/
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an https page show some http sub-resources such as images
            // instead of blocking them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Downloads are not saved by the app. The url goes to whichever app handles ACTION_VIEW,
        // and startActivity throws ActivityNotFoundException if none does.
        mPayWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        //长按图片下载图片
        mPayWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true at the end consumes every long press, so the default long-press
                // handling does not run even when no image was hit.
                WebView.HitTestResult hitTestResult = ((WebView) view).getHitTestResult();
                if (hitTestResult != null) {
                    //5和8是图片
                    int type = hitTestResult.getType();
                    // Only plain images and images inside links are saved. For both types
                    // getExtra() returns the image url.
                    if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        //获取点击图片的地址
                        String extra = hitTestResult.getExtra();
                        // Glide's submit().get() blocks until the bitmap is ready, so the fetch
                        // and save run on a worker thread. Any load or save failure is caught and
                        // only printed.
                        ThreadUtil.runOnSubThread(new Runnable() {
                            @Override
                            public void run() {
                                //通过Glide加载图片
                                Bitmap bitmap = null;
                                try {
                                    bitmap = Glide.with(WXPayWebActivity.this).
                                            asBitmap().
                                            load(extra).
                                            centerCrop().
                                            submit().get();
                                    OtherUtils.saveImageBitmap(bitmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                return true;
            }
        });
        mPayWebView.setWebViewClient(new CostomWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url1) {
                // A null url returns false, which lets WebView handle the load itself.
                if (url1 == null) {
                    return false;
                }
                LogUtils.info("webview:" + url1);
                try {
                    // Urls whose scheme WebViewUtil accepts leave the WebView and go to the
                    // matching system app. If startActivity throws because no app handles the
                    // scheme, true is still returned so WebView does not try to load the url
                    // itself.
                    if (WebViewUtil.isSupportScheme(url1)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url1));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    LogUtils.info("webview错误:" + e.getMessage());
                    return true;
                }
                // All other urls fall through to CostomWebViewClient's own rule.
                return super.shouldOverrideUrlLoading(view, url1);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {//证书错误时停止加载
                // On any certificate error the load is cancelled, so the page stops loading and
                // nothing is shown from that response.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url1) {
                // Runs after every completed page load, including later navigations inside the
                // same WebView, so each injection below repeats for each page.
                super.onPageFinished(view, url1);
                // 添加调试日志
                android.util.Log.d("WXPayWebActivity", "页面加载完成: " + url1);
                android.util.Log.d("WXPayWebActivity", "页面标题: " + name);

                // The user's details go to the opened site's pages only, as in CostomWebViewClient.
                boolean openedOrigin = WebViewUtil.isOpenedOrigin(view, url1);
                // The user JSON goes only to pages on the opened site. When no user is stored,
                // getJson returns "" and the page receives getMsgFromApp() with no argument.
                if (openedOrigin) {
                    WebViewUtil.toJsValue(mPayWebView, "javascript:getMsgFromApp(" + getJson() + ")");
                }
                // Each title-specific script hides one element chosen by a CSS selector.
                // querySelector returns null when the element is absent, and the script then
                // throws inside the page without affecting the app.
                if (name != null && name.equals("万年历")) {
                    view.loadUrl("javascript:function setTop(){document.querySelector('.btn-box').style.display=\"none\";}setTop();");
                }
                if (name != null && name.equals("社保计算器")) {
                    view.loadUrl("javascript:function setTop(){document.querySelector(\".mc-button\").style.display=\"none\";}setTop();");
                }
                if (name != null && name.equals("快递查询")) {
                    //快递查询返回Webview顶部出现标题修改定制
                    view.loadUrl("javascript:function setTop(){document.querySelector(\".app-powerby\").style.display=\"none\";}setTop();");
                    // Each javascript: url runs on its own. The second call defines setTop again
                    // with a different selector, so both elements end up hidden.
                    view.loadUrl("javascript:function setTop(){document.querySelector(\".about-link\").style.display=\"none\";}setTop();");
                }

                //ydInfo  用于yd投屏
                if (openedOrigin) {
                    try {
                        // Sends the user id, phone number and app version code to YD_getMessage.
                        // If no user is stored, getUserInfo() yields null and the resulting
                        // exception is caught here, so the page simply gets no call.
                        WebViewUtil.toJsValue(view, "javascript:YD_getMessage(" + GsonUtil.getBeanToJson(new ydInfo(SPUtil.getUserInfo().getId(), SPUtil.getUserInfo().getTelphone(), OtherTools.getVersionCode())) + ")");
                        android.util.Log.d("WXPayWebActivity", "发送YD信息到H5页面");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // 添加JavaScript代码来监听点击事件并记录日志
                String jsCode = "javascript:(function() {" +
                        "console.log('开始添加点击监听器');" +
                        "document.addEventListener('click', function(e) {" +
                        "    console.log('点击事件触发:', e.target.tagName, e.target.className, e.target.id);" +
                        "    console.log('点击元素文本:', e.target.textContent);" +
                        "    console.log('点击坐标:', e.clientX, e.clientY);" +
                        "}, true);" +
                        "console.log('点击监听器添加完成');" +
                        "})();";

                // Adds a capturing click listener that logs the target's tag, class, id, text and
                // coordinates to the page console. It runs on every finished page, and each new
                // document gets its own listener.
                view.loadUrl(jsCode);
                android.util.Log.d("WXPayWebActivity", "添加JavaScript点击调试代码");

            }
        });
        mPayWebView.setWebChromeClient(new MyWebChromeClient());

        // WebView calls these @JavascriptInterface methods on a background thread, which is why
        // methods that touch views or start screens post their work with ThreadUtil.runOnUIThread.
        // The object is registered under the name "android".
        mPayWebView.addJavascriptInterface(new CostomWebJavascriptInterface(this, mPayWebView) {

            @JavascriptInterface
            public void downLoadImage(String image) {
                // The url is saved before the permission request because the prompt finishes after
                // this method has returned.
                mDownLoadImage = image;
                //申请SD卡读取权限
                AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        ImageUtil.saveImageByUrl(mDownLoadImage, WXPayWebActivity.this);
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            //隐藏状态栏,设置状态栏颜色及状态栏颜色色调
            @JavascriptInterface
            public void hideTitleBar(final String barColor, final boolean isDark) {
                // Hides the native title bar and hands status bar styling to the page: barColor
                // goes to setWindows and isDark to the light status bar setting.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mMyTitlebar.setVisibility(View.GONE);
                        setWindows(barColor);
                        setAndroidNativeLightStatusBar(WXPayWebActivity.this, isDark);
                    }
                });
            }

            // Colours the title bar and the status bar from the page's colour strings.
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, and
            // that exception is raised on the UI thread. The light status bar flag is passed as
            // true whatever colours are given.
            @JavascriptInterface
            public void randerTitleBar(final String txtColor, final String backgroundColor, final String title) {
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mAboutReturn.setTextColor(Color.parseColor(txtColor));
                        mTitlebarName.setTextColor(Color.parseColor(txtColor));
                        mMyTitlebar.setBackgroundColor(Color.parseColor(backgroundColor));
                        mTitlebarName.setText(title);
                        setWindows(backgroundColor);
                        setAndroidNativeLightStatusBar(WXPayWebActivity.this, true);
                    }
                });
            }

            // Starts the OCR flow whose result comes back under OCR_CODE. That branch tells the
            // two returns apart by result code 100 versus any other result code.
            @JavascriptInterface
            public void openLocalOcr() {
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        //打开本地ocr
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                // Shows a prompt telling the user to photograph the ID card, just
                                // before the camera opens.
                                OtherTools.longToast(MyApplication.sMyApplication.getString(R.string.please_photoIDCard));
                                OCRUtils.takeOcr(WXPayWebActivity.this, OCR_CODE);
                            }

                            @Override
                            public void onFail() {
                            }
                        }, Manifest.permission.CAMERA);
                    }
                });

            }

            // Requests the camera permission and starts bank-card recognition. A bank-card result
            // arriving under request code 605 is turned into BankBean JSON for the page's
            // openOcrBank function.
            @JavascriptInterface
            public void openOcrBank() {
                //扫银行卡
                AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OCR.getOCRinfo(WXPayWebActivity.this, TengineID.TIDBANK);
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
            }

            //打开正面识别
            @JavascriptInterface
            public void openOcrFront() {
                // ocrFlag is set to 1 before the camera starts, so the OCR_CAMERA_RETURN result,
                // with result code 601 or 999, is handled as the front side.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        //打开本地ocr
                        ocrFlag = 1;
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                OCRUtils.takeOcrOnlyCamera(WXPayWebActivity.this, OCR_CAMERA_RETURN, ocrFlag);
                            }

                            @Override
                            public void onFail() {
                            }
                        }, Manifest.permission.CAMERA);
                    }
                });

            }

            //打开反面识别
            @JavascriptInterface
            public void openOcrBack() {
                // Same flow as openOcrFront, with ocrFlag 2, so the result is checked for validity
                // period and issuing authority instead of ID number and name.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        //打开本地ocr
                        ocrFlag = 2;
                        //权限申请
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                OCRUtils.takeOcrOnlyCamera(WXPayWebActivity.this, OCR_CAMERA_RETURN, ocrFlag);
                            }

                            @Override
                            public void onFail() {
                            }
                        }, Manifest.permission.CAMERA);
                    }
                });

            }

            // Event variant: the page's JSON options are parsed into bean, and results return
            // under OCR_CAMERA_EVENT_RETURN (1994). Statistics names and the choice between dialog
            // and toast are then read from bean.
            @JavascriptInterface
            public void openOcrFrontEvent(final String json) {
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        //打开本地ocr
                        ocrFlag = 1;
                        //权限申请
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                // The JSON is parsed only after the permission is granted, so a
                                // denied permission keeps whatever bean an earlier call stored.
                                bean = GsonUtil.parseJsonToBean(json, OpenOcrEventBean.class);
                                OCRUtils.takeOcrOnlyCamera(WXPayWebActivity.this, OCR_CAMERA_EVENT_RETURN, bean, ocrFlag);

                            }

                            @Override
                            public void onFail() {
                            }
                        }, Manifest.permission.CAMERA);

                    }
                });

            }

            @JavascriptInterface
            public void openOcrBackEvent(final String json) {
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        //打开本地ocr
                        ocrFlag = 2;
                        //权限申请
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                // Like the front variant, but with ocrFlag 2, so the back-side
                                // checks run on the result.
                                bean = GsonUtil.parseJsonToBean(json, OpenOcrEventBean.class);
                                OCRUtils.takeOcrOnlyCamera(WXPayWebActivity.this, OCR_CAMERA_EVENT_RETURN, bean, ocrFlag);

                            }

                            @Override
                            public void onFail() {
                            }
                        }, Manifest.permission.CAMERA);

                    }
                });

            }

            //打开图库选择照片
            @JavascriptInterface
            public void openPhotoFront() {
                // Picks an existing ID photo from the gallery instead of the camera. The
                // PHOTO_CODE_RETURN result starts PhotoTask, which reads ocrFlag to decide which
                // side to validate.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ocrFlag = 1;
                        //申请SD卡读取权限
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                openPhotos(PHOTO_CODE_RETURN);
                            }

                            @Override
                            public void onFail() {
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                });
            }

            //打开图库选择照片
            @JavascriptInterface
            public void openPhotoBack() {
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ocrFlag = 2;
                        //申请SD卡读取权限
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                openPhotos(PHOTO_CODE_RETURN);
                            }

                            @Override
                            public void onFail() {
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                });
            }

            //打开相机拍摄人脸照片
            @JavascriptInterface
            public void startCameraFace() {
                // The photo path returned by openLocalCamera is kept in localCamera. The
                // CAMERA_FACE_CODE result runs face detection on that file before anything is sent
                // to the page.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        //申请相机读取权限
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                localCamera = OCRUtils.openLocalCamera(WXPayWebActivity.this, CAMERA_FACE_CODE);
                            }

                            @Override
                            public void onFail() {
                            }
                        }, Manifest.permission.CAMERA);
                    }
                });
            }

            //打开人脸识别
            @JavascriptInterface
            public void startDetectFace() {
                // The result is accepted only when both the request code and the result code equal
                // FACE_CODE_RETURN (993). The screen's faceUrl file is then returned as base64 to
                // the page's startDetectFace.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        AppPermissionRequest.getInstanse().
                                checkPermission(WXPayWebActivity.this,
                                        new PermissionResult() {
                                            @Override
                                            public void onSuccess() {
                                                CensusUtils.eventGs("open_wallet_startDetectFace");
                                                Intent intent = new Intent(WXPayWebActivity.this, AuthB31Activity.class);
                                                intent.putExtra("startDetectFace", 1);
                                                startActivityForResult(intent, FACE_CODE_RETURN);
                                            }

                                            @Override
                                            public void onFail() {
                                            }
                                        }, Manifest.permission.CAMERA);
                    }
                });

            }

            //打开人脸识别
            @JavascriptInterface
            public void startDetectFaceVB(final String json) {
                // The page's JSON is passed through unchanged as an extra. The result needs result
                // code 991 and is returned to startDetectFaceVB.
                LogUtils.info("startDetectFaceVB:" + json);
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(WXPayWebActivity.this, DetectFaceActivity.class);
                                intent.putExtra("startDetectFaceJson", json);
                                startActivityForResult(intent, FACE_DETECT_CODE);
                            }

                            @Override
                            public void onFail() {
                            }
                        }, Manifest.permission.CAMERA);
                    }
                });
            }

            //在线识别OCR
            @JavascriptInterface
            public void takePhotoOcr() {
                // Opens the capture screen for online OCR. Its result needs result code 990, and
                // the file named by ocrUrl is sent as base64 to takePhotoOcr.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(WXPayWebActivity.this, TakePhotoCameraActivity.class);
                                startActivityForResult(intent, OCR_ONLINE_RETURN);
                            }

                            @Override
                            public void onFail() {
                            }
                        }, Manifest.permission.CAMERA);
                    }
                });
            }

            // Parses the share JSON and shows a dialog with two choices. Each button writes its
            // choice into shareJson.type before calling share, which branches on that exact
            // string. A null argument throws at share.toString().
            @JavascriptInterface
            public void shareEleActivtiy(String share) {
                final User user = SPUtil.getUserInfo();
                ShareJson shareJson = GsonUtil.parseJsonToBean(share.toString(), ShareJson.class);
                new Dialog_WeiXinShare_Tip(WXPayWebActivity.this, new Dialog_WeiXinShare_Tip.OnClickBtnListener() {
                    @Override
                    public void friend() {
                        shareJson.type = "好友";
                        share(shareJson, user);
                    }

                    @Override
                    public void circle() {
                        shareJson.type = "朋友圈";
                        share(shareJson, user);
                    }
                }).show();
            }

            // Shares a WeChat mini-program card built from the individual arguments. The JSON
            // argument supplies only the inviteCode used for the reward calls after sharing.
            @JavascriptInterface
            public void shareSmallProgramActivity(String id, String title, String path, String image, String desc, String sharePath, final String shareJson) {
                final User user = SPUtil.getUserInfo();
                ShareJson share = GsonUtil.parseJsonToBean(shareJson.toString(), ShareJson.class);
                UmMiniProgramShare umMiniProgramShare = new UmMiniProgramShare(WXPayWebActivity.this, id, sharePath, image, desc, path, title, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        super.onResult(share_media);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("uid", user.getId());
                        map.put("inviteCode", share.inviteCode);
                        // After the share result, the server is told about the share. Only when it
                        // replies with state 200 and todayShareCount is 1 is the reward requested.
                        // For example, a reply of {"todayShareCount":2} does nothing, and a result
                        // that is not JSON is caught and printed.
                        map.put("fromModel", 1002);
                        // 微信初筛
                        Call<OrdinaryBean> call = news2Money.augustSure(OtherTools.getRequestBody(map));
                        new OkhttpPost<OrdinaryBean>(call).postRequest((new OkhttpPost.successResponse<OrdinaryBean>() {
                            @Override
                            public void success(OrdinaryBean obj) {
                                OrdinaryBean bean = obj;
                                if (bean.getState() == 200) {
                                    /*"todayShareCount"--type:int*/
                                    String result = bean.getResult().toString();
                                    try {
                                        JSONObject js = new JSONObject(result);
                                        int todayShareCount = js.getInt("todayShareCount");
                                        //为1时发放红包
                                        if (todayShareCount == 1) {
                                            augustSure(user, share, todayShareCount);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }), false);
                    }
                });
                umMiniProgramShare.share();
            }

            @JavascriptInterface
            public void currencyActivity(final String activityId) {
                // Handled by WxPayWebUtil, which also receives the WebView so it can reply to the
                // page.
                WxPayWebUtil.currencyActivity(WXPayWebActivity.this, activityId, mPayWebView);

            }

            //分享图片
            @JavascriptInterface
            public void shareImageActivity(String base64) {
                // The page passes the image as a base64 string. Decoding and sharing are done by
                // WxPayWebUtil.
                WxPayWebUtil.shareImageActivity(WXPayWebActivity.this, base64);
            }

            //浏览任务页面，
            @JavascriptInterface
            public void browseTaskActivtiy(String activityInfo) {
                // The task JSON decides where to go and whether to start a countdown. A null task
                // detail throws at toString() before any navigation happens.
                final OctoberActivityBean octoberActivityBean = GsonUtil.parseJsonToBean(activityInfo, OctoberActivityBean.class);
                String url = octoberActivityBean.getRedirectUrl();
                int eventType = octoberActivityBean.getEventType();
                String taskDetail = octoberActivityBean.getTaskDetail().toString();
                // eventType 1 opens the app's home through InvokeMethod, 2 opens the url in a new
                // web screen titled with the task name, and 3 treats the redirect url as a JSON
                // string with userId and path fields for a mini-program. Any other value navigates
                // nowhere, but the countdown below can still start.
                if (eventType == 1) {//主页面
                    InvokeMethod.invokeHome(WXPayWebActivity.this, url);
                } else if (eventType == 2) {//app跳转网页
                    OtherActivityUtil.toWXPayWebview(WXPayWebActivity.this, octoberActivityBean.getTaskName(), url);
                } else if (eventType == 3) {//小程序
                    try {
                        JSONObject json = new JSONObject(url);
                        String userId = json.getString("userId");
                        String path = json.getString("path");
                        OtherTools.smallProgram(WXPayWebActivity.this, userId, path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // When isPerform is 1, the task detail's viewTime in seconds drives a one-shot
                // report. For example, viewTime 15 stores "15" and 15 in KKConfig, and after 15000
                // ms posts the original task JSON to the task's octoberUrl with its token.
                if (octoberActivityBean.getIsPerform() == 1) {
                    //是否需要浏览倒计时
                    try {
                        JSONObject json = new JSONObject(taskDetail);
                        int viewTime = json.getInt("viewTime");

                        // Both the text and the numeric form of the countdown are stored in shared
                        // KKConfig fields for other code to read.
                        KKConfig.countDown = viewTime + "";
                        KKConfig.countDownTime = viewTime;

                        mTask = new TimerTask() {
                            @Override
                            public void run() {
                                //倒计时结束后上报浏览任务
                                Call<OrdinaryBean> octoberPost = news2Money.octoberPost(octoberActivityBean.getOctoberUrl(), OtherTools.getRequestBody(GsonUtil.parseJsonToMap(activityInfo)), octoberActivityBean.getToken());
                                new OkhttpPost<OrdinaryBean>(octoberPost).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
                                    @Override
                                    public void success(OrdinaryBean obj) {
                                        OrdinaryBean ordinaryBean = obj;
                                        if (ordinaryBean.getState() == 200) {
                                            // On a successful report the page's browseTaskActivtiy
                                            // function receives "true". If onRestart cancelled the
                                            // timer first, the report is never sent.
                                            WebViewUtil.toJsValue(mPayWebView, "true", "browseTaskActivtiy");
                                        }
                                    }
                                }, false);
                            }
                        };
                        mTimer = new Timer();
                        // viewTime is multiplied by 1000L so the delay is computed in long
                        // milliseconds.
                        mTimer.schedule(mTask, viewTime * 1000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            //获取电话簿
            @JavascriptInterface
            public void getContactInfo() {
                // Requests the contacts permission and then opens the system contact picker. The
                // chosen contact's name and number come back under CONTACTS_INFO_CODE.
                AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        readContact();
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.READ_CONTACTS);
            }

            //H5分享618活动
            @JavascriptInterface
            public void shareEleActivtiy618(String share) {
                // The share JSON is passed unchanged to WxPayWebUtil.
                WxPayWebUtil.activity618(WXPayWebActivity.this, share);
            }

            //分享金币活动
            @JavascriptInterface
            public void moneyActivity722(String share) {
                WxPayWebUtil.moneyActivity722(WXPayWebActivity.this, share);
            }

            //绑定微信
            @JavascriptInterface
            public void h5BindWechat() {
                // Reads the stored user and starts the bind check. A missing user makes bindWx
                // throw at its first getId().
                final User user = SPUtil.getUserInfo();
                bindWx(user);
            }

            @JavascriptInterface
            public void h5OpenScan() {
                //打开相机，扫描二维码
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // The scanner result comes back under SCAN_CODE, and only a result_type of
                        // 1 is passed to the page.
                        Intent intent = new Intent(WXPayWebActivity.this, CustomScanActivity.class);
                        WXPayWebActivity.this.startActivityForResult(intent, SCAN_CODE);
                    }
                });

            }

        }, "android");
        // A second bridge under the name "mqApi" exposes a plain CostomWebJavascriptInterface
        // without the extra methods defined above.
        mPayWebView.addJavascriptInterface(new CostomWebJavascriptInterface(this, mPayWebView), "mqApi");
    }


    @Override
    protected void onRestart() {
        // Cancels a pending browse-task countdown when the user comes back to this screen. A
        // return before viewTime has passed means that report is not sent. A cancelled Timer
        // cannot be reused, so the next browse call creates a new one.
        super.onRestart();
        if (mTimer != null) {
            mTimer.cancel();
            if (mTask != null) {
                mTask.cancel();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one straight after onCreate, when the page may
        // not have loaded yet and the backToApp call can find no function.
        WebViewUtil.toJsValue(mPayWebView, "", "backToApp");
    }

    //分享后领取红包
    private void augustSure(final User user, ShareJson shareJson, final int todayShareCount) {
        // Converts the yuan amount string into whole cents. For example, "1.5" becomes 150.0 and
        // then 150. A null amount gives 0, and text that is not a number throws
        // NumberFormatException.
        int value = 0;
        if (shareJson.amount != null) {
            value = (int) NumberUtil.mulDouble(Double.parseDouble(shareJson.amount), 100.00d);
        }
        final int finalValue = value;
        augustSureAward(user, finalValue, shareJson.inviteCode, todayShareCount);
    }


    //领取红包接口
    private void augustSureAward(final User user, final int value, String inviteCode, final int todayShareCount) {
        // The count is checked again here, so a call with any value other than 1 sends nothing.
        if (todayShareCount == 1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("inviteCode", inviteCode);
            // The stored phone number is decrypted with DES before it is sent as "str".
            map.put("str", DES.decrypt(user.getTelphone()));
            map.put("fromModel", 1002);
            // 领取红包接口
            Call<OrdinaryBean> call = news2Money.augustSureAward(OtherTools.getRequestBody(map));
            new OkhttpPost<OrdinaryBean>(call).postRequest((new OkhttpPost.successResponse<OrdinaryBean>() {
                @Override
                public void success(OrdinaryBean obj) {
                    OrdinaryBean bean = obj;
                    if (bean.getState() == 200) {
                        EleActivityDialog.SetOnClick onClick = new EleActivityDialog.SetOnClick() {
                            @Override
                            public void click() {
                                Intent intent = new Intent(WXPayWebActivity.this, GoldProfitActivity.class);
                                startActivity(intent);
                            }
                        };
                        // The reward dialog shows the amount in cents and opens GoldProfitActivity
                        // when clicked. The 810 is passed to EleActivityDialog unchanged.
                        new EleActivityDialog(WXPayWebActivity.this, value, onClick, 810).show();
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        // Vibrates for 1000 ms along with the dialog. A null Vibrator service
                        // would throw here.
                        vibrator.vibrate(1000);
                    }
                }
            }), false);
        }
    }


    private void readContact() {
        //返回通讯录数据
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // ACTION_PICK on the contacts uri returns the chosen contact's uri in the result intent's
        // data.
        startActivityForResult(intent, CONTACTS_INFO_CODE);
    }

    /**
     * type must be one of the two strings the share dialog sets. Any other value shares nothing,
     * and a null type throws at equals. The two branches differ only in the WeChat target: chat or
     * timeline.
     */
    private void share(ShareJson shareJson, final User user) {
        String type = shareJson.type;
        String title = shareJson.title;
        String desc = shareJson.describe;
        String url = shareJson.url;
        String imageUrl = shareJson.imageUrl;
        if (type.equals("好友")) {
            new UMShareActionImp(WXPayWebActivity.this, url, imageUrl, title, desc, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    // After the share result, the page's backToApp function is called first, then
                    // the share is reported.
                    WebViewUtil.toJsValue(mPayWebView, "javascript:backToApp()");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("uid", user.getId());
                    map.put("inviteCode", shareJson.inviteCode);
                    map.put("fromModel", 1002);
                    // 微信初筛
                    Call<OrdinaryBean> call = news2Money.eleUsershare(OtherTools.getRequestBody(map));
                    // The same todayShareCount rule as in shareSmallProgramActivity applies: only
                    // a value of exactly 1 leads to getShareMoney.
                    new OkhttpPost<OrdinaryBean>(call).postRequest((new OkhttpPost.successResponse<OrdinaryBean>() {
                        @Override
                        public void success(OrdinaryBean obj) {
                            OrdinaryBean bean = obj;
                            if (bean.getState() == 200) {
                                /**"todayShareCount"--type:int*/
                                String result = bean.getResult().toString();
                                try {
                                    JSONObject js = new JSONObject(result);
                                    int todayShareCount = js.getInt("todayShareCount");
                                    //为1时发放红包
                                    if (todayShareCount == 1) {
                                        getShareMoney(user, shareJson, todayShareCount);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }), false);
                }
            }).toShare();
        } else if (type.equals("朋友圈")) {
            // Timeline share: same report and reward path as the chat branch above.
            new UMShareActionImp(WXPayWebActivity.this, url, imageUrl, title, desc, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    WebViewUtil.toJsValue(mPayWebView, "javascript:backToApp()");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("uid", user.getId());
                    map.put("inviteCode", shareJson.inviteCode);
                    map.put("fromModel", 1002);
                    // 微信初筛
                    Call<OrdinaryBean> call = news2Money.eleUsershare(OtherTools.getRequestBody(map));
                    new OkhttpPost<OrdinaryBean>(call).postRequest((new OkhttpPost.successResponse<OrdinaryBean>() {
                        @Override
                        public void success(OrdinaryBean obj) {
                            OrdinaryBean bean = obj;
                            if (bean.getState() == 200) {
                                /**"todayShareCount"--type:int*/
                                String result = bean.getResult().toString();
                                try {
                                    JSONObject js = new JSONObject(result);
                                    int todayShareCount = js.getInt("todayShareCount");
                                    //为1时发放红包
                                    if (todayShareCount == 1) {
                                        getShareMoney(user, shareJson, todayShareCount);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }), false);
                }
            }).toShare();
        }
    }

    private void getShareMoney(User user, ShareJson shareJson, int todayShareCount) {
        int value = 0;
        if (shareJson.amount != null) {
            // Same amount-to-cents conversion as augustSure. For example, "0.88" becomes 88. This
            // path ends in eleShareAward, which passes 0 instead of 810 to the dialog.
            value = (int) NumberUtil.mulDouble(Double.parseDouble(shareJson.amount), 100.00d);
        }
        final int finalValue = value;
        eleShareAward(user, finalValue, shareJson.inviteCode, todayShareCount);
    }

    //绑定微信
    private void bindWx(final User user) {
        // sign stays "" if Md5Util throws IOException, and the request is still sent with that
        // empty signature.
        String sign = "";
        // The signed map must contain exactly the values sent in validateBind below: user id,
        // telephone, account type "1", fromModel "1" and the same timestamp. Changing one without
        // the other changes the signature the server receives.
        HashMap<String, Object> initSign = new HashMap<>();
        initSign.put("userid", user.getId() + "");
        initSign.put("telephone", user.getTelphone());
        initSign.put("accounttype", "1");
        initSign.put("fromModel", "1");
        final long requestTimeStamp = System.currentTimeMillis();
        initSign.put("requestTimeStamp", requestTimeStamp + "");
        try {
            sign = Md5Util.getSignature(initSign, "SIGN_KEY_PLACEHOLDER");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The extra 503 and "kksh" arguments go into the request but are not part of the signed
        // map.
        Call<ValidateBindResult> call = news2Money.validateBind(user.getId(), user.getTelphone(), 1, "1", requestTimeStamp, sign, 503, "kksh");
        new OkhttpPost<ValidateBindResult>(call).postRequest((new OkhttpPost.successResponse<ValidateBindResult>() {
            @Override
            public void success(ValidateBindResult obj) {
                ValidateBindResult bean = obj;

                // A code of 0 tells the page 200 right away. A code of 1018 starts the WeChat
                // profile fetch and a second request. Any other code leaves the page without a
                // reply.
                if (bean.getCode() == 0) {//说明没有绑定过
                    WebViewUtil.toJsValue(mPayWebView, "javascript:h5BindWechat(" + GsonUtil.getBeanToJson(new H5BindWxBean(200)) + ")");
                } else if (bean.getCode() == 1018) {//已经绑定过了
                    // Gets the user's WeChat profile through the share SDK. Only a result whose
                    // platform name is "WEIXIN" continues to the bind request.
                    UMShareAPI.get(WXPayWebActivity.this).getPlatformInfo(WXPayWebActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListenerImp() {
                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            super.onComplete(share_media, i, map);
                            String type = share_media.toString();
                            if (type.equals("WEIXIN")) {
                                String openid = map.get("openid");
                                String iconurl = map.get("iconurl");
                                String screen_name = map.get("screen_name");
                                String uid = map.get("uid");
                                String accessToken = map.get("accessToken");

                                String sign = "";
                                HashMap<String, Object> initSign = new HashMap<>();
                                initSign.put("userid", user.getId() + "");
                                initSign.put("telephone", user.getTelphone());
                                initSign.put("accounttype", "1");
                                initSign.put("fromModel", "1");
                                // The screen name is signed in its raw form but sent URI-encoded
                                // in the request.
                                String screen_name_encode = Uri.encode(screen_name);
                                // This second signature also covers the profile fields and a fresh
                                // timestamp. Any field sent in bindWx must be added here too, with
                                // the same value.
                                initSign.put("screenname", screen_name);
                                initSign.put("iconurl", iconurl);
                                initSign.put("openid", openid);
                                initSign.put("token", accessToken);
                                // A new timestamp is taken and shadows the outer one, so the
                                // signature and the request share this later value.
                                final long requestTimeStamp = System.currentTimeMillis();
                                initSign.put("requestTimeStamp", requestTimeStamp + "");
                                initSign.put("uid", uid);

                                try {
                                    sign = Md5Util.getSignature(initSign, "SIGN_KEY_PLACEHOLDER");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                Call<ResponseBody> call = news2Money.bindWx(user.getId(), screen_name_encode, iconurl, openid, uid, accessToken, user.getTelphone(), 1, "1", requestTimeStamp, sign, 503, "kksh");
                                call.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        ResponseBody body = null;
                                        // Only a successful HTTP status with no error body is
                                        // parsed. Body code 0 gives the page 200, 1019 gives 201,
                                        // and any other code gives 202. A body that is not JSON is
                                        // caught and the page gets no reply.
                                        if (response.isSuccessful() && response.errorBody() == null) {
                                            try {
                                                body = response.body();
                                                String result = body.string();
                                                JSONObject jsonObject = new JSONObject(result);
                                                LogUtils.info(jsonObject.toString());
                                                int code = jsonObject.getInt("code");
                                                if (code == 0) {
                                                    WebViewUtil.toJsValue(mPayWebView, "javascript:h5BindWechat(" + GsonUtil.getBeanToJson(new H5BindWxBean(200)) + ")");
                                                } else if (code == 1019) {//微信已经被其他用户绑定
                                                    WebViewUtil.toJsValue(mPayWebView, "javascript:h5BindWechat(" + GsonUtil.getBeanToJson(new H5BindWxBean(201)) + ")");
                                                } else {
                                                    //绑定失败
                                                    WebViewUtil.toJsValue(mPayWebView, "javascript:h5BindWechat(" + GsonUtil.getBeanToJson(new H5BindWxBean(202)) + ")");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {//绑定失败
                                            // A non-successful HTTP status also tells the page
                                            // 202.
                                            WebViewUtil.toJsValue(mPayWebView, "javascript:h5BindWechat(" + GsonUtil.getBeanToJson(new H5BindWxBean(202)) + ")");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        // On a network failure only a toast is shown, and the
                                        // page's h5BindWechat is not called.
                                        OtherTools.shortToast("网络异常!");
                                    }
                                });
                            }
                        }
                    });
                }

            }
        }), false);
    }

    /**
     * Differs from augustSureAward only in the endpoint, eleShareAward, and in passing 0 instead
     * of 810 to the reward dialog.
     */
    private void eleShareAward(final User user, final int value, String inviteCode, final int todayShareCount) {
        if (todayShareCount == 1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("inviteCode", inviteCode);
            map.put("str", DES.decrypt(user.getTelphone()));
            map.put("fromModel", 1002);
            // 领取分享奖励
            Call<OrdinaryBean> call = news2Money.eleShareAward(OtherTools.getRequestBody(map));
            new OkhttpPost<OrdinaryBean>(call).postRequest((new OkhttpPost.successResponse<OrdinaryBean>() {
                @Override
                public void success(OrdinaryBean obj) {
                    OrdinaryBean bean = obj;
                    if (bean.getState() == 200) {
                        EleActivityDialog.SetOnClick onClick = new EleActivityDialog.SetOnClick() {
                            @Override
                            public void click() {
                                Intent intent = new Intent(WXPayWebActivity.this, GoldProfitActivity.class);
                                startActivity(intent);
                            }
                        };
                        new EleActivityDialog(WXPayWebActivity.this, value, onClick, 0).show();
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(1000);
                    }
                }
            }), false);
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */

    @OnClick({R.id.about_return
    })
    public void onViewClicked(View view) {
        // Handles the title-bar back button. Its only case is the bound about_return id.
        switch (view.getId()) {
            case R.id.about_return:
                // For the bank activity page the button never closes the screen. It only calls the
                // page's backToApp and leaves navigation to the page.
                if (url != null && url.contains("bankactive/index.html")) {
                    WebViewUtil.toJsValue(mPayWebView, "javascript:backToApp()");
                } else {
                    // With returnConfig "1002" the button steps back through WebView history and
                    // finishes only when no history is left. Any other value finishes right away.
                    if (returnConfig.equals("1002")) {
                        //返回上一个网页
                        if (mPayWebView.canGoBack()) {
                            mPayWebView.goBack();
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * The camera permission is asked before the choice sheet appears. On denial the chooser is
     * answered with null so the page's file input is not left waiting.
     */
    private void processAcceptType(final int type) {
        AppPermissionRequest.getInstanse().
                checkPermission(WXPayWebActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        nextToH5Media(type);
                    }

                    @Override
                    public void onFail() {
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                        }
                    }
                }, Manifest.permission.CAMERA);
    }

    /**
     * type 2 offers camera and gallery, and type 3 adds video recording. The sheet cannot be
     * cancelled, so the user has to pick one of the options.
     */
    private void nextToH5Media(final int type) {
        List<String> values = new ArrayList<>();
        values.add("相机");
        values.add("图片选择");
        if (type == 3) values.add("拍摄视频");
        // Reset each time the sheet opens, so a true value means an option was tapped in the
        // current sheet.
        mIsCliick = false;

        BottomDialog bottomDialog = new BottomDialog(WXPayWebActivity.this, values, new BottomDialog.OnSelectClick() {
            @Override
            public void setOnClick(int position) {
                mIsCliick = true;
                // Positions match the order of the values list: 0 camera, 1 gallery, 2 video.
                // Position 2 exists only when type is 3.
                switch (position) {
                    case 0:
                        //相机
                        h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
                        // The ".jpg" tag makes h5Media create a file uri for the camera to write
                        // into.
                        break;
                    case 1:
                        //选择图库
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            // Gallery access needs the storage permission. On denial the chooser
                            // gets null and its callback is cleared.
                            @Override
                            public void onSuccess() {
                                // On Marshmallow and newer the picker uses ACTION_PICK, and on
                                // older versions ACTION_GET_CONTENT. Both use the ".pic" tag.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    h5Media(Intent.ACTION_PICK, ".pic");
                                } else {
                                    h5Media(Intent.ACTION_GET_CONTENT, ".pic");
                                }
                            }

                            @Override
                            public void onFail() {
                                if (mUploadCallbackAboveL != null) {
                                    mUploadCallbackAboveL.onReceiveValue(null);
                                    mUploadCallbackAboveL = null;
                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                    case 2:
                        //相机录制
                        h5Media(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
                        // Records video through the system camera app. The result arrives under
                        // REQUEST_CODE.
                        break;
                }
            }
        });
        bottomDialog.setCancelable(false);
        bottomDialog.show();
    }

    /**
     * Chooses the action from the accept type's prefix. In the shown flow it is reached only from
     * the video branch of onShowFileChooser, so the accept type there starts with "video". An
     * accept type matching none of the prefixes starts nothing.
     */
    private void nextToH5Media(String acceptType) {
        // The "CallImage/bmp" prefix opens the picker, but with the ".jpg" tag, so h5Media also
        // puts a fresh output uri on the pick intent.
        if (acceptType.startsWith("CallImage/bmp")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                h5Media(Intent.ACTION_PICK, ".jpg");
            } else {
                h5Media(Intent.ACTION_GET_CONTENT, ".jpg");
            }
        } else if (acceptType.startsWith("image")) {
            // An "image" accept type goes straight to the camera, skipping the choice sheet.
            h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
        } else if (acceptType.startsWith("video")) {
            h5Media(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
        }
    }

    public void h5Media(String action, String type) {
        // The second argument is a tag, not a file name: ".mp4", ".pic" and ".jpg" each build a
        // different intent, and any other tag starts nothing.
        if (type.equals(".mp4")) {
            Intent intent = new Intent(action);
            // Puts a front-camera hint extra on the video capture intent.
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            // MediaStore.EXTRA_VIDEO_QUALITY 1 asks the camera app for high-quality video, where 0
            // would ask for low.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, REQUEST_CODE);
        } else if (type.equals(".pic")) {
            // Multiple selection on API 18 and newer uses the in-app PhotoPickerActivity, whose
            // result comes back as PHOTO_REQUEST_CODE with result code 121 rather than through
            // chooseAbove.
            if (Build.VERSION.SDK_INT >= 18 && multiple) {
                Intent intent = new Intent(WXPayWebActivity.this, PhotoPickerActivity.class);
                startActivityForResult(intent, PHOTO_REQUEST_CODE);
            } else {
                Intent intent = new Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                if (Build.VERSION.SDK_INT >= 18 && multiple) {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                startActivityForResult(intent, REQUEST_CODE);
            }
        } else if (type.equals(".jpg")) {
            Intent intent = new Intent(action);
            // A new file path is made for each capture, and imageUri points to it. chooseAbove
            // returns this uri when the camera app sends back no data.
            String fileName = OtherTools.getNewFilePath();
            imageUri = OtherTools.getUseCameraUri(fileName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * Caller must make sure mUploadCallbackAboveL is not null. Every path reports exactly once and
     * then clears the callback and the multiple flag.
     */
    private void chooseAbove(int resultCode, Intent data) {
        Log.e("WangJ", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            // Checked in order: ClipData first, for multiple picks; then the single data uri; then
            // the pre-made camera uri. For example, three selected photos give an array of three
            // uris, and a camera shot whose result intent has no data gives the imageUri file.
            if (data != null) {
                //选择照片的处理
                ClipData clipData = data.getClipData();
                Uri result1 = data.getData();
                if (clipData != null) {
                    List<Uri> uris = new ArrayList<>();
                    int count = clipData.getItemCount();
                    for (int i = 0; i < count; i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        uris.add(uri);
                    }
                    Uri[] array = uris.toArray(new Uri[uris.size()]);
                    mUploadCallbackAboveL.onReceiveValue(array);
                } else if (result1 != null) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result1});
                } else {
                    // If a result intent arrives with neither ClipData nor data, the camera output
                    // uri is used. If that is also null, the page receives null.
                    mUploadCallbackAboveL.onReceiveValue(imageUri != null ? new Uri[]{imageUri} : null);
                }
            } else {
                //拍照的处理
                Log.e("WangJ", "自定义结果：" + imageUri);
                // A null result intent with RESULT_OK is how many camera apps report a photo saved
                // to EXTRA_OUTPUT, so imageUri is returned.
                mUploadCallbackAboveL.onReceiveValue(imageUri != null ? new Uri[]{imageUri} : null);
            }
        } else {
            // Cancelling or any other result code reports null, which tells WebView the selection
            // is empty.
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
        multiple = false;
    }

    /**
     * The blocks below are mostly independent if statements, not one else-if chain, so one result
     * can pass several checks. A return inside any block skips every block after it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Chooser results from h5Media. The try/catch keeps an exception in chooseAbove from
        // reaching the framework; in that case the callback is left as it was.
        if (requestCode == REQUEST_CODE) {
            if (mUploadCallbackAboveL != null) {
                try {
                    chooseAbove(resultCode, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A REQUEST_CODE result with no pending upload callback only shows an error toast.
                Toast.makeText(this, "发生错误", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == PHOTO_REQUEST_CODE && resultCode == 121) {
            // PhotoPickerActivity signals success with result code 121 and a serialisable list.
            // Each stored path is turned into a uri with the same helper the camera path uses. For
            // example, two picked photos give a two-element array.
            List<PhotoPickBean> photoPickBeenList = (List<PhotoPickBean>) intent.getSerializableExtra("photoList");
            List<Uri> uris = new ArrayList<>();
            int count = photoPickBeenList.size();
            for (int i = 0; i < count; i++) {
                String path = photoPickBeenList.get(i).getPhotoPath();
                Uri uri = OtherTools.getUseCameraUri(path);
                uris.add(uri);
            }
            Uri[] array = uris.toArray(new Uri[count]);
            mUploadCallbackAboveL.onReceiveValue(array);
        } else {
            // Any other request code answers a pending chooser with null. So a pending file
            // chooser is cancelled by the next unrelated result, such as an OCR or scan return.
            if (mUploadCallbackAboveL != null) { // 5.0选择图片放回空处理
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
                multiple = false;
            }
        }

        //      二维码扫码应用
        if (requestCode == SCAN_CODE && intent != null) {
            // A result intent without extras returns early, which also skips every block below.
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            } else if (bundle.getInt("result_type") == 1) {//如果扫到了二维码
                String qrCodeData = bundle.getString("result_string");
                // JSONObject.quote turns the scanned text into a valid JavaScript string literal.
                // For example, abc"d becomes "abc\"d", so quotes or backslashes in a QR code
                // cannot break the call.
                WebViewUtil.toJsValue(mPayWebView, "javascript:h5OpenScan(" + JSONObject.quote(qrCodeData) + ")");
            } else if (bundle.getInt("result_type") == 2) {//如果扫一扫失败了
                OtherTools.shortToast("扫描失败!");
            }
        }
        //识别人脸的返回值
        if (requestCode == FACE_CODE_RETURN && resultCode == FACE_CODE_RETURN && intent != null) {
            // The face screen returns a file path under faceUrl. It is converted to base64 and
            // wrapped in BXBankBean for the page's startDetectFace.
            CensusUtils.eventGs("startDetectFace_open_camera_ok");
            String url = intent.getStringExtra("faceUrl");
            String file_base64 = Base64.fileToBase64(url);
            WebViewUtil.toJsValue(mPayWebView, "javascript:startDetectFace(" + GsonUtil.getBeanToJson(new BXBankBean(file_base64)) + ")");
        }
        //识别人脸的相机返回值
        if (resultCode == RESULT_OK && requestCode == CAMERA_FACE_CODE) {
            // The engine is created once with fixed parameters and kept for later results. init is
            // still called on every result, and onDestroy releases the engine.
            if (mEngineWrapper == null) {
                mEngineWrapper = new EngineWrapper(0.7f, 0.05f, 80);
            }

            mEngineWrapper.init(getAssets());
            // detect scores the photo at localCamera. A score below 0.001 counts as no usable
            // face: a dialog is shown, the page receives BXBankBean(null), and the method returns
            // early.
            float result = mEngineWrapper.detect(localCamera);
            if (result < 0.001F) {
                OtherTools.showDialog(this, "照片不合格,请重新拍摄!", "确认");
                WebViewUtil.toJsValue(mPayWebView, "javascript:startCameraFace(" + GsonUtil.getBeanToJson(new BXBankBean(null)) + ")");
                return;
            }

            // Accepted photos are scaled down and saved as a new file before base64 encoding, so
            // the page receives the compressed image, not the original.
            Bitmap yaSuoBitmap = OtherTools.YaSuoBitmap(localCamera);
            String compress = OtherTools.saveMyBitmap(yaSuoBitmap);
            String camera_base64 = Base64.fileToBase64(compress);
            WebViewUtil.toJsValue(mPayWebView, "javascript:startCameraFace(" + GsonUtil.getBeanToJson(new BXBankBean(camera_base64)) + ")");
        }

        //在线识别的返回值
        if (requestCode == OCR_ONLINE_RETURN && resultCode == OCR_ONLINE_RETURN && intent != null) {
            // The capture screen returns a file path under ocrUrl. Its base64 content goes to
            // takePhotoOcr without any checks.
            String url = intent.getStringExtra("ocrUrl");
            String ocr_file_base64 = Base64.fileToBase64(url);
            WebViewUtil.toJsValue(mPayWebView, "javascript:takePhotoOcr(" + GsonUtil.getBeanToJson(new BXBankBean(ocr_file_base64)) + ")");
        }
        //人脸快识别
        if (requestCode == FACE_DETECT_CODE && resultCode == FACE_DETECT_CODE && intent != null) {
            // Like the face result above, but for the DetectFaceActivity flow, replying to
            // startDetectFaceVB.
            String url = intent.getStringExtra("faceUrl");
            String ocr_file_base64 = Base64.fileToBase64(url);
            WebViewUtil.toJsValue(mPayWebView, "javascript:startDetectFaceVB(" + GsonUtil.getBeanToJson(new BXBankBean(ocr_file_base64)) + ")");
        }


        //调用图片库返回值
        if (resultCode == RESULT_OK && requestCode == PHOTO_CODE_RETURN && intent != null) {
            // The progress dialog is created once and reused. PhotoTask shows it before starting
            // work and dismisses it in onPostExecute.
            if (mProgressDialog == null) {
                mProgressDialog = new MyProgressDialog(this, "请稍候...");
            }

            // Converts the picked content uri into a file path, because PhotoTask's OCR and base64
            // helpers work on paths.
            photoUrl = ImageUtil.getRealPathFromUri(this, intent.getData());
            new PhotoTask().execute();
        }
//        本地OCr的返回值
        if (requestCode == OCR_CODE && intent != null) {
            // Result code 100 means the People object came back from the OCR's own flow. Any other
            // result code is read as an InfoCollection from the custom capture flow.
            if (resultCode == 100) {
                //说明走得是OCR自带的识别方向
                final People people = (People) intent.getSerializableExtra("people");
                String ocrResult = "";
                // A null people or an empty name shows the OCR error text. A People with a null
                // name throws at equals.
                if (people != null && !people.getName().equals("")) {
                    String idNum = people.getID();
                    try {
                        // The validator's result is treated as "0" for a pass and otherwise as a
                        // message to show. If it throws ParseException, ocrResult stays "", which
                        // is not "0", so an empty toast appears and the page gets nothing.
                        ocrResult = VerifyID.IDCardValidate(idNum);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (!ocrResult.equals("0")) {
                        OtherTools.shortToast(ocrResult);
                        return;
                    }
                    String name = people.getName();
                    String address = people.getAddress();
                    String nation = people.getNation();

                    String json = GsonUtil.getBeanToJson(new OcrToH5Bean(idNum, name, address, nation));
                    WebViewUtil.toJsValue(mPayWebView, "javascript:openLocalOcr(" + json + ")");
                } else {
                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.ocr_error));
                }
            } else {
                //走得是自定义的用户拍摄方向
                Bundle bundle = intent.getExtras();
                // The bundle from the custom capture flow holds the recognised fields under
                // "info". A missing bundle or info would throw.
                InfoCollection info = (InfoCollection) bundle.getSerializable("info");
                String idNum = info.getFieldString(TFieldID.NUM);
                String idNumResult = "";
                try {
                    idNumResult = VerifyID.IDCardValidate(idNum);
                } catch (ParseException e) {
                    e.printStackTrace();
                    // In this branch a ParseException counts as a pass ("0"), so the number is
                    // sent to the page, unlike the People branch above.
                    idNumResult = "0";
                }
                if (!idNumResult.equals("0")) {
                    OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                    return;
                }
                String name = info.getFieldString(TFieldID.NAME);
                String address = info.getFieldString(TFieldID.ADDRESS);
                String nation = info.getFieldString(TFieldID.FOLK);
                String json = GsonUtil.getBeanToJson(new OcrToH5Bean(idNum, name, address, nation));
                WebViewUtil.toJsValue(mPayWebView, "javascript:openLocalOcr(" + json + ")");
            }
        }

        //视频OCR的返回值带事件回调
        boolean isTakeOcrFrontDialog = false;
        // Result code 601 carries an InfoCollection, and the cropped card image sits in the static
        // CameraActivity.takeBitmap. A result without extras throws at getSerializable.
        if (requestCode == OCR_CAMERA_EVENT_RETURN && resultCode == 601) {//视频ocr的返回值带事件回调
            Bundle bundle = intent.getExtras();
            InfoCollection info = (InfoCollection) bundle.getSerializable("info");
            // Front side: checks are done in this order—photo present, ID number valid, name
            // present. Each failure shows a dialog when the bean flag asks for one and a toast
            // otherwise. It also reports to the page only when isAlwaysReturnFront is set, and
            // then returns.
            if (ocrFlag == 1) {//正面识别
                if (bean != null) {
                    isTakeOcrFrontDialog = bean.isTakeOcrFrontDialog();
                    CensusUtils.eventGs(bean.getTakeOcrFrontClick());
                }
                // A null static bitmap means the camera screen kept no card photo, so there is no
                // image to send.
                if (CameraActivity.takeBitmap == null) {//说明没有拍摄到正脸的照片
                    if (isTakeOcrFrontDialog) {
                        OtherTools.showDialog(this, CodeStateEnum.NoIdPhoto.getValue(), "确认");
                    } else {
                        OtherTools.longToast(CodeStateEnum.NoIdPhoto.getValue());
                    }
                    if (bean != null) {
                        if (bean.isAlwaysReturnFront()) {
                            WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", "", "", "", "")), "openOcrFrontEvent");
                        }
                    }
                    return;
                }
                // The bitmap is saved to a file first because the base64 helper reads from a path.
                // Failure replies include this image even when the fields are empty.
                Bitmap takeBitmap = CameraActivity.takeBitmap;
                String path = OtherTools.saveIdCard(takeBitmap);
                String file_base64 = Base64.fileToBase64(path);
                String idNum = info.getFieldString(TFieldID.NUM);
                String idNumResult = "";
                try {
                    idNumResult = VerifyID.IDCardValidate(idNum);
                } catch (ParseException e) {
                    e.printStackTrace();
                    idNumResult = "0";
                }
                if (!idNumResult.equals("0")) {
                    if (isTakeOcrFrontDialog) {
                        OtherTools.showDialog(this, "证件号码识别错误,请重新拍摄!", "确认");
                    } else {
                        OtherTools.longToast("证件号码识别错误,请重新拍摄!");
                    }
                    CensusUtils.eventGs(bean.getTakeOcrFrontIdFail());
                    if (bean != null) {
                        if (bean.isAlwaysReturnFront()) {
                            WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", "", "", "", file_base64)), "openOcrFrontEvent");
                        }
                    }
                    return;
                }
                String name = info.getFieldString(TFieldID.NAME);
                if (name == null || name.equals("")) {//姓名
                    if (isTakeOcrFrontDialog) {
                        OtherTools.showDialog(this, "姓名识别错误,请重新拍摄!", "确认");
                    } else {
                        OtherTools.longToast("姓名识别错误,请重新拍摄!");

                    }
                    CensusUtils.eventGs(bean.getTakeOcrFrontNameFail());
                    if (bean != null) {
                        if (bean.isAlwaysReturnFront()) {
                            WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", "", "", "", file_base64)), "openOcrFrontEvent");
                        }
                    }
                    return;
                }
                String address = info.getFieldString(TFieldID.ADDRESS);
                String nation = info.getFieldString(TFieldID.FOLK);
                // Front success: fields in the order name, ID number, nation, address, image. The
                // page reads the JSON produced by this five-value constructor.
                BXBankBean bxBankBean = new BXBankBean(name, idNum, nation, address, file_base64);
                //识别成功
                CensusUtils.eventGs(bean.getTakeOcrFrontSuccess());
                WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(bxBankBean), "openOcrFrontEvent");
            } else {//反面识别
                // Back side: the checks are photo present, validity period present, issuing
                // authority present. The bean's isTakeOcrBackDialog and isAlwaysReturnBack flags
                // control messages and failure replies.
                boolean isTakeOcrBackDialog = false;

                if (bean != null) {
                    CensusUtils.eventGs(bean.getTakeOcrBackClick());
                    isTakeOcrBackDialog = bean.isTakeOcrBackDialog();
                }
                // With no card photo, the back side reports through a short toast, while the front
                // side uses a long one.
                if (CameraActivity.takeBitmap == null) {//没有拍摄到照片
                    if (isTakeOcrBackDialog) {
                        OtherTools.showDialog(this, CodeStateEnum.NoIdPhoto.getValue(), "确认");
                    } else {
                        OtherTools.shortToast(CodeStateEnum.NoIdPhoto.getValue());
                    }
                    if (bean != null) {
                        if (bean.isAlwaysReturnBack()) {
                            WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", "", "")), "openOcrBackEvent");
                        }
                    }
                    return;
                }
                Bitmap takeBitmap = CameraActivity.takeBitmap;
                String path = OtherTools.saveIdCard(takeBitmap);
                String file_base64 = Base64.fileToBase64(path);
                // An empty or null validity period stops the flow. When the page asks for every
                // result, it gets the image with empty text fields.
                String time = info.getFieldString(TFieldID.PERIOD);
                if (time == null || time.equals("")) {
                    if (isTakeOcrBackDialog) {
                        OtherTools.showDialog(this, "证件有效期错误,请重新拍摄!", "确认");
                    } else {
                        OtherTools.longToast("证件有效期错误,请重新拍摄!");
                    }
                    if (bean != null) {
                        CensusUtils.eventGs(bean.getTakeOcrBackTimeFail());
                        if (bean.isAlwaysReturnBack()) {
                            WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", "", file_base64)), "openOcrBackEvent");
                        }
                    }
                    return;
                }
                // When only the issuing authority is missing, the failure reply still includes the
                // period already read.
                String sign = info.getFieldString(TFieldID.ISSUE);
                if (sign == null || sign.equals("")) {
                    if (isTakeOcrBackDialog) {
                        OtherTools.showDialog(this, "签发机关错误,请重新拍摄!", "确认");
                    } else {
                        OtherTools.longToast("签发机关错误,请重新拍摄!");
                    }
                    if (bean != null) {
                        CensusUtils.eventGs(bean.getTakeOcrBackSignFail());
                        if (bean.isAlwaysReturnBack()) {
                            WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", time, file_base64)), "openOcrBackEvent");
                        }
                    }
                    return;
                }
                // Back success: the three-value BXBankBean constructor takes issuing authority,
                // period and image in that order.
                BXBankBean bxBankBean = new BXBankBean(sign, time, file_base64);
                if (bean != null) {
                    CensusUtils.eventGs(bean.getTakeOcrBackSuccess());
                }
                WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(bxBankBean), "openOcrBackEvent");
            }
        }

        // Result code 999 from either the plain or the event OCR screen carries a People object.
        // The request code decides which page functions get the reply. For example, request 994
        // with ocrFlag 2 replies through "openOcrBack".
        if (requestCode == OCR_CAMERA_EVENT_RETURN || requestCode == OCR_CAMERA_RETURN) {//带事件或者不带事件的camera识别都走这里
            if (resultCode == 999 && intent != null) {//识别结果通过people返回
                People people = (People) intent.getSerializableExtra("people");
                String openOcr = "";
                String openOcrRes = "";
                if (requestCode == OCR_CAMERA_EVENT_RETURN) {
                    openOcr = "openOcrFrontEvent";//带事件的返回。正面识别的事件
                    openOcrRes = "openOcrBackEvent";//带事件的返回。反面识别的事件
                } else {
                    openOcr = "openOcrFront";//不带事件的返回，正面识别的事件
                    openOcrRes = "openOcrBack";//不带事件的返回，反面识别的事件
                }
                // In this block the front dialog flag also decides dialog or toast for back-side
                // failures.
                if (bean != null && bean.isTakeOcrFrontDialog()) {
                    isTakeOcrFrontDialog = true;
                }
                // Statistics names end in "Event" whenever bean is set. Failures always reply to
                // the page when bean is null, but only when the bean's alwaysReturn flag is on
                // otherwise.
                if (ocrFlag == 1) {
                    if (bean != null) {
                        CensusUtils.eventGs("takePhotoFrontReturnEvent");
                    } else {
                        CensusUtils.eventGs("takePhotoFrontReturn");
                    }
                    // The image comes from the People object's compressed file here, not from
                    // CameraActivity.takeBitmap.
                    String path = people.getCompressPath();
                    String file_base64 = Base64.fileToBase64(path);
                    String idNum = people.getID();
                    String idNumResult = "";
                    try {
                        idNumResult = VerifyID.IDCardValidate(idNum);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // As in the other camera branches, a ParseException from the validator
                        // counts as a pass.
                        idNumResult = "0";
                    }
                    if (!idNumResult.equals("0")) {
                        if (isTakeOcrFrontDialog) {
                            OtherTools.showDialog(this, "证件号码识别错误,请重新识别!", "确认");
                        } else {
                            OtherTools.longToast("证件号码识别错误,请重新识别!");
                        }
                        if (bean != null) {
                            CensusUtils.eventGs("takePhotoFrontIdFailEvent");
                            if (bean.isAlwaysReturnFront()) {
                                WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", "", "", "", file_base64)), openOcr);
                            }
                        } else {
                            CensusUtils.eventGs("takePhotoFrontIdFail");
                            WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", "", "", "", file_base64)), openOcr);
                        }
                        return;
                    }

                    String name = people.getName();
                    if (name == null || name.equals("")) {
                        if (isTakeOcrFrontDialog) {
                            OtherTools.showDialog(this, "姓名识别错误,请重新拍摄!", "确认");
                        } else {
                            OtherTools.longToast("姓名识别错误,请重新拍摄!");
                        }
                        if (bean != null) {
                            CensusUtils.eventGs("takePhotoFrontNameFailEvent");
                            if (bean.isAlwaysReturnFront()) {
                                WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", "", "", "", file_base64)), openOcr);
                            }
                        } else {
                            CensusUtils.eventGs("takePhotoFrontNameFail");
                            WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", "", "", "", file_base64)), openOcr);
                        }
                        return;
                    }
                    String address = people.getAddress();
                    String nation = people.getNation();
                    if (bean != null) {
                        CensusUtils.eventGs("takePhotoFrontSuccessEvent");
                    } else {
                        CensusUtils.eventGs("takePhotoFrontSuccess");
                    }
                    // Same five-value order as the 601 front branch, so both paths send the page
                    // the same JSON shape.
                    BXBankBean bxBankBean = new BXBankBean(name, idNum, nation, address, file_base64);
                    WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(bxBankBean), openOcr);
                } else {

                    if (bean != null) {
                        CensusUtils.eventGs("takePhotoBackReturnEvent");
                    } else {
                        CensusUtils.eventGs("takePhotoBackReturn");
                    }
                    String path = people.getCompressPath();
                    String file_base64 = Base64.fileToBase64(path);
                    String time = people.getValid();
                    // The recognised period is shown in a toast before it is checked, so an empty
                    // period shows the prefix text with nothing after it.
                    OtherTools.longToast("证件有效期:" + time);
                    if (time == null || time.equals("")) {
                        if (isTakeOcrFrontDialog) {
                            OtherTools.showDialog(this, "证件有效期错误,请重新拍摄!", "确认");
                        } else {
                            OtherTools.longToast("证件有效期错误,请重新拍摄!");
                        }
                        if (bean != null) {
                            CensusUtils.eventGs("takePhotoBackTimeFailEvent");
                            if (bean.isAlwaysReturnBack()) {
                                WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", "", file_base64)), openOcrRes);
                            }
                        } else {
                            CensusUtils.eventGs("takePhotoBackTimeFail");
                            WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", "", file_base64)), openOcrRes);
                        }
                        return;
                    }
                    String sign = people.getSignOffice();
                    if (sign == null || sign.equals("")) {
                        if (isTakeOcrFrontDialog) {
                            OtherTools.showDialog(this, "签发机关错误,请重新拍摄!", "确认");
                        } else {
                            OtherTools.longToast("签发机关错误,请重新拍摄!");
                        }
                        if (bean != null) {
                            CensusUtils.eventGs("takePhotoBackSignFailEvent");
                            if (bean.isAlwaysReturnBack()) {
                                WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", time, file_base64)), openOcrRes);
                            }
                        } else {
                            CensusUtils.eventGs("takePhotoBackSignFail");
                            WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", time, file_base64)), openOcrRes);
                        }
                        return;
                    }
                    // Back success for the 999 path: issuing authority, period, image, as in the
                    // 601 branch.
                    BXBankBean bxBankBean = new BXBankBean(sign, time, file_base64);
                    if (bean != null) {
                        CensusUtils.eventGs("takePhotoBackSuccessEvent");
                    } else {
                        CensusUtils.eventGs("takePhotoBackSuccess");
                    }
                    WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(bxBankBean), openOcrRes);
                }

            }
        }

//        视频OCR的返回值不带事件
        if (requestCode == OCR_CAMERA_RETURN && resultCode == 601) {//视频ocr的返回值
            // Plain 601 result: no bean options apply. Every failure both shows a message and
            // replies to openOcrFront or openOcrBack with whatever was recognised up to that
            // point.
            Bundle bundle = intent.getExtras();
            InfoCollection info = (InfoCollection) bundle.getSerializable("info");
            if (ocrFlag == 1) {//正面识别
                if (CameraActivity.takeBitmap == null) {
                    OtherTools.longToast(CodeStateEnum.NoIdPhoto.getValue());
                    return;
                }
                Bitmap takeBitmap = CameraActivity.takeBitmap;
                String path = OtherTools.saveIdCard(takeBitmap);
                String file_base64 = Base64.fileToBase64(path);
                String idNum = info.getFieldString(TFieldID.NUM);
                String idNumResult = "";
                try {
                    idNumResult = VerifyID.IDCardValidate(idNum);
                } catch (ParseException e) {
                    e.printStackTrace();
                    idNumResult = "0";
                }
                // An invalid ID number sends only the image. The fields stay empty.
                if (!idNumResult.equals("0")) {
                    OtherTools.longToast("证件号码识别错误,请重新拍摄");
                    WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", "", "", "", file_base64)), "openOcrFront");
                    return;
                }
                String name = info.getFieldString(TFieldID.NAME);
                if (name == null || name.equals("")) {//姓名
                    OtherTools.longToast("姓名识别错误,请手动修改");
                    // A missing name still sends the valid ID number and the image, so the page
                    // can keep the number and let the user type the name.
                    WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", idNum, "", "", file_base64)), "openOcrFront");
                    return;
                }

                String address = info.getFieldString(TFieldID.ADDRESS);
                String nation = info.getFieldString(TFieldID.FOLK);
                BXBankBean bxBankBean = new BXBankBean(name, idNum, nation, address, file_base64);
                WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(bxBankBean), "openOcrFront");
            } else {//反面识别
                if (CameraActivity.takeBitmap == null) {
                    OtherTools.shortToast(CodeStateEnum.NoIdPhoto.getValue());
                    return;
                }
                Bitmap takeBitmap = CameraActivity.takeBitmap;
                String path = OtherTools.saveIdCard(takeBitmap);
                String file_base64 = Base64.fileToBase64(path);
                String time = info.getFieldString(TFieldID.PERIOD);

                // A missing period sends only the image.
                if (time == null || time.equals("")) {
                    OtherTools.longToast("证件有效期识别错误");
                    WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean("", "", file_base64)), "openOcrBack");
                    return;
                }
                String sign = info.getFieldString(TFieldID.ISSUE);
                if (sign == null || sign.equals("")) {
                    OtherTools.showDialog(this, "签发机关识别错误", "确认");
                    // A missing issuing authority is reported in a dialog, not a toast. The reply
                    // carries the sign value as it was read, which may be null or "", with an
                    // empty period.
                    WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new BXBankBean(sign, "", file_base64)), "openOcrBack");
                    return;
                }
                BXBankBean bxBankBean = new BXBankBean(sign, time, file_base64);
                WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(bxBankBean), "openOcrBack");
            }
        }
        // A null result intent, such as a cancelled pick, skips this block.
        if (requestCode == CONTACTS_INFO_CODE && intent != null) {//获取通讯录的返回值
            ContentResolver reContentResolverol = getContentResolver();
            //获取通讯录数据
            Uri contactData = intent.getData();

            //利用ContentProvider进行查询
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            // The picked contact's uri gives one row with its display name and _ID. If the cursor
            // is empty, moveToFirst returns false and the getString calls that follow throw.
            cursor.moveToFirst();
            //获取联系人的名字
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            //使用ContentProvider通过联系人的ID获取联系人的电话号码
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Phone rows are filtered by the contact's id, placed straight into the selection
            // string.
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            String phoneNumber = "";
            // The loop keeps overwriting phoneNumber, so a contact with several numbers sends the
            // last row's number. A contact with none sends "".
            while (phone.moveToNext()) {
                // 游标移动到包含有效数据的位置
                phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            // Spaces are removed before the number goes to NumberUtil.dealPhoneNumber. For
            // example, "138 0013 8000" becomes "13800138000".
            phoneNumber = phoneNumber.replaceAll(" ", "").trim();
            phoneNumber = NumberUtil.dealPhoneNumber(phoneNumber);
            // The page's getContactInfo function receives the contact's name and the cleaned
            // number.
            WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new H5ContactinfoBean(username, phoneNumber)), "getContactInfo");
        }

        // The bank-card result is read from InfoCollection fields for card number and card name.
        // The page's openOcrBank receives BankBean with the name first, then the number.
        if (requestCode == 605 && intent != null) {
            Bundle bundle = intent.getExtras();
            InfoCollection info = (InfoCollection) bundle.getSerializable("info");
            String cardNum = info.getFieldString(TFieldID.TBANK_NUM);
            String cardName = info.getFieldString(TFieldID.TBANK_NAME);
            BankBean bankBean = new BankBean(cardName, cardNum);
            WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(bankBean), "openOcrBank");
            LogUtils.info(cardNum + "/ " + cardName);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through WebView history. With no history, mFlags 1000
        // reopens ActivityGroup and finishes this screen, then the code continues to the checks
        // below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPayWebView.canGoBack()) {
                mPayWebView.goBack();//返回上一个网页
                return true;
            }
            if (mFlags == 1000) {
                OtherActivityUtil.toOtherActivity(WXPayWebActivity.this, ActivityGroup.class);
                finish();
            }
        }
        // This check runs for every key, not only back. On the bank activity page every key press
        // is consumed and turned into a backToApp call to the page.
        if (url != null && url.contains("bankactive/index.html")) {
            WebViewUtil.toJsValue(mPayWebView, "javascript:backToApp()");
            return true;
        }
        // Otherwise the default handling runs, which for the back key finishes the activity.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the user JSON sent to getMsgFromApp. It is embedded directly into a javascript: call,
     * so it must stay valid JSON or "".
     */
    private String getJson() {
        User user = SPUtil.getUserInfo();
        if (user == null) return "";
        HashMap<String, Object> map = new HashMap<>();
        map.put("telphone", user.getTelphone());
        map.put("userid", user.getId());
        map.put("fromapp", "kksh");
        map.put("version", OtherTools.getVersionCode());
        map.put("headerUrl", user.getPhoto());
        map.put("userName", user.getCus_name());
        // Province, city and district are added only when GPS info is available, so the page must
        // treat these keys as optional.
        if (GpsUtil.getGpsInfo() != null) {
            map.put("provinceName", GpsUtil.getGpsInfo().getProvice());
            map.put("cityName", GpsUtil.getGpsInfo().getCity());
            map.put("countyName", GpsUtil.getGpsInfo().getSubLocality());
        }
        return GsonUtil.parseMapToJson(map);
    }

    //积分接口的签名
    private String getSign(long requestTimeStamp, String scoreType, User user) {
        // Builds the signature for score requests with its own key. The map keys, such as
        // "reqTimesTamp", must match what the server signs. On IOException it returns "".
        String sign = "";
        HashMap<String, Object> initSign = new HashMap<>();
        initSign.put("userId", user.getId() + "");
        initSign.put("telephone", user.getTelphone());
        initSign.put("scoreType", scoreType);
        initSign.put("reqTimesTamp", requestTimeStamp + "");
        initSign.put("fromModel", "1");
        try {
            sign = Md5Util.getSignature(initSign, "SCORE_SIGN_KEY_PLACEHOLDER");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sign;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView and the face engine are released and their fields set to null, so a second
        // call skips them.
        if (mPayWebView != null) {
            mPayWebView.destroy();
            mPayWebView = null;
        }
        if (mEngineWrapper != null) {
            mEngineWrapper.destroy();
            mEngineWrapper = null;
        }
    }

    // 打开系统图库
    private void openPhotos(int REQUEST_CODE) {
        // The parameter hides the class constant REQUEST_CODE, so the intent uses the code passed
        // in, 992 from the photo openers, not 100.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET on the picker intent marks the picker screen to be
        // cleared from the task when the task is reset.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Runs gallery-photo OCR off the UI thread. It must be started only after photoUrl and
     * mProgressDialog are set, which the PHOTO_CODE_RETURN block does.
     */
    class PhotoTask extends AsyncTask<String, Void, People> {

        @Override
        protected People doInBackground(String... strings) {
            // Two independent steps on the same path: a processed copy of the image is
            // base64-encoded for the page, while OCR runs on the original file.
            mPhotoBase64 = Base64.fileToBase64(OtherTools.SaveBitmapLvsetongdao(photoUrl));
            return OtherTools.OCRFORPATH(photoUrl, WXPayWebActivity.this);
        }

        @Override
        protected void onPostExecute(People people) {
            super.onPostExecute(people);
            // The dialog is dismissed before the result is checked, so it closes even when
            // recognition fails.
            mProgressDialog.dismiss();
            if (people == null) {
                OtherTools.shortToast("识别失败,请更换图片!");
            } else {
                // ocrFlag still holds the side chosen when the gallery opened. A later opener that
                // changes it before this task finishes would change which checks run.
                if (ocrFlag == 1) {//正面
                    String idNum = people.getID();
                    String resultIdNum = "";
                    try {
                        resultIdNum = VerifyID.IDCardValidate(idNum);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        resultIdNum = "0";
                    }
                    if (!resultIdNum.equals("0")) {
                        OtherTools.shortToast("证件号码识别错误,请更换图片!");
                        return;
                    }
                    String name = people.getName();
                    // Names of zero or one character are rejected. For example, "A" fails and "AB"
                    // passes.
                    if (name == null || name.length() <= 1) {
                        OtherTools.shortToast("姓名识别错误,请更换图片!");
                        return;
                    }
                    String file_base64 = mPhotoBase64;
                    String address = people.getAddress();
                    String nation = people.getNation();
                    BXBankBean bxBankBean = new BXBankBean(name, idNum, nation, address, file_base64);
                    WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(bxBankBean), "openPhotoFront");
                } else {
                    // The back side needs a validity period, and a missing one is read as the
                    // wrong side of the card. The issuing authority is not checked and may be sent
                    // as null.
                    String sign = people.getValid();//有效期
                    if (sign == null || sign.equals("")) {
                        OtherTools.shortToast("请选择证件照国徽面!");
                        return;
                    }
                    String init = people.getSignOffice();//签发机关
                    String file_base64 = mPhotoBase64;
                    // The three-value order is issuing authority, period, image, the same as the
                    // camera back-side replies.
                    BXBankBean bxBankBean = new BXBankBean(init, sign, file_base64);
                    WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(bxBankBean), "openPhotoBack");
                }

            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown on the UI thread before doInBackground starts.
            mProgressDialog.show();
        }
    }

    /**
     * Its three values make up the JSON passed to the page's YD_getMessage.
     */
    class ydInfo {
        int userId;
        String phone;
        int versionCode;

        public ydInfo(int userId, String phone, int versionCode) {
            this.userId = userId;
            this.phone = phone;
            this.versionCode = versionCode;
        }
    }

    /**
     * Gson target for the page's share JSON. The shown share code reads title, url, describe,
     * imageUrl, amount and inviteCode. type is overwritten by the share dialog choice.
     */
    static class ShareJson {
        public String title;
        public String url;
        public String describe;
        public String imageUrl;
        public String path;//小程序路径
        public String id;
        public String activeId;//活动id
        /**
         * A decimal amount as text. augustSure and getShareMoney turn it into cents, so "2.5"
         * becomes 250.
         */
        public String amount;//红包的钱
        public String inviteCode;//邀请码
        public int shareMedia;//分享方式
        public String type;
        public int isShareImage;//是否需要分享图片
        public int awardType;//奖品类型
        public String awardUrl;//领取奖励的接口
        public String sureUrl;//确权接口
        public byte[] imageByte;//图片二进制流
        public String imageString;
        public String imageBase64;
        public String inviteType;//邀请类型
        public long vibratorTime;//震动的时间
        public int fromModel;//分享来源
        public int awardGold;//金币数量

    }


    /**
     * Handles browser-level requests from the page: geolocation, device permissions, dialogs and
     * file selection.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // invoke(origin, true, false) allows geolocation for the asking origin without
            // remembering the choice, so the prompt callback runs again on later requests.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // Every resource the page asks for, such as camera or microphone capture, is granted
            // as requested, on the UI thread.
            WXPayWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    request.grant(request.getResources());
                }
            });
        }

        /**
         * Alert, confirm and prompt all use WebChromeClient's default behaviour.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * Older file-chooser entry point: it only writes a log line and never calls the
         * ValueCallback.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {//For Android  > 4.1
            Log.d("WebActivity", "openFileChooser 4.1");
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                         FileChooserParams fileChooserParams) {
            // This local shadows the field of the same name, which is why the field is set through
            // WXPayWebActivity.this.
            boolean multiple;
            Log.d("WebActivity", "openFileChooser 5.1");

            // Stored before branching, so whichever picker path runs can answer it later, and
            // processAcceptType can answer it on denial.
            mUploadCallbackAboveL = valueCallback;
            mParams = fileChooserParams;
            if (Build.VERSION.SDK_INT >= 21) {
                String[] acceptTypes = new String[0];
                // When the page gives no accept types, nothing is started and the callback stays
                // pending even though true is returned.
                if (fileChooserParams.getAcceptTypes().length != 0) {
                    acceptTypes = fileChooserParams.getAcceptTypes();
                    // Only the first accept type is checked.
                    if (acceptTypes[0].startsWith("CallImage/bmp") || acceptTypes[0].startsWith("image")) {
                        inputType = 2;
                        // Mode 1 is FileChooserParams.MODE_OPEN_MULTIPLE. The result is copied
                        // into the activity field that h5Media reads.
                        multiple = fileChooserParams.getMode() == 1;
                        if (multiple) {
                            WXPayWebActivity.this.multiple = true;
                        } else {
                            WXPayWebActivity.this.multiple = false;
                        }
                        // inputType 2 gives a choice sheet without the video option.
                        processAcceptType(inputType);
                    } else if (acceptTypes[0].startsWith("video")) {
                        // The video path asks for the camera permission and then re-reads the
                        // accept type from mParams, because the grant arrives after this method
                        // has returned.
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                nextToH5Media(mParams.getAcceptTypes()[0]);
                            }

                            @Override
                            public void onFail() {
                                if (mUploadCallbackAboveL != null) {
                                    mUploadCallbackAboveL.onReceiveValue(null);
                                }
                            }
                        }, Manifest.permission.CAMERA);
                    } else {
                        // Accept types that are neither image nor video get inputType 3, the sheet
                        // that also offers video recording.
                        inputType = 3;
                        processAcceptType(inputType);
                    }
                }
            } else {
                // Below API 21 the same inputType 3 sheet is used.
                inputType = 3;
                processAcceptType(inputType);
            }
            // True is returned on every path, so WebView waits for a result through the stored
            // callback.
            return true;
        }
    }
}
