// Stand-in for the mini-program host SDK's applet start request: which applet to open (an app id
// on a server, or a scanned QR code) and how (start parameters, single process). Written in the
// shape Java callers use for a Kotlin companion: IFinAppletRequest.Companion.fromAppId(...).
package com.syvonix.lib.applet.sdk.api.request;

import java.util.Map;

public class IFinAppletRequest {

    public static final Companion Companion = new Companion();

    private final String apiServer;
    private final String appId;
    private final String qrCode;
    private Map<String, String> startParams;
    private boolean singleProcess;

    private IFinAppletRequest(String apiServer, String appId, String qrCode) {
        this.apiServer = apiServer;
        this.appId = appId;
        this.qrCode = qrCode;
    }

    public IFinAppletRequest setStartParams(Map<String, String> startParams) {
        this.startParams = startParams;
        return this;
    }

    public IFinAppletRequest setSingleProcess(boolean singleProcess) {
        this.singleProcess = singleProcess;
        return this;
    }

    public String getApiServer() {
        return apiServer;
    }

    public String getAppId() {
        return appId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public Map<String, String> getStartParams() {
        return startParams;
    }

    public boolean isSingleProcess() {
        return singleProcess;
    }

    public static final class Companion {

        private Companion() {
        }

        public IFinAppletRequest fromAppId(String apiServer, String appId) {
            return new IFinAppletRequest(apiServer, appId, null);
        }

        public IFinAppletRequest fromQrCode(String qrCode) {
            return new IFinAppletRequest(null, null, qrCode);
        }
    }
}
