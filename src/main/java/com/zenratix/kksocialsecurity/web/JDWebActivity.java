/*
 * Loads a shop page and, when its first load finishes, shows a banner that counts down once per
 * second. The Handler runnable lowers jdTime from 5 to 0. From then on the back key, the banner
 * tap and the title-bar return all end with result 11; before that they close with no result.
 * App-link navigations are swallowed, so browsing stays inside the WebView.
 */
package com.zenratix.kksocialsecurity.web;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BaseActivity;

/**
 * Shop page of the browse task: after the page loads a 5-second countdown runs; when it ends the
 * task is done and leaving the page returns result code 11 (as NoTitleWebViewActivity's "jd" mode).
 * Extras: "titlebarName", "url", optional "jd" ("jd" = the 199-gold task).
 */
public class JDWebActivity extends BaseActivity {

    private WebView mWebView;
    private TextView mTitlebarName;
    private RelativeLayout mJdMission;
    private TextView mJdMissionTip;
    private String mJd;
    /**
     * Seconds left. Reaching 0 marks the task done, and back, onKeyDown and the runnable all test
     * for exactly 0.
     */
    private int jdTime = 5;
    /**
     * Set on the first onPageFinished so that later page loads and redirects do not start a second
     * countdown.
     */
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jd_web);
        setWindows();
        mWebView = findViewById(R.id.web_view);
        mTitlebarName = findViewById(R.id.titlebar_name);
        mJdMission = findViewById(R.id.jd_mission);
        mJdMissionTip = findViewById(R.id.jd_mission_tip);
        String title = getIntent().getStringExtra("titlebarName");
        String url = getIntent().getStringExtra("url");
        mJd = getIntent().getStringExtra("jd");
        mTitlebarName.setText(title);
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (WebViewUtil.isSupportScheme(url)) {
                    // 不唤醒京东App，留在页面内浏览
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!started) {
                    started = true;
                    mJdMission.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(runnable, 1000);//一秒后开始倒计时
                }
            }
        });
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    private void jdFinish() {
        // Result 11 with an empty intent is what tells the caller the browse task finished.
        setResult(11, new Intent());
        finish();
    }

    private void back() {
        if (jdTime == 0) {
            jdFinish();
        } else {
            finish();
        }
    }

    private Handler mHandler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: runs at 1 to 5 seconds after the load show 4, 3, 2, 1 and 0. After the
            // fifth run jdTime is already 0 for back(), and the sixth run swaps in the done text
            // and the banner tap without posting again.
            if (jdTime == 0) {
                mJdMissionTip.setText("任务完成\n返回领奖励");
                mJdMission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jdFinish();
                    }
                });
            } else {
                // The "jd" extra changes only the banner wording, not the countdown or the result.
                String use = mJd != null && mJd.equals("jd") ? "领199金币" : "领取奖励";
                mJdMissionTip.setText("浏览" + --jdTime + "秒\n" + use);
                mHandler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Page history is unwound first, so a finished task with history needs more presses before
        // result 11 is sent.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && jdTime == 0) {
            jdFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the runnable never touches the views of a destroyed activity.
        mHandler.removeCallbacks(runnable);
        mWebView.destroy();
        super.onDestroy();
    }
}
