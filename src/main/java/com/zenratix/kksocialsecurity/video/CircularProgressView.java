/*
 * Custom View that draws a circular progress ring. It draws an inner circle, then a clockwise arc
 * from 12 o'clock whose sweep follows setProgress, with a dot at the arc's end. A bitmap sits at
 * the centre, and once the ring is full, text rises from below the centre on successive redraws.
 * setProgress and setText store state and invalidate, and onDraw renders from that state.
 * setBitmapResource must run before the first draw because onDraw reads the bitmap's size.
 */
package com.zenratix.kksocialsecurity.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zenratix.kksocialsecurity.R;

public class CircularProgressView extends View {

    private int mAngle; // 进度条的度数 0-360
    private String mText; // 中间文字
    private static int MAX_PROGRESS = 1200;
    private int mProgress = 0;
    private Integer textY;
    private int outRoundColor; // 外圆环颜色
    private int inRoundColor; // 内圆环颜色
    private int progressBarColor;//进度条颜色
    private int textColor; // 文字颜色
    private int roundWidth; // 圆圈线条宽度
    private float textSize; // 中间文字大小
    private int style;
    private Paint mPaint;
    private Bitmap bitmap;
    private boolean hasInit = false;
    private boolean isBold;
    private Context mContext;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs);
    }


    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init(attrs);
    }

    /**
     * Reads CircleProgressBar attributes by index, with a fallback for each, and sets a 10 px
     * padding on every side.
     */
    public void init(AttributeSet attrs) {
        this.setPadding(10, 10, 10, 10);
        mPaint = new Paint();
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        outRoundColor = mTypedArray.getColor(2, getResources().getColor(R.color.white));
        inRoundColor = mTypedArray.getColor(0, getResources().getColor(R.color.gray_xian));
        progressBarColor = mTypedArray.getColor(4, getResources().getColor(R.color.wallet_press));
        isBold = mTypedArray.getBoolean(5, false);
        textColor = mTypedArray.getColor(3, -1);
        // Ring width defaults to 5 px; it also sets the inner circle's inset and the end dot's
        // radius.
        roundWidth = mTypedArray.getDimensionPixelOffset(1, 5);
        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centre = getWidth() / 2; // 获取圆心的x坐标
        // Example: width 200 and roundWidth 10 give centre 100, radius 95 and inner radius 85, the
        // circle that the arc and the dot follow.
        int radius = centre - roundWidth / 2; // 圆环的半径
        mPaint.setColor(Color.TRANSPARENT); // 设置圆环的颜色
        mPaint.setStrokeWidth(10); // 设置圆环的宽度
        mPaint.setStyle(Paint.Style.STROKE); // 设置空心
        mPaint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(centre, centre, radius, mPaint); // 画出圆环
        mPaint.setColor(inRoundColor); // 设置内圆的颜色
        int radius2 = radius - roundWidth;
        canvas.drawCircle(centre, centre, radius2, mPaint); // 画出内圆
        mPaint.setColor(progressBarColor);
        RectF oval = new RectF(centre - radius2, centre - radius2, centre + radius2, centre + radius2); // 用于定义的圆弧的形状和大小的界限

        // Start angle -90 is 12 o'clock and the sweep runs clockwise, so mAngle 90 reaches 3
        // o'clock.
        canvas.drawArc(oval, -90, mAngle, false, mPaint); // 根据进度画圆弧

        canvas.save();

        mPaint.setStyle(Paint.Style.FILL);//填满

        canvas.translate(centre, centre);
        // Rotating by mAngle - 90 and then shifting radius2 along x puts the dot at the arc's end;
        // restore undoes this before the centre translation below.
        canvas.rotate(mAngle - 90);

        canvas.translate(radius2, 0);
        canvas.drawCircle(0, 0, roundWidth, mPaint);// 在平移后的坐标系中画进度末端的圆点

        canvas.restore();

        // From here on (0,0) is the view's centre, so bitmap and text coordinates are relative to
        // it.
        canvas.translate(centre, centre);

        mPaint.setStrokeWidth(0);
        // textY starts null, so no text is drawn until a full-ring draw has set hasInit; the next
        // draw sets textY to the measured height and clears hasInit, which the full ring sets
        // again. Each draw then lowers textY by 20, so the text rises toward the centre. Once
        // textY reaches 0 or below with hasInit set, it restarts from the bottom: height 200 draws
        // at 200, 180, ... 20, then 200 again.
        if (textY == null || textY <= 0) {
            if (hasInit) {
                textY = getMeasuredHeight();
                hasInit = false;
            }
        }
        if (mAngle == 360) {
            hasInit = true;
        }

        Rect rect1 = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        // The destination is a square of the bitmap's width, centred on the origin.
        Rect rect2 = new Rect(-bitmap.getWidth() / 2, -bitmap.getWidth() / 2, bitmap.getWidth() / 2, bitmap.getWidth() / 2);

        canvas.drawBitmap(bitmap, rect1, rect2, mPaint);
        mPaint.setColor(textColor); // 设置字体颜色
        mPaint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体

        if (!TextUtils.isEmpty(mText)) { // 字符串不为空时再进行画

            // Text size is the inner diameter divided by the character count: radius2 85 and "+10"
            // give 170/3 ≈ 56.7 px.
            textSize = (float) (radius2 * 2) / mText.length();

            mPaint.setTextSize(textSize);
            // 获得字体的宽度
            float mTextWidth = mPaint.measureText(mText);
            if (textY != null) {
                canvas.drawText(mText, -mTextWidth / 2, textY, mPaint);
            }

        }
        if (textY != null) {
            textY -= 20;
        }

    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Integer sweep: progress 1500 of 3000 gives 180 degrees. Progress above max clamps to max and
     * a full circle; otherwise max must be non-zero or the division throws.
     */
    public void setProgress(int progress, int max) {
        if (progress > max) {
            this.mProgress = max;
            mAngle = 360;
        } else {
            this.mProgress = progress;
            this.mAngle = 360 * progress / max;
        }
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
        invalidate();
    }

    /**
     * Decodes the bitmap without invalidating, so it appears on the next redraw.
     */
    public void setBitmapResource(int source) {
        this.bitmap = BitmapFactory.decodeResource(getResources(), source);
    }

}
