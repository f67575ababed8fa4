// Stand-in for the mini-program host SDK's FinCallback: a result, an error with code and message,
// or progress.
package com.syvonix.lib.applet.interfaces;

public interface FinCallback<T> {

    void onSuccess(T result);

    void onError(int code, String error);

    void onProgress(int status, String info);
}
