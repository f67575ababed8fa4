// Stand-in for the mini-program host SDK's applet page activity. No applet service layer runs
// here: events sent to it are logged and answered with null. It asks for runtime permissions on
// behalf of a PermissionRequest (modules.permission.askForPermissions) and hands the result back.
package com.syvonix.lib.applet.main;

import android.app.Activity;

import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.modules.permission.PermissionRequest;

import java.util.HashMap;
import java.util.Map;

public class FinAppHomeActivity extends Activity {

    private final Map<Integer, PermissionRequest> pendingPermissionRequests = new HashMap<>();
    private int nextPermissionRequestCode = 0x4100;

    public void serviceSubscribeCallbackHandlerCompat(String event, String params, int viewId, OnValueCallback<String> callback) {
        FinAppTrace.d("FinAppHomeActivity", "serviceSubscribeCallbackHandler " + event + " " + params);
        if (callback != null) {
            callback.onReceiveValue(null);
        }
    }

    /** Asks the user for the given permissions; the answer goes to request.onResult. */
    public void requestPermissions(PermissionRequest request, String[] permissions) {
        int requestCode = nextPermissionRequestCode++;
        pendingPermissionRequests.put(requestCode, request);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequest request = pendingPermissionRequests.remove(requestCode);
        if (request != null) {
            request.onResult(permissions, grantResults);
        }
    }
}
