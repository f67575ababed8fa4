/*
 * Applies pixel margins to a view only when its layout params support margins; any other view is
 * left as it is, and setLayoutParams makes the new margins take effect.
 */
package com.zenratix.kksocialsecurity.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /** Sets the view's margins (px). */
    public static void setViewMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }
}
