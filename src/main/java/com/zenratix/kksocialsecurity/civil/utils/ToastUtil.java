/*
 * Shows a short Android toast with the given text, built from the application context held in
 * MyApplication.sMyApplication.
 */
package com.zenratix.kksocialsecurity.civil.utils;

import android.widget.Toast;

import com.zenratix.kksocialsecurity.app.MyApplication;

public class ToastUtil {

    /**
     * @param text 文本信息
     */
    public static void showToast(String text) {
        Toast mToast = Toast.makeText(MyApplication.sMyApplication, text, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
