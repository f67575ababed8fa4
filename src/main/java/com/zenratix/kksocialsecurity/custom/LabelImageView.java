package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image a person taps: it writes its content description (what the tap does) over its
 * picture, so the tap target reads right while its art is a plain placeholder.
 */
public class LabelImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word != null) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(word.toString(), getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
