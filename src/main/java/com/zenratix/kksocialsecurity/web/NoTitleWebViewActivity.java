/*
 * Shows a web page in a full-screen WebView, passes user, app and location data into it through
 * JavaScript calls, and answers the page's file-upload requests from the camera or gallery.
 * onCreate reads the Intent extras, initWebView attaches a WebViewClient, a chrome client and a
 * JavaScript bridge named "android", and then the URL loads. Each finished page may start a
 * one-second countdown run by mHandler and runnable; when it reaches zero the user can leave with
 * result code 11, and an empty "jd" extra also triggers a server reward request. Uploads start in
 * onShowFileChooser, which stores the page's callback in mUploadCallbackAboveL, pass through
 * permission checks and chooser dialogs to a camera or picker activity, and end in
 * onActivityResult, which must answer that callback.
 */
package com.zenratix.kksocialsecurity.web;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.custom.Dialog_Bottom_Address;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.entity.ValidateBindResult;
import com.zenratix.kksocialsecurity.inter_face.LuckDrawActivityModelImp;
import com.zenratix.kksocialsecurity.pay_security.BottomDialog;
import com.zenratix.kksocialsecurity.pay_security.NoTitleWebBottomDialog;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GpsUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;

/**
 * The layout must contain all six views bound below, because ButterKnife.bind in onCreate fills
 * them before anything reads them.
 */
public class NoTitleWebViewActivity extends BaseActivity {

    @BindView(R.id.my_titlebar)
    RelativeLayout mMyTitlebar;
    @BindView(R.id.pay_webView)
    WebView mPayWebView;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.jd_mission)
    RelativeLayout mJdMission;
    @BindView(R.id.choose_address)
    TextView mChooseAddress;
    @BindView(R.id.jd_mission_tip)
    TextView mJdMissionTip;
    private String url;
    private String name;
    /**
     * Kept so the countdown can read the "jd_id" extra long after onCreate has returned.
     */
    private Intent mIntent;
    /**
     * The file the camera writes a photo into, named by the time it was taken; openCamera sets it
     * together with imageUri.
     */
    private File tempFile;
    private static final int REQUEST_CODE = 100;
    /**
     * The output Uri handed to the camera as EXTRA_OUTPUT; chooseAbove returns it to the page when
     * the result Intent carries no data Uri.
     */
    private Uri imageUri;
    /**
     * The "jd" extra: null disables the countdown banner, "jd" and "" choose different banner
     * labels, only "" triggers the reward request, and only "jd" changes back-key handling.
     */
    private String mJd;
    /**
     * Makes sure getMsgFromApp is pushed only after the first finished page; later location
     * changes reach the page through the address dialog.
     */
    private boolean first = true;
    /**
     * The province, city and county sent to the page; GPS fills them in onCreate and the address
     * dialog replaces them, and getJson adds location keys only when all three are non-null.
     */
    private String pro;
    private String county;
    private String city;
    /**
     * Request code for the gallery picker; onActivityResult compares against the literal 998, so
     * the two values must stay equal.
     */
    private final int openPicture = 998;
    /**
     * Reset before the camera/album dialog opens and set on any choice, so a dismiss without a
     * choice can answer the upload callback with null.
     */
    private boolean mChoose = false;
    /**
     * Seconds left in the countdown. onPageFinished starts ticking only while it is above zero, so
     * a later page load cannot restart a finished countdown.
     */
    private int jdTime = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_title_webview);
        ButterKnife.bind(this);
        setWindows();
        mIntent = getIntent();
        url = mIntent.getStringExtra("url");
        name = mIntent.getStringExtra("titlebarName");
        mJd = mIntent.getStringExtra("jd");
        mTitlebarName.setText(name);
        // The title bar is made visible only for this one title; for any other title it keeps the
        // visibility set in the layout.
        if (name != null && name.equals("在线兼职")) {
            mMyTitlebar.setVisibility(View.VISIBLE);
        }
        // getGpsInfo() returns null when there is no fix; pro, city and county then stay null, and
        // getJson leaves out every location field.
        if (GpsUtil.getGpsInfo() != null) {
            mChooseAddress.setText(GpsUtil.getGpsInfo().getDetail());
            pro = GpsUtil.getGpsInfo().getProvice();
            city = GpsUtil.getGpsInfo().getCity();
            county = GpsUtil.getGpsInfo().getSubLocality();
        }
        // The clients and the bridge must be attached before loadUrl, or the first page would
        // finish without the callbacks below.
        initWebView();
        mPayWebView.loadUrl(url);
    }

    private void initWebView() {
        // Configures JavaScript, zoom, DOM storage, file access and mixed content, then installs
        // the page callbacks and the "android" bridge object.
        WebSettings settings = mPayWebView.getSettings();
        mPayWebView.requestFocusFromTouch();
        settings.setJavaScriptEnabled(true);  //开启javascript
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);   //提高渲染优先级
        settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        //缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);  // 设置可以访问文件
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setNeedInitialFocus(true); // 当webview调用requestFocus时为webview设置节点
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        //5.0以上按兼容模式加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);
        mPayWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                Log.i("shouldInterceptRequest", "shouldInterceptRequest url=" + url + ";threadInfo" + Thread.currentThread());
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that WebViewUtil.isSupportScheme accepts are never loaded in the WebView:
                // one prefix is swallowed, and the rest go to whatever app handles ACTION_VIEW.
                if (url == null) {
                    return false;
                }

                try {
                    if (WebViewUtil.isSupportScheme(url)) {
                        if (url.startsWith("jdmobile://")) {
                            return true;
                        } else {
                            // 启动应用
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }

                    }
                } catch (Exception e) {
                    // startActivity throws when no installed app handles the scheme; returning
                    // true still keeps the WebView from trying to load that URL.
                    return true;
                }

                // Every other URL goes to the default handling, which lets the WebView load it
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            //https
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败，停止加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView webView, String Url) {
                super.onPageFinished(webView, Url);
                // Runs after every finished page, not just the first one.
                none(webView);
                if (first) {
                    first = false;
                    WebViewUtil.toJsValue(mPayWebView, "javascript:getMsgFromApp(" + getJson(pro, city, county) + ")");
                }
                if (mJd != null && jdTime > 0) {
                    mJdMission.setVisibility(View.VISIBLE);
                    // Removing pending ticks before posting keeps one tick per second; without it,
                    // two pages finishing within a second would queue two runnables and jdTime
                    // would drop by 2 each second.
                    mHandler.removeCallbacks(runnable);
                    mHandler.postDelayed(runnable, 1000);//一秒后开始倒计时
                }
                // Coordinates stay empty strings when there is no GPS fix, so getInfoFromApp still
                // gets both fields.
                String lng = "";
                String lat = "";
                // User info is pushed on every finished page, but only for a logged-in user and
                // only where WebViewUtil.isOpenedOrigin accepts the page.
                if (SPUtil.getUserInfo() != null && WebViewUtil.isOpenedOrigin(webView, Url)) {
                    if (GpsUtil.getGpsInfo() != null) {
                        lng = GpsUtil.getGpsInfo().getLongitude();
                        lat = GpsUtil.getGpsInfo().getLatitude();
                    }
                    WebViewUtil.toJsValue(webView, "javascript:getInfoFromApp(" + GsonUtil.getBeanToJson(new AppInfo(SPUtil.getUserInfo().getId(), SPUtil.getUserInfo().getTelphone(), "kksh", OtherTools.getVersionCode(), 1, lng, lat))+ ")");
                }
            }
        });
        mPayWebView.setWebChromeClient(new MyWebChromeClient());
        // Page scripts call saveCurrentWeb through the object registered under the name "android";
        // the anonymous subclass adds that one method to CostomWebJavascriptInterface.
        mPayWebView.addJavascriptInterface(new CostomWebJavascriptInterface(this, mPayWebView) {
            @JavascriptInterface
            public void saveCurrentWeb() {
                // Bridge methods run on a WebView background thread, and capturePicture and the
                // toasts need the UI thread, so the work is posted there.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The picture records the whole page, not just the visible area, so
                            // the bitmap can be large: a 1080 by 5000 pixel page at 4 bytes per
                            // ARGB_8888 pixel takes about 21.6 MB.
                            Picture picture = mPayWebView.capturePicture();
                            Bitmap b = Bitmap.createBitmap(picture.getWidth(),
                                    picture.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas c = new Canvas(b);
                            picture.draw(c);
                            File root = MyApplication.sMyApplication.getExternalFilesDir("kankan");
                            // The name is fixed, so each save replaces the previous work.jpg in
                            // the app's "kankan" external directory.
                            String fname = root.getAbsolutePath() + "/" + "work.jpg";
                            File file = new File(fname);

                            if (file.exists()) {
                                file.delete();
                            }

                            File f = file.getAbsoluteFile();
                            FileOutputStream fos;
                            fos = new FileOutputStream(f);
                            // JPEG at quality 90.
                            b.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                            fos.close();
                            Toast.makeText(getApplicationContext(), "保存成功" , Toast.LENGTH_SHORT).show();

                            // The page is told the image is ready as soon as the file is written,
                            // before the gallery is updated.
                            WebViewUtil.toJsValue(mPayWebView, "javascript:finGetImg()");
                            // 将图片插入到系统图库
                            try {
                                // From API 29 a MediaStore row is inserted that points at the file
                                // path; older releases pass the path to insertImage.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                } else {
                                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                                }
                            } catch (FileNotFoundException e) {
                                LogUtils.info(e.getMessage());
                                e.printStackTrace();
                            }
                            // 通知图库更新
                            getApplication().sendBroadcast(
                                    new Intent(
                                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                            Uri.parse("file://" + file.getAbsolutePath())));
                        } catch (Exception e) {
                            // Any failure while capturing, writing or inserting ends here and
                            // shows the failure toast in place of the success toast.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "保存失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

        }, "android");
    }


    /**
     * Injects a script that hides the first element with class open-app-box; on pages without it,
     * querySelector returns null and the script fails inside the page without affecting the app.
     */
    private void none(WebView webView) {
        // 隐藏页面中的打开App提示栏
        webView.loadUrl("javascript:function setTop(){document.querySelector(\".open-app-box\").style.display=\"none\";}setTop();");
    }

    private void jdFinish() {
        // Result code 11 with an empty Intent tells the caller that the browsing task finished.
        Intent data = new Intent();
        setResult(11, data);
        finish();
    }

    /**
     * Created during field initialisation on the main thread, so runnable runs on the UI thread
     * and may update views.
     */
    private Handler mHandler = new Handler();
    /**
     * One tick per second. Starting from jdTime 5, the ticks display 4, 3, 2, 1 and 0, and the
     * sixth tick, about six seconds after the page finished, finds 0 and switches to the
     * completion state.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            if (jdTime == 0) {
                mJdMissionTip.setText("任务完成\n返回领奖励");
                // The banner gets its finish action only after the countdown reaches zero.
                mJdMission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jdFinish();
                    }
                });
                // Only an empty "jd" extra sends the reward request; SPUtil.getUserInfo() is
                // expected to return a logged-in user here.
                if (mJd != null && mJd.equals("")) {
                    String jd_id = mIntent.getStringExtra("jd_id");
                    User userInfo = SPUtil.getUserInfo();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("userId", userInfo.getId() + "");
                    map.put("telphone", userInfo.getTelphone());
                    map.put("sysorderNo", jd_id + "");
                    // The same timestamp goes into the signed map and into changeGold, so the
                    // server can rebuild the signature from the request fields.
                    long curTime = System.currentTimeMillis();
                    map.put("requestTimeStamp", curTime + "");
                    String signature = "";
                    try {
                        // If signing throws IOException, the signature stays empty and the request
                        // is still sent.
                        signature = Md5Util.getSignature(map, "SIGNATURE_SECRET");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Call<ValidateBindResult> call = news2Money.changeGold(userInfo.getId(), userInfo.getTelphone(), curTime, jd_id, signature);
                    new OkhttpPost(call).postRequest(new OkhttpPost.successResponse() {
                        @Override
                        public void success(Object data) {
                            ValidateBindResult validateBindResult = (ValidateBindResult) data;
                            // Code 0 means success; the money detail from the result is then shown
                            // in a result dialog.
                            if (validateBindResult.getCode() == 0) {
                                String moneyNumber = validateBindResult.getResult().getMoneyDetail();
                                // Skips the dialog when the activity is already finishing, since
                                // showing a dialog on a closing window can fail.
                                if (!isFinishing()) {
                                    new LuckDrawActivityModelImp(NoTitleWebViewActivity.this).showLoginCashResult(moneyNumber);
                                }
                            }
                        }
                    }, false);
                }
            } else {
                String use = "";
                // The label depends on mJd: "jd", empty, and any other value each get their own
                // text.
                if (mJd != null && mJd.equals("jd")) {
                    use = "领199金币";
                } else if (mJd != null && mJd.equals("")) {
                    use = "领取红包";
                } else {
                    use = "领取奖励";
                }
                // Pre-decrement: the text shows the value after the tick, so 5 becomes 4 on the
                // first tick.
                mJdMissionTip.setText("浏览" + --jdTime + "秒\n" + use);
                // postDelayed(this,long)方法
                mHandler.postDelayed(runnable, 1000);
            }
        }
    };

    @OnClick({R.id.about_return, R.id.choose_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.choose_address:
                // A choice in the address dialog replaces pro, city and county and pushes
                // getMsgFromApp again so the page sees the new location; the label shows only the
                // province.
                new Dialog_Bottom_Address(this, new Dialog_Bottom_Address.OnClickBtnListener() {
                    @Override
                    public void click(String province, String city, String county) {
                        LogUtils.info(province + city + county);
                        pro = province;
                        NoTitleWebViewActivity.this.city = city;
                        NoTitleWebViewActivity.this.county = county;
                        WebViewUtil.toJsValue(mPayWebView, "javascript:getMsgFromApp(" + getJson(province, city, county) + ")");
                        mChooseAddress.setText(province + " ");
                    }
                }).show();
                break;
        }
    }

    /**
     * @Description : TODO{ 打开H5摄像头权限申请 }
     */
    private void processAcceptType() {
        // Used for accept types that match none of the known prefixes, and for every request below
        // Lollipop. A denied camera permission answers the page with null so its pending upload is
        // closed.
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                nextToH5Media();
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
     * 触发弹窗
     */
    private void nextToH5Media() {
        // Options 0, 1 and 2 map to photo capture, picking an image and video capture in the
        // switch below.
        ArrayList<String> megs = new ArrayList<>();
        megs.add("相机");
        megs.add("图片选择");
        megs.add("拍摄视频");

        // Reset before showing; a selection sets it, so a dismiss without one answers the upload
        // with null.
        mIsCliick = false;
        BottomDialog picsWindowsDialog = new BottomDialog(this, megs, new BottomDialog.OnSelectClick() {
            @Override
            public void setOnClick(int index) {
                mIsCliick = true;
                switch (index) {
                    case 0:
                        h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
                        break;
                    case 1:
                        if (Build.VERSION.SDK_INT >= 23) {
                            h5Media(Intent.ACTION_PICK, ".jpg");
                        } else {
                            h5Media(Intent.ACTION_GET_CONTENT, ".jpg");
                        }
                        break;
                    case 2:
                        h5Media(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
                        break;
                }
            }
        });
        // Not cancelable, so the dialog can close only through a choice or its own dismiss path,
        // each of which reaches the listener below.
        picsWindowsDialog.setCancelable(false);
        picsWindowsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!mIsCliick && mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            }
        });
        picsWindowsDialog.show();
    }

    private void nextToH5Media(String str) {
        // Maps the accept-type prefix to an action; onShowFileChooser calls this only after
        // checking that one of these three prefixes matches.
        if (str.startsWith("CallImage/bmp")) {
            if (Build.VERSION.SDK_INT >= 23) {
                h5Media(Intent.ACTION_PICK, ".jpg");
            } else {
                h5Media(Intent.ACTION_GET_CONTENT, ".jpg");
            }
        } else if (str.startsWith("image")) {
            h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
        } else if (str.startsWith("video")) {
            h5Media(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
        }
    }

    private boolean mIsCliick;

    public void h5Media(String action, String fileType) {
        // Photo capture does not open the camera directly: the user first picks between camera and
        // album in a second dialog.
        if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
            /**
             * 这里加一个自定义弹出框进行拍照或者打开相册选择,可以根据情况修改
             */
            ArrayList<String> megs = new ArrayList<>();
            megs.add("打开相机");
            megs.add("打开相册");
            // Reset before showing, so the dismiss callback can tell a choice apart from a cancel.
            mChoose = false;
            NoTitleWebBottomDialog picsWindowsDialog = new NoTitleWebBottomDialog(this, megs, new NoTitleWebBottomDialog.OnSelectClick() {
                @Override
                public void setOnClick(int index) {
                    mChoose = true;
                    switch (index) {
                        case 0:
                            AppPermissionRequest.getInstanse().checkPermission(NoTitleWebViewActivity.this, new PermissionResult() {
                                @Override
                                public void onSuccess() {
                                    openCamera(action, fileType);
                                }

                                @Override
                                public void onFail() {
                                    if (mUploadCallbackAboveL != null) {
                                        mUploadCallbackAboveL.onReceiveValue(null);
                                    }
                                }
                            }, Manifest.permission.CAMERA);
                            break;
                        case 1:
                            openPicture();
                            break;
                    }
                }
            }, new NoTitleWebBottomDialog.OnDismissClick() {
                @Override
                public void onDismiss() {
                    if (!mChoose) {
                        // No choice was made, so the page's upload gets null and can be opened
                        // again.
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                }
            });
            picsWindowsDialog.show();
        } else if (action.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            // Video needs camera permission; on denial the page's upload is answered with null.
            AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                @Override
                public void onSuccess() {
                    openCamera(action, fileType);
                }

                @Override
                public void onFail() {
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                }
            }, Manifest.permission.CAMERA);
        } else if (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT)) {
            // Both picker actions lead to the same gallery intent, since openPicture always uses
            // ACTION_PICK.
            openPicture();
        }
    }

    private void openPicture() {
        // Picks any image; the result comes back under request code 998 and is handled in
        // onActivityResult.
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivityForResult(i, openPicture);
    }

    /**
     * 打开摄像头
     */
    private void openCamera(String action, String fileType) {
        // For video, the extras ask for the front camera and for quality 1, and no EXTRA_OUTPUT is
        // set, so the recording's Uri comes back in the result Intent.
        Intent intent = new Intent(action);
        if (fileType.equals(".mp4")) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);//调用前置摄像头
            intent.putExtra("android.intent.extra.videoQuality", 1);
        } else {
            // The photo file is named from the current time, following the yyyy_MM_dd_HH_mm_ss.jpg
            // pattern.
            SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String fileName = format.format(new Date());
            File root = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            tempFile = new File(root.getAbsolutePath(), "/" + fileName + fileType);
            if (action.equals(Intent.ACTION_PICK)) {
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "CallImage/*");//图库维度
            }
            if (Build.VERSION.SDK_INT < 24) {
                imageUri = Uri.fromFile(tempFile);//临时储存文件
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                imageUri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);//临时储存文件
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The pending callback of the page's file input. Each path should call onReceiveValue once,
     * with Uris or null, and chooseAbove clears it afterwards.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Kept so the accept types stay available after onShowFileChooser returns.
     */
    private WebChromeClient.FileChooserParams mParams; //如果需要获取input的filter，我们可以把filter存起来

    /**
     * 请求返回回传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results go through chooseAbove; any exception there is only logged, and the toast
        // appears when no upload is pending.
        if (requestCode == REQUEST_CODE) {
            if (mUploadCallbackAboveL != null) {
                try {
                    chooseAbove(resultCode, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "发生错误", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 998) {
            // A cancelled gallery pick brings back a null Intent, which is answered with null;
            // otherwise the single picked Uri is returned.
            if (data != null) {
                Uri result = data.getData();
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
            } else {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
        }
    }

    /**
     * 处理 文件返回
     */
    private void chooseAbove(int resultCode, Intent data) {
        // Result precedence: the data Uri from the Intent first, then the output imageUri; a
        // result other than RESULT_OK always answers null.
        Uri[] results = null;
        Log.e("WangJ", "返回调用方法--chooseAbove");
        if (Activity.RESULT_OK == resultCode) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    results = new Uri[]{uri};
                } else if (imageUri != null) {
                    results = new Uri[]{imageUri};
                }

                if (results != null) {
                    int len = results.length;
                    for (int i = 0; i < len; i++) {
                        Log.e("WangJ", "系统返回URI：" + results[i].toString());
                    }
                }
                mUploadCallbackAboveL.onReceiveValue(results);
            } else {
                // A camera that wrote to EXTRA_OUTPUT may return no Intent, so the file Uri
                // prepared in openCamera is handed back.
                Log.e("WangJ", "自定义结果：" + imageUri);
                results = imageUri != null ? new Uri[]{imageUri} : null;
                mUploadCallbackAboveL.onReceiveValue(results);
            }

        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }

        // Cleared so a later result cannot answer an upload that is already finished.
        mUploadCallbackAboveL = null;
    }


    /**
     * Every override except onShowFileChooser only delegates to the default behaviour.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        //For Android  >= 4.1
        public void openFileChooser(ValueCallback<Uri> uploadFile, String AcceptType, String capture) {
            // Only logs; no upload is handled on this path.
            Log.d("WebActivity", "openFileChooser 4.1");
        }

        // 5.1
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            Log.d("WebActivity", "openFileChooser 5.1");

            mUploadCallbackAboveL = filePathCallback;
            mParams = fileChooserParams;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (fileChooserParams.getAcceptTypes().length == 0)
                    return true;
                if (mParams.getAcceptTypes()[0].startsWith("CallImage/bmp")) {
                    nextToH5Media(mParams.getAcceptTypes()[0]);
                } else if (mParams.getAcceptTypes()[0].startsWith("image")) {
                    nextToH5Media(mParams.getAcceptTypes()[0]);
                } else if (mParams.getAcceptTypes()[0].startsWith("video")) {
                    nextToH5Media(mParams.getAcceptTypes()[0]);
                } else {
                    processAcceptType();
                }
            } else {
                processAcceptType();
            }
            return true;
        }

    }


    @Override
    protected void onDestroy() {
        // Stops a pending countdown tick from touching views after the activity is destroyed.
        mHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only at the first page does it reach the checks
        // below.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPayWebView.canGoBack()) {
            mPayWebView.goBack();
            return true;
        }
        // With the "jd" extra and a finished countdown, back sets result 11 through jdFinish;
        // during the countdown it falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mJd != null && mJd.equals("jd")) {
            if (jdTime > 0) {

            } else {
                jdFinish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private String getJson(String province, String city, String county) {
        // Builds the getMsgFromApp JSON. User fields appear only when logged in, with the name
        // passed through DES.decrypt; for example, a logged-out user with no location gets only
        // fromapp and version.
        User userInfo = SPUtil.getUserInfo();
        HashMap map = new HashMap<>();
        if (userInfo != null) {
            map.put("telphone", userInfo.getTelphone());
            map.put("userid", userInfo.getId());
            map.put("headerUrl", userInfo.getPhoto());
            map.put("userName", DES.decrypt(userInfo.getCus_name()));
        }
        map.put("fromapp", "kksh");
        map.put("version", OtherTools.getVersionCode());
        // The selected location and the GPS fields are added only when all three selected names
        // are non-null, and the GPS fields only when a fix exists.
        if (province != null && city != null && county != null) {
            map.put("provinceName", province);
            map.put("cityName", city);
            map.put("countyName", county);
            if (GpsUtil.getGpsInfo() != null) {
                map.put("localProvinceName", GpsUtil.getGpsInfo().getProvice());
                map.put("localCityName", GpsUtil.getGpsInfo().getCity());
                map.put("localCountyName", GpsUtil.getGpsInfo().getSubLocality());
                map.put("longitude", GpsUtil.getGpsInfo().getLongitude());
                map.put("latitude", GpsUtil.getGpsInfo().getLatitude());
            }
        }
        return GsonUtil.parseMapToJson(map);
    }

    static class AppInfo {
        /**
         * Plain holder for the getInfoFromApp payload, converted to JSON by
         * GsonUtil.getBeanToJson; onPageFinished always passes frommodel as 1.
         */
        public AppInfo(int userId, String telphone, String fromapp, int version, int frommodel, String lng, String lat) {
            this.userId = userId;
            this.telphone = telphone;
            this.fromapp = fromapp;
            this.version = version;
            this.frommodel = frommodel;
            this.lng = lng;
            this.lat = lat;
        }

        private int userId;
        private String telphone;
        private String fromapp;
        private int version;
        private int frommodel;
        private String lng;
        private String lat;
    }
}
