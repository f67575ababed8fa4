// Stand-in for the Pangle (CSJ) ad SDK's TTAdNative (ad loader). There is no ad network behind it:
// a splash load answers as the real SDK does when no ad is filled, through the listener's failure
// method on the main thread, so the app's own splash runs. A reward video loads; showing it plays
// nothing and reports what a video watched to its end reports (shown, completed, reward verified,
// closed) to the listener set on it, posted to the main looper after the show call has returned.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    /** The SDK's "no ad filled" error code. */
    static final int NO_AD = 20001;
    static final String NO_AD_MSG = "no ad";

    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG)));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRewardVideoAdLoad(new WatchedRewardVideo()));
    }

    /** A reward video that counts as watched to its end once shown. */
    static class WatchedRewardVideo implements TTRewardVideoAd {
        private TTRewardVideoAd.RewardAdInteractionListener listener;

        @Override
        public void showRewardVideoAd(android.app.Activity activity, TTAdConstant.RitScenes scenes, String scene) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener == null) return;
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onAdClose();
            });
        }

        @Override
        public void setRewardAdInteractionListener(TTRewardVideoAd.RewardAdInteractionListener listener) {
            this.listener = listener;
        }
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
