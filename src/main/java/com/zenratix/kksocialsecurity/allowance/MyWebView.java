/*
 * Activity that loads a web page passed in through its intent and runs a reading-progress ring
 * that can earn a reward. onCreate binds the views, then initIntent reads the extras, configures
 * the WebView, appends query parameters and loads the page. The ring advances through a chain of
 * handler messages whose what field is the progress value (0–180), one every 100 ms. The chain
 * keeps going while isPouse is true and the user has made a large vertical swipe within the last 9
 * s. Each time the ring reaches 180 with a logged-in user, change2Gold posts a reading record. The
 * page can report its own title, picture and URL through the "android" JavaScript interface, and
 * those values are used when sharing to WeChat.
 */
package com.zenratix.kksocialsecurity.allowance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.civil.utils.ToastUtil;
import com.zenratix.kksocialsecurity.custom.Dialog_ReadNews;
import com.zenratix.kksocialsecurity.custom.Dialog_WeiXinShare_Tip;
import com.zenratix.kksocialsecurity.custom.ExtendedWebView;
import com.zenratix.kksocialsecurity.custom.NewsWebCircleView;
import com.zenratix.kksocialsecurity.custom.PersonalGoldInfo;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.other_activity.GoldCenterActivity;
import com.zenratix.kksocialsecurity.thirdclass.UMShareActionImp;
import com.zenratix.kksocialsecurity.thirdclass.UMShareListenerImp;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.Constans;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.web.CostomWebJavascriptInterface;
import com.zenratix.kksocialsecurity.web.WebViewUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/***
 * 跳转到自定义的web页面
 *
 */
public class MyWebView extends BaseActivity {

    @BindView(R.id.myweb_return)
    TextView newswebReturn;
    @BindView(R.id.myweb_web)
    ExtendedWebView newsWb;
    @BindView(R.id.newscircle_img)
    ImageView newscircle_img;
    @BindView(R.id.newscircle)
    NewsWebCircleView newscircle;
    @BindView(R.id.gold_progress_rl)
    RelativeLayout goldProgressRl;
    @BindView(R.id.news_share)
    ImageView newsShare;
    @BindView(R.id.news_progress_t)
    ImageView imageView;
    @BindView(R.id.myweb_title_name)
    TextView mMywebTitleName;
    private String url;
    private String title;
    private String mTitleName;
    private User mUser;
    /**
     * Cleared after a successful reward response but otherwise never read here.
     */
    private long timeInMillis;
    private long timeInMillis1;
    private UMImage thumb;
    private long startTime;
    private String imageUrl;
    /**
     * Time of the last vertical swipe of at least 200 px; addProgress stops the chain once 9000 ms
     * have passed since then.
     */
    private long mMoveTime;
    /**
     * True while the progress chain should keep scheduling ticks; onResume and a qualifying swipe
     * set it, and onPause, swipe timeout or two rewards clear it.
     */
    private boolean isPouse;
    /**
     * Last progress value shown, so a stopped chain can restart where it left off instead of from
     * 0.
     */
    private int lastProgress;
    /**
     * Filled only by the page through get_news_infos; null until then, and Share falls back to the
     * intent values in that case.
     */
    private newsInfo mNewsInfo;
    private float mDownY;
    private float mUpY;
    private UMShareActionImp umShareActionImp;
    /**
     * Counts successful reward responses for this activity; once it reaches 2, addProgress stops
     * the chain.
     */
    private int goldCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myweb_layout);
        ButterKnife.bind(this);
        mUser = SPUtil.getUserInfo();
        initIntent();//初始化Intent  填充数据
        intview();

        // Constans.NES_PROGRESS is static, so a new instance resumes the ring from wherever the
        // previous page left it. onResume restarts the chain right after this, and addProgress
        // drops any pending tick so only one chain runs.
        if (Constans.NES_PROGRESS != null) {
            lastProgress = Constans.NES_PROGRESS;
            addProgress(lastProgress);
        }else{
            addProgress(0);
        }
        // Hides the news_progress_t image 3 s after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * Receives one tick per message: it draws the ring at msg.what out of 180, stores the value in
     * both the static and the field, and schedules the next tick only while isPouse holds. When
     * the chain stops, the tick already queued is still delivered, so the ring moves one more step
     * first.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            newscircle.setProgress(msg.what, 180);
            Constans.NES_PROGRESS = msg.what;
            lastProgress = msg.what;
            /*未暂停时继续增加进度*/
            if (isPouse) {
                addProgress(msg.what);
            }
        }
    };

    /**
     * Builds and launches a share. The link is the intent URL, or the page-reported news_url, with
     * "&from=app_share" appended as-is. The image is the page picture, then the intent "img", then
     * the launcher icon. Only WeChat Moments takes the page title as the headline; otherwise the
     * fixed app name is used.
     */
    private void Share(SHARE_MEDIA type) {
        String title = "看看生活";

        if (type.equals(SHARE_MEDIA.WEIXIN_CIRCLE) && mNewsInfo != null) {
            title = mNewsInfo.title;
        }

        if (mNewsInfo == null) {
            if (imageUrl != null && !imageUrl.equals("")) {
                umShareActionImp = new UMShareActionImp(MyWebView.this, url + "&from=app_share", imageUrl, title, this.title, type, new UMShareListenerImp());
            } else {
                umShareActionImp = new UMShareActionImp(MyWebView.this, url + "&from=app_share", R.drawable.ic_launcher, title, this.title, type, new UMShareListenerImp());
            }
        } else {
            if (mNewsInfo.news_pic != null && !mNewsInfo.news_pic.equals("")) {
                umShareActionImp = new UMShareActionImp(MyWebView.this, mNewsInfo.news_url + "&from=app_share", mNewsInfo.news_pic, title, mNewsInfo.title, type, new UMShareListenerImp());
            } else {
                umShareActionImp = new UMShareActionImp(MyWebView.this, mNewsInfo.news_url + "&from=app_share", R.drawable.ic_launcher, title, mNewsInfo.title, type, new UMShareListenerImp());
            }
        }
        umShareActionImp.toShare();
    }

    /**
     * Shape of the JSON the page passes to get_news_infos; the field names must match the JSON
     * keys for GsonUtil to fill them.
     */
    class newsInfo {
        public String title;
        public String news_pic;
        public String news_url;
    }

    /**
     * Schedules the next tick with value msg+1, wrapping 180 to 0. Trace: 179 schedules 180; the
     * tick for 180 calls change2Gold (if logged in) and schedules 0. One full turn is about 181 ×
     * 100 ms ≈ 18 s.
     */
    private void addProgress(int msg) {
        int i = msg;
        /*距上次滑动已超过9秒 或 已获得两次金币，停止增加进度*/
        long minLoc = 9000;
        // The stop checks only clear isPouse; the tick below is still sent, and it is
        // handleMessage that ends the chain.
        if (System.currentTimeMillis() - mMoveTime >= minLoc) {
            isPouse = false;
        }
        if (goldCount == 2) {
            isPouse = false;
        }

        /*如果进度条已满 并且登录状态变成金币*/
        if (i == 180 && mUser != null) {
            change2Gold();
        }
        /*增加进度 已满则恢复至初始*/
        i = i < 180 ? i + 1 : 0;
        // One tick chain only: onCreate and onResume both start the ring, and two chains would
        // each pay out when it fills.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(i, 100);


    }

    /**
     * startTime is the baseline for change2Gold's 10-second dwell check and for the reported
     * reading interval.
     */
    private void intview() {
        startTime = System.currentTimeMillis();
        newscircle.setProgress(0, 180);
        GlideUtil.loadNormal(this,R.drawable.newscentert, newscircle_img);
    }

    /**
     * Requires the "url" extra, because url.contains is called on it unconditionally. "newstitle"
     * becomes the share description, "title" becomes the header text and is checked by back2News,
     * and "img" is the fallback share image.
     */
    private void initIntent() {
        Intent intent = this.getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("newstitle");
        mTitleName = intent.getStringExtra("title");

        mMywebTitleName.setText(mTitleName);
        imageUrl = intent.getStringExtra("img");
        //配置新闻滑动屏幕的bar 显示读新闻状态
        mMoveTime = System.currentTimeMillis();

        //WebSettings 的使用设置WebView 常用的一些属性，包括JavaScript、加载的渲染优先级、缓存等。
        WebSettings webSettings = newsWb.getSettings();

        //获得焦点
        newsWb.requestFocusFromTouch();
        //支持js交互
        webSettings.setJavaScriptEnabled(true);
        //设置 渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 自适应屏幕，不支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // setMixedContentMode exists only from Lollipop, hence the version guard.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //开启 DOM storage
       webSettings.setDomStorageEnabled(true);

        String device_id = OtherTools.getMarkId(this);
        // Only URLs containing this domain string get the version and an identity: the user id
        // when logged in, otherwise the device mark id, or no id at all when that is empty. Other
        // hosts load untouched.
        if (url.contains("zenratix.com.cn")) {
            if (mUser != null) {
                url = url + "&ver=" + OtherTools.getVersionCode() + "&usr_id=" + mUser.getId();
            } else {
                if (device_id.length() != 0) {
                    url = url + "&ver=" + OtherTools.getVersionCode() + "&usr_id=" + device_id;
                } else {
                    url = url + "&ver=" + OtherTools.getVersionCode();
                }
            }
        }
        newsWb.loadUrl(url);
        newsWb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        newsWb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                super.onPageStarted(view, url, facIcon);
            }

            // Hands URLs whose scheme WebViewUtil.isSupportScheme accepts to the system as
            // ACTION_VIEW intents. If no app handles the URL, startActivity throws; the catch
            // returns true so the page neither crashes nor tries to load the URL itself. All other
            // URLs take the WebView's default path.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url == null) {
                    return false;
                }

                try {
                    if (WebViewUtil.isSupportScheme(url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;//没有安装该 app 时，拦截 url，防止 crash
                }

                return super.shouldOverrideUrlLoading(view, url);
            }


            // Runs each style injection as its own script. A selector that finds nothing throws
            // only inside its own function, so one missing element does not stop the other fixes.
            // Images are resized last.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 设置页面刚加载时的样式
                view.loadUrl("javascript:function setTop(){" +
                        "document.querySelector('.wrap-header').style.display=\"none\";" +
                        "document.querySelector(\".container\").style.marginTop=\"-30px\";" +
                        "document.querySelector(\".article-title\").style.fontSize=\"22px\";" +
                        "document.querySelector(\".sub-line\").style.marginBottom='5px';" +
                        "document.querySelector(\".article-title\").style.marginBottom='5px';" +
                        "document.querySelector(\"._7lscudbyhf5\").firstChild.style.height='0';" +
                        "document.querySelector(\"._7lscudbyhf5\").firstChild.style.overflow=\"hidden\";" +
                        "}setTop();");
                view.loadUrl("javascript:function setLeft(){" +
                        "document.querySelector(\"#download\").style.display=\"none\";" +
                        "}setLeft();");
                view.loadUrl("javascript:function setRight(){" +
                        "document.querySelector(\".mob-top\").style.display=\"none\";" +
                        "}setRight();");
                view.loadUrl("javascript:function setBottom(){" +
                        "document.querySelector(\"#content\").style.fontSize=\"1rem\";" +
                        "}setBottom();");
                imgReset(view);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the load, so a page with a failed certificate check stays
                // blank instead of proceeding.
                handler.cancel(); // 证书校验失败时不加载
            }
        });
        newsWb.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Denies location to every origin, and retain=false means the page is asked again
                // next time.
                callback.invoke(origin, false, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        // Exposed to page scripts as window.android. The page calls get_news_infos with JSON, and
        // "&amp;" is turned back into "&" so the stored news_url has usable query separators
        // before parsing.
        newsWb.addJavascriptInterface(new CostomWebJavascriptInterface(this, newsWb) {

            @JavascriptInterface
            public void get_news_infos(String str) {
                if (str.contains("&amp;")) {
                    str = str.replace("&amp;", "&");
                }
                mNewsInfo = GsonUtil.parseJsonToBean(str, newsInfo.class);
            }

        }, "android");
    }

    /**
     * Sets isPouse before calling addProgress, so the chain restarts from lastProgress. If the
     * last swipe was over 9 s ago, addProgress clears isPouse again and only one tick runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPouse = true;
        addProgress(lastProgress);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the chain at its next tick; the already-queued message is still handled.
        isPouse = false;
    }

    /**
     * Back first walks the WebView history. If the previous entry has the same URL as the current
     * one (for example [A, B, B] at index 2), it jumps two steps to A so the duplicate entry is
     * skipped. With no history it calls back2News and then still falls through to super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (newsWb.canGoBack()) {
                String currentUrl = newsWb.getUrl();
                WebBackForwardList history = newsWb.copyBackForwardList();
                int index = history.getCurrentIndex();
                if (index >= 2 && currentUrl != null && currentUrl.equals(history.getItemAtIndex(index - 1).getUrl())) {
                    newsWb.goBackOrForward(-2);
                } else {
                    newsWb.goBack();
                }
                return true;
            }else {
                back2News();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    private void back2News() {
        // Only when the header title extra equals "新闻" is EventManager told to select pager item 0
        // before closing.
        if (mTitleName != null && mTitleName.equals("新闻")) {
            EventManager.setPagerItem(0);
            finish();
        } else {
            finish();
        }
    }

    @OnClick({R.id.myweb_return, R.id.news_share, R.id.gold_progress_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myweb_return:
                back2News();
                break;
            case R.id.news_share: {
                Dialog_WeiXinShare_Tip share = new Dialog_WeiXinShare_Tip(this, new Dialog_WeiXinShare_Tip.OnClickBtnListener() {
                    @Override
                    public void friend() {
                        Share(SHARE_MEDIA.WEIXIN);
                    }

                    @Override
                    public void circle() {
                        Share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });
                share.show();
                break;
            }
            case R.id.gold_progress_rl:
                // isLoginSuccess gates the gold-center request, and toGoldCenter reads the stored
                // user's id and phone.
                if (OtherTools.isLoginSuccess(this, "")) {
                    toGoldCenter();
                }
                break;

        }
    }

    /**
     * Fetches the user's point totals and opens GoldCenterActivity only when the parsed response
     * has code 0. totalScore goes in as a string inside a Bundle under the "bundle" extra; it is
     * omitted when result is null. Any other code, HTTP error or network failure leaves the screen
     * as it is.
     */
    private void toGoldCenter() {
        Call<ResponseBody> call = news2Money.getpersonintegrals(SPUtil.getUserInfo().getId(), SPUtil.getUserInfo().getTelphone());
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful() && response.errorBody() == null) {
                    try {
                        String body = response.body().string();
                        PersonalGoldInfo personalGoldInfo = GsonUtil.parseJsonToBean(body, PersonalGoldInfo.class);
                        if (personalGoldInfo != null && personalGoldInfo.getCode() == 0) {
                            PersonalGoldInfo.ResultBean result = personalGoldInfo.getResult();
                            Intent intent = new Intent(MyWebView.this, GoldCenterActivity.class);
                            Bundle bundle = new Bundle();
                            if (result != null) {
                                bundle.putString("totalScore", result.getTotalScore()+"");
                            }
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }



                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                } else {
                    try {
                        LogUtils.info("错误:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Measures the vertical distance between finger down and finger up. A gap of at least 200 px
     * counts as a swipe: for example, 900 → 650 gives −250, which refreshes mMoveTime and restarts
     * a stopped chain. The event always goes on to super, so the WebView still scrolls.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.info("move:ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                mUpY = ev.getY();
                float move = mUpY - mDownY;
                LogUtils.info("move:ACTION_MOVE" +move);
                if (Math.abs(move) >= 200) {
                    mMoveTime = System.currentTimeMillis();
                    if (!isPouse) {
                        isPouse = true;
                        addProgress(lastProgress);
                    }
                }

                break;

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        goldCount =0;
        // The WebView is destroyed and the field nulled, while the handler chain is left as it is.
        if (newsWb != null) {
            newsWb.destroy();
            newsWb = null;
        }
        super.onDestroy();
    }

    /*进度条已满 且 已经登陆 且已经过10 秒 赚钱*/
    private void change2Gold() {
        //获取停留时间
        timeInMillis1 = System.currentTimeMillis();
        // Dwell time in whole seconds since startTime; anything under 10 s returns without a
        // request, so a ring completed 7 s after the last reward earns nothing.
        long lend = (timeInMillis1 - startTime) / 1000;
        if (lend < 10) {
            return;
        }
        float contentHeight = newsWb.getContentHeight();
        float v = newsWb.getScale();
        //页面高度
        int pageLenth = Float.valueOf(contentHeight * v).intValue();
        Call<ResponseBody> call = news2Money.readNews(mUser.getId(), mUser.getTelphone(), startTime, timeInMillis1, pageLenth, 0, url, 1, 1001, 0, 0L);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful() && response.errorBody() == null) {
                    // Counted and startTime reset on any successful HTTP response, whatever the
                    // JSON code, so every successful response counts toward the two-reward stop.
                    goldCount++;
                    startTime = System.currentTimeMillis();
                    try {
                        String s = response.body().string();
                        JSONObject object = new JSONObject(s);
                        int code = object.getInt("code");
                        // Code 0 shows the awarded score in a dialog when it is non-empty, and
                        // code 9991 shows the daily-limit toast. A missing key or malformed JSON
                        // lands in the catch and is only logged.
                        if (code == 0) {
                            JSONObject jsonObject = object.getJSONObject("result");
                            if (jsonObject != null) {
                                String score = jsonObject.getString("score");
                                if (score != null && !score.equals("")) {
                                    new Dialog_ReadNews(MyWebView.this, score).show();
                                }

                            }
                        }else if(code == 9991){
                            ToastUtil.showToast("今日收益已达上限!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.info(e.getMessage());
                    }

                    timeInMillis = 0;
                    timeInMillis1 = 0;
                } else {
                    try {
                        LogUtils.info("错误返回:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.info("网络错误:" + t.getMessage());
            }
        });
    }

    /**
     * Caps every img at the container width, and auto height keeps its aspect ratio; this runs
     * after the page finishes loading.
     */
    private void imgReset(WebView view) {

        view.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  "
                + "{"
                + "var img = objs[i];   "
                + " img.style.maxWidth = '100%';img.style.height='auto';" + "}" + "})()");
    }
}
