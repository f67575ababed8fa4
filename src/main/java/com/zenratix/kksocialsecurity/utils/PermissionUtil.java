/*
 * Asks for all the given permissions at once, as soon as any one of them is found not granted. The
 * result arrives through the activity's request-permissions callback with requestCode.
 */
package com.zenratix.kksocialsecurity.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {


    public static void checkPermission(Activity activity, int requestCode, String... permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }

    }

}
