// Stand-in for the Pangle mediation (GroMore) MediationSplashRequestInfo: the fallback splash
// source (network, slot id, app id, app key). Abstract as in the SDK: the app subclasses it.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
