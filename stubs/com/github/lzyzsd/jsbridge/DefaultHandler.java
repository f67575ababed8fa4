// Small replacement for JsBridge's DefaultHandler: answers messages the page sends without a
// handler name (WebViewJavascriptBridge.send) with a fixed acknowledgement.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
