/*
 * Computes once, from the first context given, the ratio of this screen's portrait width and
 * height to the design size; later size changes are not reflected.
 */
package com.zenratix.kksocialsecurity.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Scale factors from the design size (1080 x 1920 px) to this screen.
 */
public class UIUtils {
    private static final float DESIGN_WIDTH = 1080f;
    private static final float DESIGN_HEIGHT = 1920f;
    private static UIUtils instance;
    private final float displayWidth;
    private final float displayHeight;

    private UIUtils(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        // portrait sizes whatever the current orientation
        displayWidth = Math.min(w, h);
        // For example, a 2400 x 1080 landscape screen gives 1080 and 2400, so the horizontal scale
        // is 1.0 and the vertical scale is 1.25.
        displayHeight = Math.max(w, h);
    }

    public static UIUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (UIUtils.class) {
                if (instance == null) {
                    // Using the application context keeps the singleton from holding an activity.
                    instance = new UIUtils(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public float getHorizontalScaleValue() {
        return displayWidth / DESIGN_WIDTH;
    }

    public float getVerticalScaleValue() {
        return displayHeight / DESIGN_HEIGHT;
    }
}
