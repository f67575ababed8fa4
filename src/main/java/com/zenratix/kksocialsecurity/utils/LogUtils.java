package com.zenratix.kksocialsecurity.utils;

import android.util.Log;

/**
 * App log. Messages are written only in debug builds (KKConfig.DEBUG).
 */
public class LogUtils {
    private static final String TAG = "kksh";

    public static void info(String msg) {
        if (KKConfig.DEBUG) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    /**
     * Same as info, under a second tag so these lines can be filtered on their own.
     */
    public static void infoTag(String msg) {
        if (KKConfig.DEBUG) {
            Log.i(TAG + "_tag", String.valueOf(msg));
        }
    }
}
