// Small replacement for JsBridge's CallBackFunction: the answer to the page's call, delivered to
// the page's callback.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
