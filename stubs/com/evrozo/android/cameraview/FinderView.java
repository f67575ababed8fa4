// Stand-in for the OCR SDK's FinderView: the frame drawn over the camera preview that the card is
// put into. The engines report what they found through it: setAlignmentLine (edges of the card
// found, 0 = none) and setIDCardDetectTip / setDetectTip (detection code); the frame turns green
// once a card is seen.
package com.evrozo.android.cameraview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class FinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private volatile int alignmentLine;
    private volatile int detectTip;

    public FinderView(Context context) {
        this(context, null);
    }

    public FinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignmentLine(int alignmentLine) {
        this.alignmentLine = alignmentLine;
        postInvalidate();
    }

    public void setIDCardDetectTip(int tip) {
        this.detectTip = tip;
        postInvalidate();
    }

    public void setDetectTip(int tip) {
        this.detectTip = tip;
        postInvalidate();
    }

    /** The frame in view coordinates: 85% of the width, card-shaped (85.6 x 54 mm), centred. */
    public Rect getFrameRect() {
        int w = getWidth();
        int h = getHeight();
        int fw = w * 85 / 100;
        int fh = fw * 54 / 86;
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = getFrameRect();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawRect(0, 0, getWidth(), r.top, paint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(alignmentLine != 0 || detectTip == 5 ? Color.GREEN : Color.WHITE);
        canvas.drawRect(r, paint);
    }
}
