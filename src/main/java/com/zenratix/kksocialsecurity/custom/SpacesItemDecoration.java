/*
 * getItemOffsets reserves room around each item, and onDraw fills that room with the paint colour
 * before the items are drawn, so the gaps show as coloured lines. The left width is also the
 * bottom gap, and nothing is reserved above an item.
 */
package com.zenratix.kksocialsecurity.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keypad gaps: left and right (px) beside every key and the left gap below it, painted in the
 * given colour.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int right;
    private final Paint paint = new Paint();

    public SpacesItemDecoration(int left, int right, int color) {
        this.left = left;
        this.right = right;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: left 2 and right 3 give 2 px on the left, 3 px on the right, 2 px below and
        // none on top.
        outRect.set(left, 0, right, left);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The side strips extend down by left so they meet the bottom strip and fill the lower
            // corners.
            c.drawRect(child.getLeft() - left, child.getTop(), child.getLeft(), child.getBottom() + left, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + right, child.getBottom() + left, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + left, paint);
        }
    }
}
