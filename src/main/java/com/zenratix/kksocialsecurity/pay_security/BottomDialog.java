/*
 * Builds a bottom-anchored, full-width choice sheet entirely in code. One tappable row is added
 * per string in the given list, then a cancel row. A row tap dismisses the sheet first; only a
 * value row then passes its list index to the callback.
 */
package com.zenratix.kksocialsecurity.pay_security;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom sheet listing choices (e.g. camera / gallery / video) and a cancel row; a tapped choice
 * closes the sheet and reports its index.
 */
public class BottomDialog extends Dialog {

    /**
     * The index is the row's position in the values list, starting at 0. The cancel row never
     * calls this.
     */
    public interface OnSelectClick {
        void setOnClick(int index);
    }

    /**
     * These fields are protected so subclasses can reach the owning activity, the choices and the
     * callback.
     */
    protected final Activity mActivity;
    protected final List<String> mValues;
    protected final OnSelectClick mOnSelectClick;

    public BottomDialog(Activity activity, List<String> values, OnSelectClick onSelectClick) {
        super(activity);
        mActivity = activity;
        mValues = values;
        mOnSelectClick = onSelectClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < mValues.size(); i++) {
            // The loop variable is copied into a final local so each anonymous listener keeps its
            // own row index.
            final int index = i;
            root.addView(row(mValues.get(i), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // A null callback is allowed: the tap then only closes the sheet.
                    if (mOnSelectClick != null) {
                        mOnSelectClick.setOnClick(index);
                    }
                }
            }));
        }
        // Cancel is always the last row. An empty list produces a sheet holding only this row.
        root.addView(row("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The transparent background drops the dialog's default framed background. Bottom
            // gravity with a MATCH_PARENT width makes the sheet span the screen edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView row(String text, View.OnClickListener listener) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setGravity(Gravity.CENTER);
        // Converts 14 dp to pixels. For example, density 2.0 gives 28 px, and density 1.5 gives 21
        // px; the int cast truncates any fraction.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        textView.setPadding(0, pad, 0, pad);
        textView.setOnClickListener(listener);
        return textView;
    }
}
