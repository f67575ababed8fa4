/*
 * Builds its WebView in code instead of inflating a layout and configures it once the view exists.
 * It overrides onKeyDown so that back presses routed to the fragment step through the page history
 * first, and only unhandled keys fall to the base class.
 */
package com.zenratix.kksocialsecurity.piggybank.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 易宝理财页面：加载 PiggyBankActivity 的 extra "result"（易宝地址），返回键先在网页内后退。
 */
public class ProdunctsYbFragment extends BaseFragment {

    private WebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created with the activity context and returned directly as the root view, so no layout
        // resource is involved.
        mWebView = new WebView(getActivity());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mWebView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        String url = getActivity().getIntent().getStringExtra("result");
        // A missing or empty extra leaves the page blank.
        if (url != null && !url.equals("")) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no WebView yet, or no page to go back to, the key falls to the base class, which
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
