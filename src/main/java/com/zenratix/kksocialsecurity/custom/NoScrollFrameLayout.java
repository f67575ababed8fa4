/*
 * Relative layout that takes over a touch gesture once the finger has moved more than a pixel
 * vertically from where it went down, so its children stop getting that gesture. All three hooks
 * share downY through draggedVertically. Once interception returns true, onTouchEvent keeps
 * consuming the moves.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;


public class NoScrollFrameLayout extends RelativeLayout {
    /**
     * Raw screen Y of the last ACTION_DOWN, so movement of the layout itself does not shift the
     * reference point.
     */
    private int downY;

    public NoScrollFrameLayout(Context context) {
        this(context, null);
    }

    public NoScrollFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoScrollFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        return draggedVertically(event) || super.onInterceptHoverEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return draggedVertically(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return draggedVertically(event) || super.onTouchEvent(event);
    }

    /** Keeps the press point; true once a move has gone more than a pixel up or down from it. */
    private boolean draggedVertically(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) event.getRawY();
                int diff = Math.abs(moveY - downY);
                // A down at 500 and a move at 502 give a diff of 2, which is enough to claim the
                // gesture.
                if (diff > 1) {
                    return true;
                }
                break;
        }
        return false;
    }

}
