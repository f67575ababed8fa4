/*
 * Hosts the forum web page in a WebView and connects it to the app. initWebView sets up the view
 * and exposes a JavaScript object named "android". After each finished forum page it pushes the
 * signed-in user's id, phone, app version and location into the page, then forwards later routes
 * to it. When the page opens a file input, onShowFileChooser stores the WebView callback and shows
 * bottom sheets that lead to a camera capture or a gallery pick, and onActivityResult turns the
 * result into URIs for that callback. The pending callback, the capture target URI and the
 * multiple-selection flag are the shared fields that tie these steps together.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.custom.ExtendedWebView;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.inter_face.ForumFragmentListener;
import com.zenratix.kksocialsecurity.inter_face.ForumUserListener;
import com.zenratix.kksocialsecurity.pay_security.BottomDialog;
import com.zenratix.kksocialsecurity.pay_security.NoTitleWebBottomDialog;
import com.zenratix.kksocialsecurity.piggybank.fragment.BaseFragment;
import com.zenratix.kksocialsecurity.utils.GpsUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.web.CostomWebJavascriptInterface;
import com.zenratix.kksocialsecurity.web.WebViewUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Only one file request is tracked at a time: a new onShowFileChooser replaces
 * mUploadCallbackAboveL, and imageUri and tempFile describe only the latest photo capture.
 */
public class ForumFragment extends BaseFragment {
    /**
     * Cached in onViewCreated before initWebView, because the JavaScript bridge object, the bottom
     * sheets and the permission checks all take it as their context.
     */
    private FragmentActivity mActivity;
    /**
     * Filled by ButterKnife.bind in onCreateView through ForumFragment_ViewBinding, so it is null
     * before that and again after unbind.
     */
    @BindView(R.id.js_webview)
    ExtendedWebView mJsWebview;

    //判断用户回话是否点击弹框出现
    private boolean mIsCliick;
    //判断用户回话是否点击弹框出现
    private boolean mChoose;

    /**
     * Reread from SPUtil on every finished page and replaced directly by the user listener; while
     * it is null no user info is pushed to the page.
     */
    private User mUser;
    /**
     * The WebView's pending file-chooser callback. Every path should end with one onReceiveValue
     * call, with URIs or with null for a cancel or failure; chooseAbove clears it after answering.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Output URI handed to the camera for a photo; chooseAbove reports it when the camera returns
     * no data URI, which happens when the camera writes only to EXTRA_OUTPUT.
     */
    private Uri imageUri;
    /**
     * Request code for camera captures, both photo and video; results carrying it go to
     * chooseAbove.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Loaded on start and whenever the user changes; isForumPage compares each finished page
     * against this URL's host.
     */
    private static final String FORUM_URL = "https://h5.example/appH5/forum/#/";

    /**
     * Path of the latest photo target under the app's external files directory; from Android N it
     * is only used to fill the MediaStore row.
     */
    private File tempFile;

    /**
     * Request code for gallery picks, distinct from REQUEST_CODE so onActivityResult can route the
     * result; it shares its name with the openPicture method.
     */
    private final int openPicture = 998;

    /**
     * Set from the chooser mode in onShowFileChooser and read by openPicture to allow several
     * images.
     */
    private boolean multiple = false;
    /**
     * Kept from the last onShowFileChooser call; only its first accept type is read.
     */
    private WebChromeClient.FileChooserParams mParams;


    /**
     * ButterKnife.bind fills mJsWebview here, so the WebView exists before onViewCreated
     * configures it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = getActivity();
        // Set-up runs before any loadUrl, so the clients and the "android" object are already in
        // place for the first page.
        initWebView();

        // The forum loads at once only when the "style" argument equals the literal checked below;
        // otherwise the WebView stays empty until the user listener reloads it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String style = arguments.getString("style");
            if (style != null) {
                if (style.equals("社区")) {
                    mJsWebview.loadUrl(FORUM_URL);
                }
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Configures the WebView, installs both clients and the bridge object, and subscribes to user
     * changes; it must run after the view is bound and before the first load.
     */
    private void initWebView() {
        WebSettings webSettings = mJsWebview.getSettings();//获取WebView的设置对象
        mJsWebview.requestFocusFromTouch();//获取焦点
        webSettings.setJavaScriptEnabled(true);//设置可以运行javaScript
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);//设置适应屏幕 //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSupportZoom(true);// 设置是否支持缩放
        webSettings.setBuiltInZoomControls(true);// 设置内置的缩放控件。
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//排版适应屏幕
        webSettings.supportMultipleWindows();
        // Every load goes to the network, so a page is never served from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setGeolocationEnabled(true);//启用地理定位
        webSettings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        webSettings.setNeedInitialFocus(true);//设置进行网页加载的时候是否需要第一个获得焦点的
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持js打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Replaces the whole user agent with the same value sent as fromapp in AppInfo; pages that
        // inspect the user agent see only this string.
        webSettings.setUserAgentString("kksh");

        // The mixed-content setting exists from Lollipop; compatibility mode lets an https page
        // load some http subresources such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(true);

        mJsWebview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Only logs the request; returning null lets WebView fetch the resource itself.
                // WebView calls this off the main thread, which the logged thread shows.
                Log.i("shouldInterceptRequest", "shouldInterceptRequest url=" + url + ";threadInfo" + Thread.currentThread());
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false for a null URL leaves the load to WebView.
                if (url == null) {
                    return false;
                }
                try {
                    // URLs that WebViewUtil accepts as app-launch schemes are never loaded in the
                    // page: one prefix is dropped outright and every other one is handed to the
                    // system as ACTION_VIEW.
                    if (WebViewUtil.isSupportScheme(url)) {//拦截唤醒的url
                        if (url.startsWith("jdmobile://")) {//跳转京东 拦截掉
                            return true;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If starting the activity fails, for example when no app handles the scheme,
                    // the URL is still consumed so WebView does not try to load it.
                    return true;
                }

                // Ordinary web URLs fall through to the default handling, which loads them in this
                // WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so a page with a bad certificate is not
                // shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mUser = SPUtil.getUserInfo();
                // Only https pages on the forum host receive the user's id and phone.
                if (mUser != null && isForumPage(url)) {
                    String longitude = "";
                    String latitude = "";
                    // Longitude and latitude stay empty strings when GpsUtil has no stored fix.
                    if (GpsUtil.getGpsInfo() != null) {
                        longitude = GpsUtil.getGpsInfo().getLongitude();
                        latitude = GpsUtil.getGpsInfo().getLatitude();
                    }
                    // Calls the page's getInfoFromApp with the AppInfo as JSON; fromapp and
                    // frommodel are fixed at "kksh" and 1.
                    WebViewUtil.toJsValue(view, "javascript:getInfoFromApp("
                            + GsonUtil.getBeanToJson(new AppInfo(mUser.getId(), mUser.getTelphone(), "kksh", OtherTools.getVersionCode(), 1, longitude, latitude)) + ")");

                    // Hands EventManager a listener bound to this page's WebView; each route is
                    // inserted into the toRouter call unquoted, so it must already be a valid
                    // JavaScript expression.
                    EventManager.getForumFragmentListener(new ForumFragmentListener() {
                        @Override
                        public void forumListener(String route) {
                            WebViewUtil.toJsValue(view, "javascript:toRouter(" + route + ")");
                        }
                    });
                }
            }
        });

        mJsWebview.setWebChromeClient(new MyWebChromeClient());
        // Pages reach this object's exposed methods as window.android; it is given the activity
        // and the WebView.
        mJsWebview.addJavascriptInterface(new CostomWebJavascriptInterface(mActivity,mJsWebview), "android");

        // When the user changes, the forum reloads so onPageFinished pushes the new user's info.
        EventManager.getForumUserListener(new ForumUserListener() {
            @Override
            public void userListener(User user) {
                mUser = user;
                mJsWebview.loadUrl(FORUM_URL);
            }
        });
    }

    /**
     * Checks only scheme and host, case-insensitively: https and the same host as FORUM_URL. That
     * host over http, or any other host, returns false; path and port are not compared.
     */
    private boolean isForumPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        String forumHost = Uri.parse(FORUM_URL).getHost();
        return "https".equalsIgnoreCase(page.getScheme()) && forumHost != null && forumHost.equalsIgnoreCase(page.getHost());
    }

    /**
     * Maps the first accept type to a media action by prefix. An image type opens the
     * camera-or-album sheet, and a video type asks for camera access and then records. The
     * "CallImage/bmp" prefix goes to the gallery, using ACTION_PICK from Android M and
     * ACTION_GET_CONTENT below it; both end in openPicture.
     */
    private void nextToH5Media(String accept) {
        if (accept.startsWith("CallImage/bmp")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0动态申请读写权限
                h5Media(Intent.ACTION_PICK, ".jpg");
            } else {
                h5Media(Intent.ACTION_GET_CONTENT, ".jpg");
            }

        } else if (accept.startsWith("image")) {
            h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
        } else if (accept.startsWith("video")) {
            h5Media(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
        }
    }

    /**
     * The two capture actions are handled here. ACTION_PICK and ACTION_GET_CONTENT open the
     * gallery.
     */
    public void h5Media(String action, String fileType) {
        //   图片类型
        if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
            // Two-row sheet: row 0 is the camera, row 1 the album.
            ArrayList<String> strings = new ArrayList<>();
            strings.add("相机");
            strings.add("选择相册");
            // Reset before showing, so the dismiss handler can tell a chosen row from a plain
            // close.
            mChoose = false;
            NoTitleWebBottomDialog noTitleWebBottomDialog = new NoTitleWebBottomDialog(mActivity, strings, new NoTitleWebBottomDialog.OnSelectClick() {
                @Override
                public void setOnClick(int index) {
                    mChoose = true;
                    switch (index) {
                        case 0:
                            // The camera permission must be granted before the capture intent
                            // starts; a refusal answers the request with null.
                            AppPermissionRequest.getInstanse().checkPermission(mActivity, new PermissionResult() {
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
                            // The album path asks for the storage write permission before opening
                            // the gallery.
                            AppPermissionRequest.getInstanse().checkPermission(mActivity, new PermissionResult() {
                                @Override
                                public void onSuccess() {
                                    openPicture();
                                }

                                @Override
                                public void onFail() {
                                    if (mUploadCallbackAboveL != null) {
                                        mUploadCallbackAboveL.onReceiveValue(null);
                                    }
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            break;
                    }
                }
            }, new NoTitleWebBottomDialog.OnDismissClick() {
                @Override
                public void onDismiss() {
                    // A dismissal with no row chosen answers the pending request with null, so it
                    // is not left open.
                    if (!mChoose) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                }
            });
            noTitleWebBottomDialog.show();
        } else if (action.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            // Video goes straight to the camera after the permission check, with no sheet.
            AppPermissionRequest.getInstanse().checkPermission(mActivity, new PermissionResult() {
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
            // Both gallery actions end in the same ACTION_PICK intent; the action passed in only
            // selects this branch.
            openPicture();
        }
    }

    /**
     * Opens the gallery for images; the result comes back under the openPicture request code.
     */
    private void openPicture() {

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // EXTRA_ALLOW_MULTIPLE exists from Jelly Bean MR2 and is set only when the page's
            // chooser allows several files.
            if (multiple) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivityForResult(intent, openPicture);
    }

    /**
     * Starts a capture under REQUEST_CODE. Video gets no output URI, so its location comes back as
     * the result intent's data, while a photo is written to imageUri.
     */
    private void openCamera(String action, String fileType) {

        Intent intent = new Intent(action);
        if (fileType.equals(".mp4")) {
            // Asks for the front camera and, through EXTRA_VIDEO_QUALITY 1, high quality; camera
            // apps may ignore these extras.
            intent.putExtra("android.intent.extras.CAMERA_FACING",
                    android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT);

            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        } else {
            // The pattern gives names like year_month_day_hour_minute_second.jpg, so two captures
            // in the same second share a name.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = dateFormat.format(new Date()) + fileType;
            // The target folder is the "kankan" subdirectory of the app's external files
            // directory.
            File picture = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            tempFile = new File(picture.getAbsolutePath(), "/" + filename);
            if (action.equals(Intent.ACTION_PICK)) {
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "CallImage/*");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                imageUri = mActivity.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                // Older versions take the file URI directly.
                imageUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }

        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Used when the first accept type gives no media hint, or below Lollipop; it shows the
     * three-choice sheet.
     */
    private void processAcceptType() {
        nextToH5Media();
    }

    /**
     * Three-row sheet offering a camera photo, a gallery pick or a video capture, each routed
     * through h5Media; the photo row then shows h5Media's own camera-or-album sheet.
     */
    private void nextToH5Media() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("相机");
        strings.add("图片选择");
        strings.add("拍摄视频");
        // Cleared before showing and set by a row tap, so the dismiss listener answers null only
        // when the sheet closed without a choice.
        mIsCliick = false;
        BottomDialog bottomDialog = new BottomDialog(mActivity, strings, new BottomDialog.OnSelectClick() {
            @Override
            public void setOnClick(int index) {
                mIsCliick = true;
                switch (index) {
                    case 0:
                        h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
                        break;
                    case 1:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0动态申请读写权限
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
        // Back and outside touches cannot close the sheet. Its cancel row answers the request
        // with null when the sheet closes.
        bottomDialog.setCancelable(false);
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!mIsCliick && mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            }
        });
        bottomDialog.show();
    }

    /**
     * Routes results by request code: REQUEST_CODE goes to chooseAbove, openPicture to the gallery
     * branch, and any other code answers null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE) {
            if (mUploadCallbackAboveL != null) {
                try {
                    chooseAbove(resultCode, intent);
                } catch (Exception e) {
                    // A failure while reading the result still answers the request with null and
                    // drops it, so the page is not left waiting.
                    LogUtils.info("上传:" + e.getMessage() + e.getLocalizedMessage());
                    e.printStackTrace();
                    try {
                        mUploadCallbackAboveL.onReceiveValue(null);
                    } catch (Exception ignored) {
                    }
                    mUploadCallbackAboveL = null;
                }

            } else {
                // A camera result with no pending request only shows an error toast.
                Toast.makeText(mActivity, "发生错误", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == openPicture) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    // A multi-select gallery returns its URIs in ClipData, while a single pick may
                    // come only as the data URI. For example, three selected images give an array
                    // of three URIs in ClipData order.
                    ClipData clipData = intent.getClipData();
                    Uri data = intent.getData();
                    if (clipData != null) {
                        List<Uri> uri = new ArrayList<>();
                        int itemCount = clipData.getItemCount();
                        for (int i = 0; i < itemCount; i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri1 = item.getUri();
                            uri.add(uri1);
                        }
                        Uri[] uris = uri.toArray(new Uri[uri.size()]);
                        mUploadCallbackAboveL.onReceiveValue(uris);
                    } else if (data != null) {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{data});
                    } else {
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }

                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                // A cancelled gallery pick answers null.
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            }
        } else {
            // Unknown request codes also answer any pending request with null.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
        }

    }

    /**
     * A returned data URI wins. RESULT_OK with no intent or no data URI means the capture wrote to
     * imageUri. Any
     * other result code answers with null. The request is cleared afterwards, so a later result
     * cannot answer it twice.
     */
    private void chooseAbove(int resultCode, Intent intent) {
        Log.e("ZhaoK", "返回调用方法--chooseAbove");
        if (Activity.RESULT_OK == resultCode) {

            if (null != intent) {
                Uri result = intent.getData();
                if (result != null) {

                    Uri[] uris = {result};
                    for (int i = 0; i < uris.length; i++) {
                        Log.e("ZhaoK", "系统返回URI：" + (uris[i]).toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(uris);
                } else {
                    // An intent without data falls back to imageUri, or to null when no photo
                    // target was set.
                    mUploadCallbackAboveL.onReceiveValue(imageUri != null ? new Uri[]{imageUri} : null);
                }
            } else {
                Log.e("ZhaoK", "自定义结果：" + imageUri);
                try {
                    mUploadCallbackAboveL.onReceiveValue(imageUri != null ? new Uri[]{imageUri} : null);
                } catch (Exception e) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    LogUtils.info("接受文件:" + e.getLocalizedMessage() + e.getMessage());
                }
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back steps through the WebView's history first and consumes the key; only when there is
        // no history does it reach the base handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mJsWebview.canGoBack()) {
            String url = mJsWebview.getUrl();
            mJsWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * WebView callbacks for geolocation, JavaScript dialogs and file choosing; only geolocation
     * and the file chooser change the default behavior.
     */
    public class MyWebChromeClient extends WebChromeClient {


        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants location to the requesting origin for this request only; retain false means
            // the grant is not remembered.
            callback.invoke(origin, true, false);

        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

            return super.onConsoleMessage(consoleMessage);
        }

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


        //For Android  >= 4.1
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            Log.d("WebActivity", "openFileChooser 4.1");

        }


        // For Android >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Stores the callback and the parameters, then picks a sheet from the first accept
            // type. Returning true tells WebView that the app will answer the callback itself.
            Log.d("WebActivity", "openFileChooser 5.1");
            mUploadCallbackAboveL = null;
            mUploadCallbackAboveL = filePathCallback;
            mParams = fileChooserParams;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes.length != 0) {
                    if (acceptTypes[0].startsWith("CallImage/bmp") || acceptTypes[0].startsWith("image") || acceptTypes[0].startsWith("video")) {
                        // Mode 1 is FileChooserParams.MODE_OPEN_MULTIPLE; any other mode allows a
                        // single file.
                        if (fileChooserParams.getMode() == 1) {
                            multiple = true;
                        } else {
                            multiple = false;
                        }
                        nextToH5Media(mParams.getAcceptTypes()[0]);
                        //抓取video、image
                    } else {
                        processAcceptType();
                    }
                }
            } else {
                processAcceptType();
            }
            return true;
        }

    }


    /**
     * Payload for the page's getInfoFromApp call, serialized by GsonUtil; lng and lat are empty
     * strings when there is no GPS fix.
     */
    static class AppInfo {

        //         userId: 用户id, telphone: 用户手机号, fromapp: 固定不变 kksh, version: app版本号,  frommodel: 固定不变 1,
        private int userId;
        private String telphone;
        private String fromapp;
        private int version;
        private int frommodel;
        private String lng;
        private String lat;


        public AppInfo(int userId, String telphone, String fromapp, int version, int frommodel, String lng, String lat) {
            this.userId = userId;
            this.telphone = telphone;
            this.fromapp = fromapp;
            this.version = version;
            this.frommodel = frommodel;
            this.lng = lng;
            this.lat = lat;
        }
    }
}
