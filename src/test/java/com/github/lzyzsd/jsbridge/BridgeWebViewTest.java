package com.github.lzyzsd.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's WebView runs no JavaScript, so the page side is played by hand: the test posts
 * what the injected WebViewJavascriptBridge.callHandler posts to the Java side, and reads the
 * JavaScript the bridge sends back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewTest {

    @Test
    public void pageCallReachesTheHandlerByNameAndItsAnswerGoesBackToThePageCallback() throws Exception {
        BridgeWebView webView = new BridgeWebView(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        webView.registerHandler("getAppInfo", (data, function) -> {
            calls.add("getAppInfo:" + data);
            function.onCallBack("{\"uid\":\"42\"}");
        });
        webView.registerHandler("closeWebView", (data, function) -> calls.add("closeWebView:" + data));
        ShadowWebView shadow = shadowOf(webView);

        // page loaded: the page side of the bridge is put into it
        webView.setWebViewClient(new BridgeWebViewClient(webView));
        webView.loadUrl("https://h5.example/page.html");
        shadow.getWebViewClient().onPageFinished(webView, "https://h5.example/page.html");
        assertTrue(shadow.getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge=bridge"));

        BridgeWebView.NativeSide nativeSide = (BridgeWebView.NativeSide) shadow.getJavascriptInterface(BridgeWebView.NATIVE_NAME);
        // WebViewJavascriptBridge.callHandler('getAppInfo', {a:1}, cb)
        nativeSide.receive("{\"handlerName\":\"getAppInfo\",\"data\":{\"a\":1},\"callbackId\":\"cb_1_100\"}");
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("getAppInfo:{\"a\":1}"), calls);
        String js = shadow.getLastEvaluatedJavascript();
        String prefix = "window.WebViewJavascriptBridge._handleMessageFromNative(";
        assertTrue(js, js.startsWith(prefix) && js.endsWith(");"));
        String quoted = js.substring(prefix.length(), js.length() - 2);
        JSONObject response = new JSONObject(new org.json.JSONTokener(quoted).nextValue().toString());
        assertEquals("cb_1_100", response.getString("responseId"));
        assertEquals("{\"uid\":\"42\"}", response.getString("responseData"));

        // a call without a callback is handled and answers nothing; an unknown name is dropped
        nativeSide.receive("{\"handlerName\":\"closeWebView\",\"data\":\"x\"}");
        nativeSide.receive("{\"handlerName\":\"nope\",\"data\":\"y\",\"callbackId\":\"cb_2_100\"}");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("getAppInfo:{\"a\":1}", "closeWebView:x"), calls);
        assertEquals(js, shadow.getLastEvaluatedJavascript());
    }
}
