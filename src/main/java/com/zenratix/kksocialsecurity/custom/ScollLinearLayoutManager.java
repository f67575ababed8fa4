/*
 * A vertical-or-horizontal LinearLayoutManager whose smooth scroll speed can be tuned.
 * smoothScrollToPosition builds a LinearSmoothScroller that takes its direction from this manager
 * and its timing from the MILLISECONDS_PER_INCH field. setSpeedSlow rewrites that field, and each
 * scroll started afterward reads the new value.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScollLinearLayoutManager extends LinearLayoutManager {
    //这个mMILLISECONDS 表示你每英寸想花费多少毫秒
    private float MILLISECONDS_PER_INCH = 25f;
    /**
     * Kept only so that setSpeedSlow can read the display density.
     */
    private Context contxt;

    public ScollLinearLayoutManager(Context context) {
        super(context);
        this.contxt = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Direction is delegated to the layout manager, which knows the orientation and
                // where the target lies relative to the visible items.
                return ScollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                float mmdpi = displayMetrics.density;//屏幕密度
                // The value is divided by density, not by densityDpi. With the default of 25 and
                // density 2.0 this gives 12.5 ms per pixel, so a 400 px scroll takes about 5 s;
                // larger values scroll more slowly.
                return MILLISECONDS_PER_INCH / mmdpi;//表示每一个像素需要多少毫秒
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        this.startSmoothScroll(linearSmoothScroller);
    }


    /**
     * The result adds a density term to the given value. For example, mSPEED 10 on a density 3.0
     * screen gives 10 + 0.9 = 10.9, which is then divided by 3.0 per pixel in
     * calculateSpeedPerPixel.
     */
    public void setSpeedSlow(float mSPEED) {
        MILLISECONDS_PER_INCH = mSPEED + 0.3f * contxt.getResources().getDisplayMetrics().density;

    }
}
