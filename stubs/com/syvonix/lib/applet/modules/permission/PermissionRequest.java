// Stand-in for the mini-program host SDK's runtime-permission request (made by
// FinAppHomeActivity.askForPermissions): asks for the permissions not yet granted and calls
// onGranted or onDenied. onDisallowByApplet is for permissions an applet's config forbids; no
// applet config exists here, so it is never called.
package com.syvonix.lib.applet.modules.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.syvonix.lib.applet.main.FinAppHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {

    private final FinAppHomeActivity activity;
    private final String[] permissions;
    private Runnable onGranted;
    private Runnable onDenied;
    private Runnable onDisallowByApplet;

    public PermissionRequest(FinAppHomeActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public PermissionRequest onGranted(Runnable action) {
        this.onGranted = action;
        return this;
    }

    public PermissionRequest onDenied(Runnable action) {
        this.onDenied = action;
        return this;
    }

    public PermissionRequest onDisallowByApplet(Runnable action) {
        this.onDisallowByApplet = action;
        return this;
    }

    public void go() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            run(onGranted);
        } else {
            activity.requestPermissions(this, missing.toArray(new String[0]));
        }
    }

    /** The user's answer, from FinAppHomeActivity.onRequestPermissionsResult. */
    public void onResult(String[] requested, int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length == requested.length;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        run(granted ? onGranted : onDenied);
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
