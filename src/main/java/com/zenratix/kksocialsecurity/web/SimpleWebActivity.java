/*
 * Base page container: reads the title and url extras, opens web links inside the WebView and
 * hands app-link schemes to other apps. Subclasses hook in through addJavascriptInterfaces, which
 * runs after the WebView is set up and before the first load. They can also reach mWebView after
 * super.onCreate, as PDFWebActivity does with its download listener.
 */
package com.zenratix.kksocialsecurity.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BaseActivity;

/**
 * Plain page (agreement, privacy policy, SDK notes) under a title bar.
 * Extras: "titlebarName" (title shown in the bar), "url" (page to load).
 */
public class SimpleWebActivity extends BaseActivity {

    /**
     * Protected so subclasses can add listeners; it is set only once onCreate has run.
     */
    protected WebView mWebView;
    private TextView mTitlebarName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_web);
        setWindows();
        mWebView = findViewById(R.id.web_view);
        mTitlebarName = findViewById(R.id.titlebar_name);
        String title = getIntent().getStringExtra("titlebarName");
        String url = getIntent().getStringExtra("url");
        mTitlebarName.setText(title);
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
                // For a link with an app's own scheme, an ACTION_VIEW intent is started; if no app
                // takes it, the error is only logged.
                if (WebViewUtil.isSupportScheme(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns true either way, so the WebView never tries to load a scheme it
                    // cannot show.
                    return true;
                }
                return false;
            }
        });
        // Must come before loadUrl so the interfaces exist when the page's scripts first run.
        addJavascriptInterfaces(mWebView);
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    /** Interfaces the pages of this container may call, added before the page loads: none here. */
    protected void addJavascriptInterfaces(WebView webView) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
