// Small replacement for JsBridge's BridgeWebView: a WebView whose page can call Java handlers by
// name. The page side (BRIDGE_JS, put into each page by BridgeWebViewClient) offers
// window.WebViewJavascriptBridge.callHandler(name, data, callback) / send(data, callback) (and
// registerHandler/init, kept for pages that set them up); a call goes to the Java side as a JSON
// message {handlerName, data, callbackId} through a JavaScript interface, is dispatched on the
// main thread to the handler registered under that name (else to the default handler), and the
// handler's CallBackFunction answer goes back to the page as {responseId, responseData} through
// evaluateJavascript, where it reaches the page's callback.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    /** Name of the Java object the page side posts its messages to. */
    static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},handlers={},uid=0;"
            + "function post(message,callback){"
            + "if(callback){var id='cb_'+(++uid)+'_'+new Date().getTime();callbacks[id]=callback;message.callbackId=id;}"
            + "window." + NATIVE_NAME + ".receive(JSON.stringify(message));}"
            + "var bridge={"
            + "init:function(handler){bridge._messageHandler=handler;},"
            + "send:function(data,callback){post({data:data},callback);},"
            + "callHandler:function(name,data,callback){post({handlerName:name,data:data},callback);},"
            + "registerHandler:function(name,handler){handlers[name]=handler;},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);var cb=callbacks[m.responseId];"
            + "if(cb){delete callbacks[m.responseId];cb(m.responseData);}}};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady',false,false);e.bridge=bridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Puts the page side of the bridge into the loaded page. */
    void injectBridge() {
        runJs(BRIDGE_JS);
    }

    /** Hands one message from the page to its handler; runs on the main thread. */
    void dispatch(String messageJson) {
        JSONObject message;
        try {
            message = new JSONObject(messageJson);
        } catch (JSONException e) {
            return;
        }
        String handlerName = message.optString("handlerName", null);
        BridgeHandler handler = handlerName != null ? handlers.get(handlerName) : defaultHandler;
        if (handler == null) {
            return;
        }
        Object data = message.opt("data");
        String dataString = data == null || data == JSONObject.NULL ? null : data.toString();
        final String callbackId = message.optString("callbackId", null);
        handler.handler(dataString, new CallBackFunction() {
            @Override
            public void onCallBack(String responseData) {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", responseData);
                } catch (JSONException e) {
                    return;
                }
                String js = "window.WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(response.toString()) + ");";
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    runJs(js);
                } else {
                    mainHandler.post(() -> runJs(js));
                }
            }
        });
    }

    private void runJs(String js) {
        evaluateJavascript(js, null);
    }

    /** The Java object the page side posts its messages to (called on the WebView's JS thread). */
    public class NativeSide {
        @JavascriptInterface
        public void receive(String messageJson) {
            mainHandler.post(() -> dispatch(messageJson));
        }
    }
}
