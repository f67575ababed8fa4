/*
 * Callback interface that passes one CSJSplashAd object to adIndex.
 */
package com.zenratix.kksocialsecurity.inter_face;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/*
 * Describe :csj splash
 */
public interface AppAdIndex {
    void adIndex(CSJSplashAd ad);
}
