// Stand-in for the Kuaishou ad/content SDK's entry point KsAdSDK. The SDK can't be had: init
// reports failure through the start callback, and the load manager answers every ad request with
// "no ad" (content pages are plain empty fragments).
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static void init(Context context, SdkConfig config) {
        KsInitCallback callback = config.startCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFail(-1, "ks sdk not available"));
        }
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
