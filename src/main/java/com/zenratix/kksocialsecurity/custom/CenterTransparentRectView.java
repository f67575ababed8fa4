/*
 * Draws a rectangular frame inset from the view's edges, as a 10 px blue stroke. It then draws a
 * fully transparent fill over the same area, so the inside shows whatever lies beneath. Each bound
 * is derived from the view size on every draw. For a 300x600 view, cornerRadius is 150, which
 * gives left 37.5, top 100, right 262.5 and bottom 500.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CenterTransparentRectView extends View {
    private Paint paint;
    private RectF rect;

    public CenterTransparentRectView(Context context) {
        super(context);
        init();
    }

    public CenterTransparentRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CenterTransparentRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float cornerRadius = Math.min(width, height) / 2.0f;

        // 设置矩形的位置和大小
        float rectLeft = cornerRadius / 4;
        // The top inset comes from the width, not the height. When width/3 exceeds height/2,
        // rectBottom ends up above rectTop.
        float rectTop = width / 3.0f;
        float rectRight = width - rectLeft;
        float rectBottom = height - rectTop;
        rect.set(rectLeft, rectTop, rectRight, rectBottom);

        // 绘制矩形边框
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the rectangle's edges, so 5 px of it lies outside the computed
        // bounds.
        paint.setStrokeWidth(10);
        paint.setColor(0xFF086CD6); // 蓝色边框
        // Style, width and colour are set again on every draw. The previous draw's fill pass left
        // the shared Paint in FILL mode with alpha 0, and setColor with 0xFF restores full
        // opacity.
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint);

        // 将矩形内部填充为透明
        paint.setStyle(Paint.Style.FILL); // 使用填充样式
        paint.setColor(Color.WHITE);
        // setAlpha after setColor makes the fill fully transparent. With the default blending it
        // changes no pixels.
        paint.setAlpha(0); // 完全透明
        canvas.drawRect(rect, paint); // 绘制一个透明的矩形填充
    }
}
