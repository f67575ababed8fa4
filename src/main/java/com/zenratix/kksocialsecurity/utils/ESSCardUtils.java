package com.zenratix.kksocialsecurity.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers for the ID-number field.
 */
public class ESSCardUtils {

    /** True when the system soft keyboard is showing. */
    public static boolean checkOpen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        if (insets != null && android.os.Build.VERSION.SDK_INT >= 30) {
            return insets.isVisible(WindowInsets.Type.ime());
        }
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int hidden = decor.getRootView().getHeight() - visible.bottom;
        return hidden > decor.getRootView().getHeight() / 4;
    }

    /** Hides the system soft keyboard. */
    public static void hide(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /** Lets the field bring up the system keyboard when it gets focus. */
    public static void enableSystemKeyboard(EditText editText, Activity activity) {
        editText.setShowSoftInputOnFocus(true);
    }
}
