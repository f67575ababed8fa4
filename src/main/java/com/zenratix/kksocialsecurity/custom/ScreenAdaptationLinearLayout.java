/*
 * A LinearLayout that, on its first measure pass, rescales the fixed sizes and margins of its
 * children. It uses horizontal and vertical factors taken from UIUtils. The layout params are
 * changed in place before the normal measure runs, and the per-instance scaled flag makes sure
 * that this happens once.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.zenratix.kksocialsecurity.utils.UIUtils;

public class ScreenAdaptationLinearLayout extends LinearLayout {
    /**
     * Static, so one flag serves every instance in the process. Each instance tracks its own
     * scaling separately in {@link #scaled}.
     */
    static boolean isFlag = true;

    /** Whether this instance has already scaled its children. */
    private boolean scaled = false;

    public ScreenAdaptationLinearLayout(Context context) {
        super(context);
    }

    public ScreenAdaptationLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenAdaptationLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without this guard every later measure pass would multiply the already scaled params
        // again. Children added after the first pass are never scaled.
        if (!scaled) {
            int cntChild = this.getChildCount();
            float xScale = UIUtils.getInstance(this.getContext()).getHorizontalScaleValue();
            float yScale = UIUtils.getInstance(this.getContext()).getVerticalScaleValue();
            Log.i("testscale", "x系数:" + xScale);
            Log.i("testscale", "y系数:" + yScale);
            for (int i = 0; i < cntChild; i++) {
                View view = this.getChildAt(i);
                // The cast holds for children laid out by a LinearLayout, since their params are
                // LinearLayout.LayoutParams.
                LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) view.getLayoutParams();
                // Only positive sizes are scaled. MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0
                // (often used with weight) are left as they are. For example, a width of 100 with
                // an xScale of 1.333 becomes (int) 133.3 = 133, because the cast truncates.
                if (layout.width > 0) {
                    layout.width = (int) (xScale * layout.width);
                }
                if (layout.height > 0) {
                    layout.height = (int) (yScale * layout.height);
                }
                // Margins are scaled unconditionally, including zero and negative ones. Horizontal
                // margins use xScale and vertical ones use yScale.
                layout.rightMargin = (int) (layout.rightMargin * xScale);
                layout.leftMargin = (int) (layout.leftMargin * xScale);
                layout.topMargin = (int) (layout.topMargin * yScale);
                layout.bottomMargin = (int) (layout.bottomMargin * yScale);

            }
            isFlag = false;
            scaled = true;
        }
        // super runs after the scaling, so this very first measurement already uses the new sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
