// Small replacement for JsBridge's BridgeHandler: a Java handler the page calls by name
// (WebViewJavascriptBridge.callHandler); it answers through the CallBackFunction.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
