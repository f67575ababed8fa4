/*
 * Wraps a plain Dialog that shows a custom keyboard view for a KeyBoardEditText at the bottom of
 * the screen. show() builds a new dialog on each call, hands the layout's MykeyBoardView to the
 * edit text, and wires a close text to dismiss. dismiss() closes only the most recently built
 * dialog.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.KKConfig;

public class KeyBoardDialog {

    private Dialog mDialog;
    private KeyBoardEditText mKeyBoardEditText;
    private Context context;


    public KeyBoardDialog(Context context, KeyBoardEditText keyBoardEditText) {
        this.context = context;
        this.mKeyBoardEditText = keyBoardEditText;
    }

    public void show() {
        // A fresh Dialog replaces mDialog on every call, so a dialog from an earlier show() is no
        // longer reachable from dismiss().
        mDialog = new Dialog(context, R.style.readnews_dialog_orders);
        View view = LayoutInflater.from(context).inflate(R.layout.key_board_dialog_view, null, false);
        MykeyBoardView keyboardView = (MykeyBoardView) view.findViewById(R.id.dialog_keyboard);
        mKeyBoardEditText.setKeyboardType(keyboardView, true);
        TextView textView = (TextView) view.findViewById(R.id.close_keyboard);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(view);
        mDialog.show();
        // 设置成底部显示
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Window attributes are changed after show() and written back with setAttributes, so the
        // full-width, wrap-height size takes effect.
        WindowManager.LayoutParams wl = mDialog.getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(wl);
        // When KKConfig.DEBUG is false, FLAG_SECURE blocks screenshots and screen recording of the
        // keyboard window.
        if (!KKConfig.DEBUG) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public void dismiss (){
        // Does nothing before show() or when the dialog is already hidden.
        if (mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

}
