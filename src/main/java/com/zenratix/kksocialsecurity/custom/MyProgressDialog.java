/*
 * Builds its whole view in code in onCreate: a vertical, centred LinearLayout with a rounded
 * background, a default ProgressBar and a TextView. The TextView shows the constructor's message,
 * which is read only in onCreate.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small "please wait" dialog: a spinner over a message. It can't be cancelled by a touch
 * outside; the back key closes it.
 */
public class MyProgressDialog extends Dialog {
    private final String mMessage;

    public MyProgressDialog(Context context, String message) {
        super(context);
        this.mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes are given in dp and converted here. At density 2, the padding is 40 px, the corner
        // radius 16 px and the gap above the text 20 px.
        float density = getContext().getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        root.setBackground(background);
        root.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setText(mMessage);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, (int) (10 * density), 0, 0);
        root.addView(text);
        setContentView(root);
        // This blocks only outside touches. The back key still cancels through Dialog's default
        // cancelable setting.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // Clearing the window's own background leaves only the rounded panel visible.
            // getWindow() can return null, hence the check.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
