/*
 * Hosts a jsbridge WebView whose start page address is fetched from a config request, and connects
 * that page to native features. init runs once the view is bound: it configures the WebView,
 * registers bridge handlers (password dialog, close, real-name screen, user info), requests and
 * loads the home URL, then listens for real-name events so it can reload. mHomeUrl is shared
 * state, and permission grants and the getAppInfo reply are given only to pages on that origin.
 * When the host intent carries a "jd" extra, the first finished page load starts a countdown
 * banner that ends by finishing the activity with result 11. File uploads go from
 * onShowFileChooser through permission checks and a camera or picker intent, and come back through
 * onActivityResult to the stored ValueCallback.
 */
package com.zenratix.kksocialsecurity.piggybank.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.RealNameActivity;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.custom.ChangLiangDialog;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.entity.ValidateBindResult;
import com.zenratix.kksocialsecurity.inter_face.ChangLiangRealName;
import com.zenratix.kksocialsecurity.inter_face.LuckDrawActivityModelImp;
import com.zenratix.kksocialsecurity.pay_security.BottomDialog;
import com.zenratix.kksocialsecurity.piggybank.RequestManager;
import com.zenratix.kksocialsecurity.piggybank.bean.AccountDetailBean;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.web.CostomWebJavascriptInterface;
import com.zenratix.kksocialsecurity.web.WebViewUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Reads the optional "jd" and "jd_id" extras from the host activity's intent, and reports back to
 * that activity only through setResult and finish.
 */
public class ChangLiangFragment extends BaseFragment {

    @BindView(R.id.changliang_webview)
    BridgeWebView mJsWebview;
    @BindView(R.id.web_view_image)
    ImageView webViewImage;
    @BindView(R.id.jd_mission)
    RelativeLayout mJdMission;
    @BindView(R.id.jd_mission_tip)
    TextView mJdMissionTip;

    /**
     * Pending upload callback from the page, set in onShowFileChooser; every result path passes it
     * a Uri array or null and then clears it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private FragmentActivity mActivity;
    private Intent mIntent;

    /**
     * Kept so the asynchronous permission callback can still read the first accept type after
     * onShowFileChooser has returned.
     */
    private WebChromeClient.FileChooserParams mParams;
    /**
     * Output Uri handed to the camera intent; chooseAbove falls back to it when the returned
     * intent has no data Uri.
     */
    private Uri imageUri;
    private static final int REQUEST_CODE = 100;
    /**
     * Set once an option in the bottom sheet is picked, so the dismiss listener can tell a
     * selection apart from a plain dismissal.
     */
    private boolean mIsCliick;
    private String mStyle;
    /**
     * Timestamp-named file in the app's external "kankan" directory, which h5Media points the
     * camera at.
     */
    private File tempFile;
    /**
     * The "jd" intent extra. Null means no countdown. "jd" selects the coin label and lets the
     * back key finish the activity after the countdown. An empty string triggers the reward claim
     * at the end.
     */
    private String mJd;
    private User mUser;
    private AccountDetailBean mDetailBean;
    /**
     * Seconds left in the countdown, decremented once per runnable tick; back-key handling treats
     * values of 0 or less as done.
     */
    private int jdTime = 5;
    /**
     * Runs the countdown ticks; pending ticks are removed in onDestroyView.
     */
    private Handler mHandler = new Handler();
    /**
     * Null until the config request succeeds, so isHomeOrigin rejects everything before the page
     * address is known.
     */
    private String mHomeUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created without a bundle, which leaves mStyle
        // null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mStyle = arguments.getString("style");
        }
    }

    // runnable 倒计时
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace from jdTime 5: ticks 1 to 5 show 4, 3, 2, 1, 0 seconds, each rescheduling
            // itself one second later. Tick 6 sees 0, shows completion and does not reschedule, so
            // the task ends about six seconds after the page finishes.
            if (jdTime == 0) {
                mJdMissionTip.setText("任务完成");
                // The banner only finishes the activity when tapped after the countdown has
                // completed.
                mJdMission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jdFinish();
                    }
                });
                // 领取红包
                if (mJd != null && mJd.equals("")) {
                    String order = mIntent.getStringExtra("jd_id");
                    User userInfo = SPUtil.getUserInfo();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("userId", userInfo.getId() + "");
                    map.put("telphone", userInfo.getTelphone());
                    map.put("sysorderNo", order + "");
                    long currentTimeMillis = System.currentTimeMillis();
                    // The same timestamp goes into the signed map and into the request arguments,
                    // so both carry identical values.
                    map.put("requestTimeStamp", currentTimeMillis + "");
                    String signature = "";
                    try {
                        // If signing throws, the signature stays empty and the request is still
                        // sent.
                        signature = Md5Util.getSignature(map, "YOUR_SIGN_KEY");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Call<ValidateBindResult> changeGold = RetrofitManager.getInstance2().create(News2Money.class).changeGold(userInfo.getId(), userInfo.getTelphone(), currentTimeMillis, order, signature);
                    OkhttpPost<ValidateBindResult> post = new OkhttpPost<>(changeGold);
                    post.postRequest(new OkhttpPost.successResponse<ValidateBindResult>() {
                        @Override
                        public void success(ValidateBindResult result) {
                            // Code 0 means success. The result dialog is skipped when the activity
                            // is already finishing, so a dialog never opens on a closing window.
                            if (result.getCode() == 0) {
                                String moneyDetail = result.getResult().getMoneyDetail();
                                if (!mActivity.isFinishing()) {
                                    new LuckDrawActivityModelImp(mActivity).showLoginCashResult(moneyDetail);
                                }
                            }
                        }
                    }, false);
                }
            } else {
                // mJd is never null here because the countdown only starts when it is set: "jd"
                // gives the coin label, an empty string gives the red-packet label, and any other
                // value gives the generic reward label.
                String value = mJd != null && mJd.equals("jd") ? "领199金币" : mJd != null && mJd.equals("") ? "领取红包" : "领取奖励";
                jdTime--;
                mJdMissionTip.setText("浏览" + jdTime + "秒\n" + value);
                // Reschedules the same runnable so the countdown advances one second per tick.
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Returns false for a null Uri or before the home URL is known; otherwise the origin
     * comparison is delegated to WebViewUtil.sameOrigin.
     */
    private boolean isHomeOrigin(Uri uri) {
        if (uri == null || mHomeUrl == null) {
            return false;
        }
        return WebViewUtil.sameOrigin(Uri.parse(mHomeUrl), uri);
    }

    /**
     * Returns result code 11 with an empty intent to the caller, then closes the host activity.
     */
    private void jdFinish() {
        Intent intent = new Intent();
        mActivity.setResult(11, intent);
        mActivity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.changliang_fragment, container, false);
        // Fields must be bound here because init, run from onViewCreated, uses them right away.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Ensures the countdown starts on the first finished page load only; later navigations and
     * reloads do not restart it.
     */
    private boolean jdStarted = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void init() {
        mActivity = getActivity();
        // The host activity's intent is the source of the "jd" and "jd_id" extras.
        mIntent = mActivity.getIntent();
        mJd = mIntent.getStringExtra("jd");
        // User snapshot taken once; getAppInfo replies with this copy even if stored user data
        // changes later.
        mUser = SPUtil.getUserInfo();
        // Handles bridge messages that have no registered handler name.
        mJsWebview.setDefaultHandler(new DefaultHandler());
        WebSettings settings = mJsWebview.getSettings();
        settings.setBuiltInZoomControls(false); // 隐藏缩放按钮
        settings.setSupportZoom(false); // 不支持缩放
        settings.setDisplayZoomControls(false);
        // Cached resources are used whenever present, even if stale, and the network is used only
        // on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mJsWebview.setWebViewClient(new BridgeWebViewClient(mJsWebview) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // tel: links are handed to the dialer. Every other URL goes to the bridge
                    // client, which also intercepts jsbridge messages.
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Starts the countdown banner once, and only when a "jd" extra was passed in.
                if (mJd != null && !jdStarted) {
                    jdStarted = true;
                    mJdMission.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(runnable, 1000);
                }
                // Stops and hides the loading animation started in onPageStarted.
                webViewImage.clearAnimation();
                webViewImage.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Restarts the loading animation on every page start. The cast requires
                // anim_loading_view to be an animation-list drawable.
                webViewImage.setImageResource(R.drawable.anim_loading_view);
                AnimationDrawable animationDrawable = (AnimationDrawable) webViewImage.getDrawable();
                animationDrawable.start();
            }
        });
        mJsWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Decided on the UI thread: only the home origin gets every requested resource,
                // and any other origin is denied.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isHomeOrigin(request.getOrigin())) {
                            request.grant(request.getResources());
                        } else {
                            request.deny();
                        }

                    }
                });
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
                // The callback and params are stored before branching because permission results
                // arrive asynchronously.
                mUploadCallbackAboveL = filePathCallback;
                mParams = fileChooserParams;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Only the first accept type is checked. bmp, image and video types go
                    // straight to the matching intent after camera permission, and any other
                    // non-empty type shows the three-option sheet.
                    if (fileChooserParams.getAcceptTypes().length != 0) {
                        if (fileChooserParams.getAcceptTypes()[0].startsWith("CallImage/bmp") || fileChooserParams.getAcceptTypes()[0].startsWith("image") || fileChooserParams.getAcceptTypes()[0].startsWith("video")) {
                            AppPermissionRequest.getInstanse().checkPermission(mActivity, new PermissionResult() {
                                @Override
                                public void onSuccess() {
                                    nextToH5Media(mParams.getAcceptTypes()[0]);
                                }

                                @Override
                                public void onFail() {
                                    if (mUploadCallbackAboveL != null) {
                                        mUploadCallbackAboveL.onReceiveValue(null);
                                        mUploadCallbackAboveL = null;
                                    }
                                }
                            }, Manifest.permission.CAMERA);

                        } else {
                            processAcceptType();
                        }
                    }
                } else {
                    processAcceptType();
                }
                // Returning true tells the WebView this app shows the chooser and will deliver the
                // result through the stored callback.
                return true;
            }
        });
        //写JavaScript-Java 方式二 address方式
        mJsWebview.addJavascriptInterface(new CostomWebJavascriptInterface(mActivity, mJsWebview), "android");
        // 自定义弹窗
        mJsWebview.registerHandler("showPwdDialog", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // Replies to the page with BackPsw JSON: the entered password with flag 1, or the
                // literal "forgetPassword" with flag 2.
                new ChangLiangDialog(mActivity, new ChangLiangDialog.CallBackPsw() {
                    @Override
                    public void backPsw(String psw) {
                        BackPsw backPsw = new BackPsw(psw, 1);
                        String beanToJson = GsonUtil.getBeanToJson(backPsw);
                        function.onCallBack(beanToJson);
                    }

                    @Override
                    public void forgetPsw() {
                        BackPsw backPsw = new BackPsw("forgetPassword", 2);
                        String beanToJson = GsonUtil.getBeanToJson(backPsw);
                        function.onCallBack(beanToJson);
                    }
                }).show();
            }
        });
        // 关闭当前界面 关闭WebView
        mJsWebview.registerHandler("closeWebView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Closes the whole host activity, not just the WebView.
                mActivity.finish();
            }
        });
        // 实名人证
        mJsWebview.registerHandler("realNameAuthentication", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens the real-name screen. When a real-name event later arrives, the listener
                // registered below reloads the page.
                Intent intent = new Intent(mActivity, RealNameActivity.class);
                intent.putExtra("auth", "mine");
                intent.putExtra("id", "changliang");
                startActivity(intent);
            }
        });
        // 返回用户信息
        mJsWebview.registerHandler("getAppInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies only while the current page is on the home origin. Otherwise it returns
                // without calling function, so the page's callback never fires.
                String currentUrl = mJsWebview.getUrl();
                if (currentUrl == null || !isHomeOrigin(Uri.parse(currentUrl))) {
                    return;
                }
                int id = mUser.getId();
                // The stored phone number is decrypted before it is sent to the page.
                String decrypt = DES.decrypt(mUser.getTelphone());
                AppInfo appInfo = new AppInfo(id + "", decrypt);
                String beanToJson = GsonUtil.getBeanToJson(appInfo);
                function.onCallBack(beanToJson);
            }
        });

        // The config request body is this map serialized to JSON, and the home URL comes from the
        // reply.
        HashMap<String, String> map = new HashMap<>();
        map.put("configName", "ChangLiangJiJin");
        map.put("appName", "kksh");
        map.put("version", OtherTools.getVersionCode() + "");
        map.put("systemType", "Android");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.parseMapToJson(map));
        Call<HomeQhbBean> call = RequestManager.creatBC().cl_url(requestBody);
        OkhttpPost<HomeQhbBean> post = new OkhttpPost<>(call);
        post.postRequest(new OkhttpPost.successResponse<HomeQhbBean>() {
            @Override
            public void success(HomeQhbBean homeQhbBean) {
                if (homeQhbBean.getState() == 200) {
                    // Requires state 200 and takes the content of the first result entry as the
                    // home URL.
                    String hearUrl = homeQhbBean.getResult().get(0).getContent();
                    mHomeUrl = hearUrl;
                    // Guards against the view field having been cleared by the time the response
                    // arrives.
                    if (mJsWebview != null) {
                        mJsWebview.loadUrl(hearUrl);
                    }
                }
            }
        }, false);

        EventManager.getChangLiangRealName(new ChangLiangRealName() {
            @Override
            public void cLRealName(boolean isRealName) {
                // Only a successful real-name event reloads the page, so it can pick up the new
                // verification status.
                if (isRealName) {
                    if (mJsWebview != null) {
                        mJsWebview.reload();
                        LogUtils.info("mJsWebview:刷新了");
                    }
                }
            }
        });
    }

    /**
     * Serialized by Gson with the field names password and forgetPassword; flag 1 means a password
     * was entered and 2 means the user chose forgot-password.
     */
    static class BackPsw {
        protected String password;
        protected int forgetPassword;

        public BackPsw(String password, int forgetPassword) {
            this.password = password;
            this.forgetPassword = forgetPassword;
        }
    }

    /**
     * Serialized as JSON with appid, the user id as text, and phone, the decrypted number.
     */
    static class AppInfo {
        protected String appid;
        protected String phone;

        public AppInfo(String appid, String phone) {
            this.appid = appid;
            this.phone = phone;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skips a duplicate history entry. With history [A, B, B] at index 2 and the current URL B
        // equal to entry 1, it jumps back two steps to A. index >= 2 keeps the -2 step inside the
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK && mJsWebview.canGoBack()) {
            String url = mJsWebview.getUrl();
            WebBackForwardList history = mJsWebview.copyBackForwardList();
            int index = history.getCurrentIndex();
            if (index >= 2 && url != null && url.equals(history.getItemAtIndex(index - 1).getUrl())) {
                mJsWebview.goBackOrForward(-2);
            } else {
                mJsWebview.goBack();
            }
            return true;
        } else if (mJd != null && mJd.equals("jd") && jdTime <= 0) {
            jdFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes pending ticks so the countdown cannot touch views after they are destroyed.
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Asks for camera permission and then shows the three-option sheet. On denial the page gets
     * null and the callback is cleared.
     */
    private void processAcceptType() {
        AppPermissionRequest.getInstanse().checkPermission(mActivity, new PermissionResult() {
            @Override
            public void onSuccess() {
                nextToH5Media();
            }

            @Override
            public void onFail() {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Maps the accept-type prefix to an intent: "CallImage/bmp" picks from the gallery, "image"
     * takes a photo, "video" records video. Other prefixes launch nothing.
     */
    private void nextToH5Media(String JSContent) {
        // 判断是拍照还是选择图片
        if (JSContent.startsWith("CallImage/bmp")) {
            // From API 23 the gallery is opened with ACTION_PICK; older versions use
            // ACTION_GET_CONTENT.
            if (Build.VERSION.SDK_INT >= 23) {
                h5Media(Intent.ACTION_PICK, ".jpg");
            } else {
                h5Media(Intent.ACTION_GET_CONTENT, ".jpg");
            }
        } else if (JSContent.startsWith("image")) { // 表示拍照
            h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
        } else if (JSContent.startsWith("video")) { // 表示拍摄视频
            h5Media(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
        }
    }

    /**
     * Video capture only gets the camera-facing and quality extras. Photo and pick actions get a
     * timestamped output file and Uri. Every path launches with REQUEST_CODE.
     */
    public void h5Media(String action, String suffix) {
        Intent intent = new Intent(action);
        if (suffix.equals(".mp4")) { //启动拍摄视频
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        } else { // 启动拍照 or 选择图片
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String time = dateFormatter.format(new Date());
            // 由于拍照完成会将图片回传给startActivityForResult, 默认情况下回传的是一个压缩过的图片, 这里传一个文件的Uri
            File filesDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            String filePath = filesDir.getAbsolutePath();
            // Produces a name of the form /yyyy_MM_dd_HH_mm_ss.jpg inside the external "kankan"
            // directory.
            String fileName = "/" + time + suffix;
            tempFile = new File(filePath, fileName);
            if (action.equals(Intent.ACTION_PICK)) { // 如果是 android.intent.action.PICK,启动的方式
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            }
            // Below Android N a file Uri is used. From N on, a MediaStore entry is inserted and
            // its content Uri is used, because file Uris handed to other apps raise
            // FileUriExposedException there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                imageUri = Uri.fromFile(tempFile);
            } else {
                ContentValues contentValues = new ContentValues(1);
                // DATA是文件路径 值是文件的绝对路径
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                // 向媒体管理 添加一条数据, 返回文件路径Uri
                imageUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            // Pick intents also carry this extra. Their chosen image usually comes back as the
            // result's data Uri, which chooseAbove prefers.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        // 传一个请求码用于回调时区分是哪方面的请求
        startActivityForResult(intent, REQUEST_CODE);

    }

    /**
     * Sheet options map by position: 0 opens the camera, 1 opens the gallery after storage
     * permission, and 2 records video.
     */
    private void nextToH5Media() {
        ArrayList<String> data = new ArrayList<>();
        data.add("相机");
        data.add("图片选择");
        data.add("拍摄视频");
        // Reset before every show so a previous selection does not suppress the null reply on
        // dismiss.
        mIsCliick = false;
        BottomDialog alter = new BottomDialog(mActivity, data, new BottomDialog.OnSelectClick() {
            @Override
            public void setOnClick(int position) {
                mIsCliick = true;
                switch (position) {
                    case 0:
                        h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
                        break;
                    case 1:
                        AppPermissionRequest.getInstanse().checkPermission(mActivity, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                //用户同意权限
                                if (Build.VERSION.SDK_INT >= 23) {
                                    h5Media(Intent.ACTION_PICK, ".jpg");
                                } else {
                                    h5Media(Intent.ACTION_GET_CONTENT, ".jpg");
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
                        h5Media(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
                        break;
                }
            }
        });
        // The sheet cannot be cancelled by touch. Dismissing it without a choice sends null back
        // to the page.
        alter.setCancelable(false);
        alter.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!mIsCliick && mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            }
        });
        alter.show();
    }

    /**
     * On RESULT_OK the returned data Uri wins (picker); otherwise imageUri, where the camera
     * wrote, is used if set, or else null. Any other result code sends null. The callback is
     * cleared at the end in every case.
     */
    private void chooseAbove(int resultCode, Intent data) {
        Log.e("WangJ", "返回调用方法--chooseAbove");
        if (Activity.RESULT_OK == resultCode) {
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    Uri[] uris = {result};
                    for (int i = 0; i < uris.length; ++i) {
                        Log.e("WangJ", "系统返回URI：" + uris[i].toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(uris);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(imageUri != null ? new Uri[]{imageUri} : null);
                }
            } else {
                Log.e("WangJ", "自定义结果：" + imageUri);
                mUploadCallbackAboveL.onReceiveValue(imageUri != null ? new Uri[]{imageUri} : null);
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while delivering the result still sends null and clears the callback. A
        // result with no pending callback only shows an error toast.
        if (requestCode == REQUEST_CODE) {
            if (null != mUploadCallbackAboveL) {
                try {
                    chooseAbove(resultCode, data);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        mUploadCallbackAboveL.onReceiveValue(null);
                    } catch (Exception ignored) {
                    }
                    mUploadCallbackAboveL = null;
                }
            } else {
                Toast.makeText(mActivity, "发生错误", Toast.LENGTH_LONG).show();
            }
        }
    }
}
