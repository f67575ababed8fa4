/*
 * Loads a page in a BridgeWebView titled from the intent extras, with JavaScript and DOM storage
 * on so the bridge script can run. Back presses walk the page history before closing the screen,
 * and the view is destroyed with the activity.
 */
package com.zenratix.kksocialsecurity.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BaseActivity;

/**
 * Page container speaking the JsBridge protocol (messages from the page reach the default handler).
 * Extras: "titlebarName" (title shown in the bar), "url" (page to load).
 */
public class JsBridgeWebViewActivity extends BaseActivity {

    private BridgeWebView mWebView;
    private TextView mTitlebarName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsbridge_web);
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
        // Messages the page sends reach DefaultHandler; to answer a named call, a handler would
        // have to be registered on mWebView before the page makes that call.
        mWebView.setDefaultHandler(new DefaultHandler());
        // A missing url leaves the view blank, while the title bar still works.
        if (url != null) {
            mWebView.loadUrl(url);
        }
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
        // Destroys the WebView before the activity goes, releasing its page and bridge.
        mWebView.destroy();
        super.onDestroy();
    }
}
