package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home screen's floating button: a DragLayoutView the user can drag anywhere on the screen.
 * Its parent must accept FrameLayout layout params (DragLayoutView keeps the dragged position in
 * them).
 */
public class DragView extends DragLayoutView {

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
