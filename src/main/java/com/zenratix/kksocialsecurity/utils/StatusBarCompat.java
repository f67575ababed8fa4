/*
 * Colours the status bar and reads system bar sizes and flags from the framework's own resources,
 * looked up by name; a missing resource yields 0 or false.
 */
package com.zenratix.kksocialsecurity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

import com.zenratix.kksocialsecurity.app.MyApplication;

public class StatusBarCompat {

    /** Colours the status bar (ARGB). */
    public static void compat(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        // The translucent flag must be off and the bar-background flag on, or setStatusBarColor
        // has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }

    public static int getStatusBarHeight() {
        return dimen(MyApplication.sMyApplication.getResources(), "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context.getResources(), "navigation_bar_height");
    }

    /** True when the device shows an on-screen navigation bar. */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    private static int dimen(Resources res, String name) {
        // getIdentifier returns 0 when the name does not exist on this device, and that is turned
        // into a 0 px size.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
