// Stand-in for the mini-program host SDK's applet manager. The host's runtime can't be had, so no
// applet is ever loaded: each start request is recorded and answered through the callback with
// the error the host gives when an applet can't be loaded.
package com.syvonix.lib.applet.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syvonix.lib.applet.modules.callback.FinSimpleCallback;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AppletApiManager {

    private static final int ERROR_APPLET_NOT_LOADED = -1;

    private final List<IFinAppletRequest> startRequests = new ArrayList<>();

    public void startApplet(Context context, IFinAppletRequest request, final FinSimpleCallback<String> callback) {
        synchronized (startRequests) {
            startRequests.add(request);
        }
        FinAppTrace.d("AppletApiManager", "startApplet appId=" + request.getAppId() + " qrCode=" + request.getQrCode()
                + " params=" + request.getStartParams());
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError(ERROR_APPLET_NOT_LOADED, "applet can not be loaded"));
        }
    }

    public void startApplet(Context context, String appId, Map<String, String> startParams, FinSimpleCallback<String> callback) {
        startApplet(context, IFinAppletRequest.Companion.fromAppId(null, appId).setStartParams(startParams), callback);
    }

    /** Drops what the host keeps of the applets (here: the recorded start requests). */
    public void clearApplets() {
        synchronized (startRequests) {
            startRequests.clear();
        }
    }

    /** The start requests received since the last clearApplets(), oldest first. */
    public List<IFinAppletRequest> getStartRequests() {
        synchronized (startRequests) {
            return Collections.unmodifiableList(new ArrayList<>(startRequests));
        }
    }
}
