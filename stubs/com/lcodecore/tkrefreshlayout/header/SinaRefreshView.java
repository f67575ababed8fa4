// Small replacement for TwinklingRefreshLayout's SinaRefreshView: the pull-down header, a spinner
// with "正在刷新..." shown while the content is pulled down or refreshing.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SinaRefreshView extends LinearLayout {
    public SinaRefreshView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progress);
        TextView text = new TextView(context);
        text.setText("正在刷新...");
        text.setPadding(16, 0, 0, 0);
        addView(text);
    }
}
