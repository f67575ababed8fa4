package com.zenratix.kksocialsecurity.web;

import android.webkit.WebView;

/**
 * Partner bank pages under a title bar: SimpleWebActivity's page with its extras
 * ("titlebarName", "url"). The pages call the app as "android" (shareBcWelfareUrl,
 * bcCopyBankNumber), as in the other web containers.
 */
public class BiCaiWebActivity extends SimpleWebActivity {

    @Override
    protected void addJavascriptInterfaces(WebView webView) {
        webView.addJavascriptInterface(new CostomWebJavascriptInterface(this, webView), "android");
    }
}
