// Stand-in for the mini-program host SDK's trace log: writes to logcat.
package com.syvonix.lib.applet.client;

import android.util.Log;

public class FinAppTrace {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
