/*
 * Provides a signature pad. Touch moves build a smoothed Path that is drawn live, and each
 * finger-up commits the stroke into an off-screen bitmap filled with the background colour. onDraw
 * paints that bitmap and then the stroke in progress. save writes the bitmap as PNG and can crop
 * it to the inked area plus a margin. onSizeChanged must run before any touch or draw, because it
 * creates the bitmap and its canvas.
 */
package com.zenratix.kksocialsecurity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MyAutograph extends View {

    // 画笔
    private final Paint mGesturePaint = new Paint();
    // path
    private final Path mPath = new Path();
    /**
     * Holds the finished strokes. It is null until onSizeChanged runs and again after
     * recycleBitmap.
     */
    private Bitmap cachebBitmap;
    private Canvas cacheCanvas;
    /**
     * Set by any move and cleared by onSizeChanged and clear, so a tap without movement does not
     * count as signing.
     */
    private boolean isTouched = false;

    /**
     * The last point added to the path; it becomes the control point of the next curve segment.
     */
    private float mX, mY;

    // 画笔宽度
    private int mPaintWidth = 10;
    private int mPenColor = Color.BLACK;

    // 背景色
    private int mBackColor = Color.WHITE;

    private Context mContext;

    public MyAutograph(Context context) {
        super(context);
        init(context);
    }

    public MyAutograph(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyAutograph(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        // 设置画笔抗锯齿
        mGesturePaint.setAntiAlias(true);
        mGesturePaint.setStyle(Paint.Style.STROKE);
        mGesturePaint.setStrokeWidth(mPaintWidth);
        mGesturePaint.setColor(mPenColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new bitmap is made on every size change, so strokes drawn before the resize are
        // dropped.
        cachebBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        cacheCanvas = new Canvas(cachebBitmap);
        // clearBlank finds ink by comparing pixels with mBackColor, so call setBackColor before
        // layout so that this fill and the comparison use the same colour.
        cacheCanvas.drawColor(mBackColor);
        isTouched = false;
    }

    /**
     * 回收cache bitmap
     */
    public void recycleBitmap() {
        if (cachebBitmap != null && !cachebBitmap.isRecycled()) {
            // Both fields are nulled so that checks such as the one in clear skip the recycled
            // bitmap.
            cacheCanvas = null;
            cachebBitmap.recycle();
            cachebBitmap = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event so the view keeps getting the move and up events of the
        // gesture. Every event then triggers a redraw.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                touchDown(event);
                break;

            case MotionEvent.ACTION_MOVE:
                isTouched = true;
                touchMove(event);
                break;

            case MotionEvent.ACTION_UP:
                // On finger-up the stroke is baked into the cache and the path is emptied, so
                // later redraws take it from the bitmap only.
                cacheCanvas.drawPath(mPath, mGesturePaint);
                mPath.reset();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is drawn first and the live path over it, so the stroke in progress shows on
        // top of earlier ones.
        canvas.drawBitmap(cachebBitmap, 0, 0, mGesturePaint);
        canvas.drawPath(mPath, mGesturePaint);
    }

    /**
     * 重置内容
     */
    private void touchDown(MotionEvent event) {
        mPath.reset();
        float x = event.getX();
        float y = event.getY();
        mX = x;
        mY = y;
        mPath.moveTo(x, y);
    }

    private void touchMove(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float prevX = mX;
        float prevY = mY;
        float dx = Math.abs(x - prevX);
        float dy = Math.abs(y - prevY);
        // Moves under 3 px on both axes are skipped, and mX and mY stay put, so small moves add
        // up. For example, from (10,10) a move to (12,11) is skipped but a move to (14,11) adds a
        // segment.
        if (dx >= 3 || dy >= 3) {
            // 画贝塞尔曲线
            float cX = (x + prevX) / 2;
            float cY = (y + prevY) / 2;
            mPath.quadTo(prevX, prevY, cX, cY);
            mX = x;
            mY = y;
        }
    }

    /**
     * 清除画板
     */
    public void clear() {
        if (cacheCanvas != null) {
            isTouched = false;
            mGesturePaint.setColor(mPenColor);
            // Repainting the cache erases all committed strokes. A path in progress is left alone.
            cacheCanvas.drawColor(mBackColor);
            mGesturePaint.setColor(mPenColor);
            invalidate();

        }
    }

    /**
     * 生成图片
     */
    public void save(String pPath) throws IOException {
        save(pPath, false, 0);
    }

    /**
     * 生成图片
     */
    public void save(String pPath, boolean clearBlank, int blank) throws IOException {
        // The cache bitmap is saved, not the view's rendering, so a stroke still in progress is
        // not included.
        Bitmap bitmap = this.cachebBitmap;
        if (clearBlank) {
            bitmap = clearBlank(bitmap, blank);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bb = bos.toByteArray();
        if (bb != null) {
            File file = new File(pPath);
            if (file.exists()) {
                file.delete();
            }
            OutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(bb);
            } finally {
                outputStream.close();
            }
        }
    }

    /**
     * 获取bitmap
     */
    public Bitmap getBitMap() {
        // The drawing cache holds the bitmap plus the live path. It is copied before the cache is
        // disabled so that the returned bitmap outlives the cache.
        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache();
        Bitmap cache = getDrawingCache();
        Bitmap drawingCache = cache == null ? null : Bitmap.createBitmap(cache);
        this.setDrawingCacheEnabled(false);
        return drawingCache;
    }

    /**
     * 逐行扫描 清楚边界空白。
     */
    private Bitmap clearBlank(Bitmap bp, int blank) {
        // There are four scans: rows from the top, rows from the bottom, columns from the left and
        // columns from the right. Each stops at the first line with a pixel that differs from
        // mBackColor.
        int HEIGHT = bp.getHeight();
        int WIDTH = bp.getWidth();
        int left = 0, top = 0, right = 0, bottom = 0;
        int[] pixs = new int[WIDTH];
        boolean isStop;
        for (int y = 0; y < HEIGHT; y++) {
            bp.getPixels(pixs, 0, WIDTH, 0, y, WIDTH, 1);
            isStop = false;
            for (int pix : pixs) {
                if (pix != mBackColor) {
                    top = y;
                    isStop = true;
                    break;
                }
            }
            if (isStop) {
                break;
            }
        }
        for (int y = HEIGHT - 1; y >= 0; y--) {
            bp.getPixels(pixs, 0, WIDTH, 0, y, WIDTH, 1);
            isStop = false;
            for (int pix : pixs) {
                if (pix != mBackColor) {
                    bottom = y;
                    isStop = true;
                    break;
                }
            }
            if (isStop) {
                break;
            }
        }
        // The column scans reuse one buffer the size of the height, and read one column at a time
        // with a stride of 1.
        pixs = new int[HEIGHT];
        for (int x = 0; x < WIDTH; x++) {
            bp.getPixels(pixs, 0, 1, x, 0, 1, HEIGHT);
            isStop = false;
            for (int pix : pixs) {
                if (pix != mBackColor) {
                    left = x;
                    isStop = true;
                    break;
                }
            }
            if (isStop) {
                break;
            }
        }
        for (int x = WIDTH - 1; x > 0; x--) {
            bp.getPixels(pixs, 0, 1, x, 0, 1, HEIGHT);
            isStop = false;
            for (int pix : pixs) {
                if (pix != mBackColor) {
                    right = x;
                    isStop = true;
                    break;
                }
            }
            if (isStop) {
                break;
            }
        }
        // A negative margin is treated as no margin.
        if (blank < 0) {
            blank = 0;
        }
        // The margin is clamped to the bitmap edges. For example, with a width of 300, right = 295
        // and blank = 10, right becomes 299. On a blank bitmap every bound stays 0, so a margin of
        // 10 gives an 11×11 crop.
        left = left - blank > 0 ? left - blank : 0;
        top = top - blank > 0 ? top - blank : 0;
        right = right + blank > WIDTH - 1 ? WIDTH - 1 : right + blank;
        bottom = bottom + blank > HEIGHT - 1 ? HEIGHT - 1
                : bottom + blank;
        // Width is right - left + 1, so the right and bottom bound lines themselves are kept. For
        // example, left 5 and right 20 keep columns 5 to 20.
        return Bitmap.createBitmap(bp, left, top, right - left + 1, bottom - top + 1);
    }

    public void setPaintWidth(int paintWidth) {
        // A width of zero or less falls back to the default of 10.
        if (paintWidth <= 0) {
            paintWidth = 10;
        }
        mPaintWidth = paintWidth;
        mGesturePaint.setStrokeWidth(paintWidth);
    }

    public void setBackColor(int bgColor) {
        // Only stores the colour. The bitmap that is already filled is not repainted.
        mBackColor = bgColor;
    }

    public void setPenColor(int color) {
        // The single paint is shared by the live path and all later commits, so the change also
        // applies to a stroke in progress.
        mPenColor = color;
        mGesturePaint.setColor(color);
    }

    public boolean getTouched() {
        return isTouched;
    }
}
