/*
 * Only onDraw's output is rotated, 30 degrees counter-clockwise about the centre. The view's
 * bounds and touch area stay upright.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text is drawn slanted, rotated about the view's centre.
 */
public class LeanTextView extends TextView {

    private static final float DEGREES = -30f;

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save and restore pair limits the rotation to this view's text. Without it, the
        // rotation would carry over to whatever is drawn on the canvas next.
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
