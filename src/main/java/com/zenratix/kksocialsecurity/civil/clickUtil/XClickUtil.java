package com.zenratix.kksocialsecurity.civil.clickUtil;

import android.view.View;

/**
 * Guards against double taps: a second click on the same view within the interval is refused.
 */
public class XClickUtil {

    private static long mLastClickTime;
    private static int mLastClickViewId;

    /** True when the same view was clicked less than intervalMillis ago. */
    public static boolean isFastDoubleClick(View v, long intervalMillis) {
        int viewId = v.getId();
        long time = System.currentTimeMillis();
        long timeInterval = Math.abs(time - mLastClickTime);
        if (timeInterval < intervalMillis && viewId == mLastClickViewId) {
            return true;
        } else {
            mLastClickTime = time;
            mLastClickViewId = viewId;
            return false;
        }
    }
}
