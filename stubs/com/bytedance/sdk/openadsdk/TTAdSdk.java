// Stand-in for the Pangle (CSJ) ad SDK's entry point TTAdSdk. The SDK can't be had, so start()
// answers through the callback's fail() as the real SDK does when it can't start.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.fail(4000, "ad sdk not available"));
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
