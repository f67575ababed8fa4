/*
 * Reads screen sizes from the display metrics, converts dp and sp to pixels, and sizes views to
 * fixed pixel values or to shares of the screen. getBottomStatusHeight compares the real display
 * height from getDpi with the usable height. The customScreen* methods pass their computed size on
 * to customViewHeight or customViewWidth.
 */
package com.zenratix.kksocialsecurity.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The result is truncated: 10 dp at density 2.75 gives 27.5, returned as 27, whereas dip2px
     * adds 0.5 first and returns 28.
     */
    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * The full display height in px, including the system bars.
     */
    public static int getDpi(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Height of the bottom navigation bar: full display height less the usable height.
     */
    public static int getBottomStatusHeight(Context context) {
        // For example, 2400 real and 2280 usable pixels give 120; the result is clamped to 0 when
        // the usable height is not smaller.
        return Math.max(0, getDpi(context) - getScreenHeight(context));
    }

    /** Sets the view's height to the given share of the screen height. */
    public static void customScreenHeight(Context context, View view, float ratio) {
        // The product is truncated: 1920 px at ratio 0.33 gives 633.6, which is set as 633.
        customViewHeight(context, view, (int) (getScreenHeight(context) * ratio));
    }

    /** Sets the view's width to the given share of the screen width. */
    public static void customScreenWidth(Context context, View view, float ratio) {
        customViewWidth(context, view, (int) (getScreenWidth(context) * ratio));
    }

    public static void customViewHeight(Context context, View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added to a parent can have no layout params; the new ones fill the
        // parent's width, and the height is set below.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void customViewWidth(Context context, View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Same fallback as customViewHeight, except that the other side wraps its content.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = width;
        view.setLayoutParams(params);
    }
}
