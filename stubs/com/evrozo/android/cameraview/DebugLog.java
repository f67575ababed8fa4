// Stand-in for the OCR SDK's DebugLog: its log lines (e: errors/trace, c: crop notes) go to logcat.
package com.evrozo.android.cameraview;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "OCR";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void c(String msg) {
        Log.d(TAG, msg);
    }
}
