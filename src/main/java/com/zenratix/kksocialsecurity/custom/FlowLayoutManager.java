/*
 * Positions every adapter item on each layout pass in rows, left to right, and keeps one vertical
 * offset, scrollY, shared by layout and scrolling. onLayoutChildren places each item shifted up by
 * scrollY and records the total contentHeight. scrollVerticallyBy clamps scroll requests against
 * that height and moves the attached children, so a fresh layout pass keeps the current scroll
 * position.
 */
package com.zenratix.kksocialsecurity.custom;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right at their own width and wraps to a new row when the next item does
 * not fit. Scrolls vertically when the rows are taller than the list.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int scrollY;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping the attached views first lets the loop re-add and re-place all items from
        // position 0 without duplicates.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // A row wraps only when the item overflows and the row already holds something, so one
            // item wider than the row sits alone on its own row. Example: width 300, no padding,
            // items 120 wide: the third item starts at 240, and 240 + 120 > 300, so it opens a new
            // row.
            if (left + w > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, left, top - scrollY, left + w, top + h - scrollY);
            left += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // This is the height of every row plus both paddings, and it is the scroll limit. With no
        // items it is just the padding.
        contentHeight = top + rowHeight + getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        // Keeps scrollY within 0..max. Example: contentHeight 1000 and height 600 give max 400, so
        // at scrollY 350 a dy of 100 consumes only 50.
        int consumed = Math.max(-scrollY, Math.min(dy, max - scrollY));
        scrollY += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
