/*
 * Makes a PopupWindow that sets the owning Activity window's alpha back to 1.0 every time it is
 * dismissed. The Activity is found through the content view's context.
 */
package com.zenratix.kksocialsecurity.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {
    private Context mContext;

    public CustomPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        // setBackgroundAlpha later casts this context to Activity, so the content view must be
        // inflated from an Activity context.
        this.mContext = contentView.getContext();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The alpha is reset only after the popup itself has closed.
        setBackgroundAlpha(1.0f, mContext);
    }

    /**
     * 设置背景透明度
     */
    private void setBackgroundAlpha(float v, Context context) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = v;
        // Changes to the attributes take effect only when they are written back to the window.
        activity.getWindow().setAttributes(layoutParams);
    }
}
