// Stand-in for the Pangle (CSJ) ad SDK's TTRewardVideoAd: a loaded reward video. The stand-in
// loader hands out one that reports itself watched when shown (TTAdNative.WatchedRewardVideo).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public interface TTRewardVideoAd {
    void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        }
    }
}
