/*
 * setKeys clears and rebuilds twelve TextView keys in three columns and four rows, each 52 dp
 * tall. It binds each key that has text to the listener. The keys share the row width equally
 * through column weights.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * Number pad of three columns: 1-9, then X (ID-card pad only, blank otherwise), 0 and delete.
 */
public class MykeyBoardView extends GridLayout {

    public static final String DELETE = "删除";

    public MykeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    /**
     * Rebuilds the keys; every tap on a key with text reports that text (DELETE for delete).
     */
    public void setKeys(boolean idCard, final OnKeyClickListener listener) {
        // Without this clear, each call would append twelve more keys below the old ones.
        removeAllViews();
        // The tenth slot always exists, so 0 and delete keep their columns. Without the ID-card
        // pad it is an empty key.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", idCard ? "X" : "", "0", DELETE};
        int height = (int) (52 * getResources().getDisplayMetrics().density);
        for (final String key : keys) {
            TextView keyView = new TextView(getContext());
            keyView.setText(key);
            keyView.setTextSize(20);
            keyView.setGravity(Gravity.CENTER);
            keyView.setBackgroundColor(Color.WHITE);
            // Weight 1 on the column spec, with width 0, makes the three columns split the width
            // equally. The 1 px margins leave thin gaps between keys.
            LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            params.width = 0;
            params.height = height;
            params.setMargins(1, 1, 1, 1);
            // The blank key gets no click listener, so tapping it reports nothing.
            if (!key.equals("")) {
                keyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onKey(key);
                    }
                });
            }
            addView(keyView, params);
        }
    }

    public interface OnKeyClickListener {
        void onKey(String key);
    }
}
