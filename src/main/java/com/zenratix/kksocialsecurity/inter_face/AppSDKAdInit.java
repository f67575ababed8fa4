package com.zenratix.kksocialsecurity.inter_face;

/*
 * Describe :广告的 init
 */
public interface AppSDKAdInit {
    /**
     * Reports whether the ad SDK initialization succeeded, as a boolean.
     */
    void isInitSuccess(boolean isInit);
}
