/*
 * Wraps one progress dialog per instance; showDialog and dismiss check isShowing first, so
 * repeated calls neither show the dialog twice nor dismiss a dialog that is already gone.
 */
package com.zenratix.kksocialsecurity.utils;

import android.content.Context;

import com.zenratix.kksocialsecurity.custom.MyProgressDialog;

/**
 * A "loading" dialog with a message.
 */
public class MyLoading {
    private final MyProgressDialog mDialog;

    public MyLoading(Context context, String message) {
        mDialog = new MyProgressDialog(context, message);
    }

    public void showDialog() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
