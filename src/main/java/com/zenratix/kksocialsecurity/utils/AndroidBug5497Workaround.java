/*
 * Keeps an activity's content above the soft keyboard. assistActivity attaches a global layout
 * listener to the first child of the content frame. On each layout that child's height is set to
 * the visible window height when the keyboard seems open, or to the full root height otherwise,
 * both minus any navigation bar.
 */
package com.zenratix.kksocialsecurity.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时按可见区域调整内容布局的高度
 */

public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
    private int usableHeightPrevious;
    private View mChildOfContent;//setContentView(R.id.content)，得到不包括ActionBar的内容顶部
    private int mNavigationBarHeight = 0;
    private FrameLayout.LayoutParams frameLayoutParams;

    /**
     * The instance is not stored; the registered listener keeps it reachable for as long as the
     * view tree holds the listener.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The navigation bar height is read once here and not rechecked on later layouts.
        if (StatusBarCompat.checkDeviceHasNavigationBar(activity)) {
            mNavigationBarHeight = StatusBarCompat.getNavigationBarHeight(activity);
        }
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();//可见内容的高度;当键盘弹出时会缩小
        // usableHeightPrevious starts at 0, so the first layout always applies a height; after
        // that only a change in visible height triggers work.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();//整个布局的高度
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;//键盘高度
            // More than a quarter of the root being hidden counts as the keyboard. With a root of
            // 2000 and 1200 visible, 800 exceeds 500, so the height becomes 1200 minus the
            // navigation bar.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference - mNavigationBarHeight;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard - mNavigationBarHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {//从Rect中得到的是 “状态栏+ActionBar+内容”的高度，而我们从Rect.Bottom得到的则是"状态栏+ActionBar+内容+软键盘”的高度,减去Rect.top就是不包括状态栏的高度
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

}
