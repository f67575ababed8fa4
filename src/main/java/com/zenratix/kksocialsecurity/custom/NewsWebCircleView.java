/*
 * Draws a progress ring whose arc grows clockwise from the top, with a dot at its leading end, and
 * once the ring is full it scrolls text upward through the centre. Every constructor reaches init,
 * which reads colours and ring width from the CircleProgressBar styleable. setProgress and setText
 * store mAngle and mText and invalidate. onDraw reads them and moves the text 20 pixels per draw
 * without invalidating itself, so the text moves only while the view keeps being redrawn.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zenratix.kksocialsecurity.R;

public class NewsWebCircleView extends View {

    private Paint mPaint;
    private int outRoundColor;
    private int inRoundColor;
    private int progressBarColor;
    private boolean isBold;
    private int textColor;
    private float textSize;

    private int roundWidth;
    private static int MAX_PROGRESS = 1200;

    private int mProgress = 0;
    /**
     * Sweep in degrees from 0 to 360, derived in setProgress; reaching 360 is what starts the text
     * scrolling.
     */
    private int mAngle;
    private String mText;

    private Context mContext;
    private int style;
    /**
     * Text baseline measured down from the centre; it stays null until the draw after the ring
     * first reaches 360.
     */
    private Integer textY;
    /**
     * Set by a draw that saw a full ring, so that the next draw restarts the text at the bottom.
     */
    private boolean hasInit = false;


    public NewsWebCircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init(attrs);
    }

    public NewsWebCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    public NewsWebCircleView(Context context) {
        this(context, null);
    }

    public NewsWebCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void init(AttributeSet attrs) {
        setPadding(10, 10, 10, 10);
        mPaint = new Paint();
        TypedArray attributes = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        // Attributes are read by index within the CircleProgressBar array, so the order of that
        // styleable's entries decides which value each line gets; ring width defaults to 7 pixels.
        outRoundColor = attributes.getColor(2, getResources().getColor(R.color.white));
        inRoundColor = attributes.getColor(0, getResources().getColor(R.color.circle_progress_bg));
        progressBarColor = attributes.getColor(4, getResources().getColor(R.color.circle_progress_progress));
        isBold = attributes.getBoolean(5, false);
        textColor = attributes.getColor(3, 0xffffffff);
        roundWidth = attributes.getDimensionPixelOffset(1, 7);
        attributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int center_x = getWidth() / 2;

        // For a 200px-wide view with roundWidth 20: centre 100, outer radius 90, track radius 70.
        int outTrackRadius = center_x - roundWidth / 2;
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setStrokeWidth(6);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        canvas.drawCircle(center_x, center_x, outTrackRadius, mPaint);


        int trackRadius = outTrackRadius - roundWidth;
        mPaint.setColor(inRoundColor);
        canvas.drawCircle(center_x, center_x, trackRadius, mPaint);

        mPaint.setColor(progressBarColor);
        RectF oval = new RectF(center_x - trackRadius, center_x - trackRadius,
                center_x + trackRadius, center_x + trackRadius);
        canvas.drawArc(oval, -90, mAngle, false, mPaint);
        canvas.save();

        mPaint.setStyle(Paint.Style.FILL);
        canvas.translate(center_x, center_x);
        // Rotating by mAngle-90 points the x axis at the arc's end, so translating by trackRadius
        // lands the dot there; save/restore keeps this rotation away from the text.
        canvas.rotate(mAngle-90);
        canvas.translate(trackRadius, 0);
        canvas.drawCircle(0, 0, roundWidth/2, mPaint);
        canvas.restore();



        canvas.translate(center_x, center_x);
        mPaint.setStrokeWidth(0);


        // once the circle is full, the text starts at the bottom and moves up 20px per frame
        if ((textY == null || textY <= 0) && hasInit) {
            textY = getMeasuredHeight();
            hasInit = false;
        }
        // This runs after the restart test, so the first full draw only arms the flag and the text
        // appears on the next draw. Because the flag is re-armed on every draw at 360, the text
        // loops: with a measured height of 200 it is drawn at 200, 180, ... 0, then reset to 200.
        if(mAngle == 360){
            hasInit = true;
        }
        mPaint.setColor(textColor);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        if (!TextUtils.isEmpty(mText)) {
            // The diameter is split evenly per character: trackRadius 70 and "88%" give 140 / 3 ≈
            // 46.7px.
            textSize = ((float) (trackRadius * 2)) / mText.length();
            mPaint.setTextSize(textSize);
            float textWidth = mPaint.measureText(mText);
            if (textY != null) {
                canvas.drawText(mText, -textWidth / 2, textY, mPaint);
            }
        }

        if (textY != null) {
            this.textY -= 20;
        }
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Progress above the total clamps to a full ring; otherwise integer math gives, for example,
     * 30 of 120 → 90°. A totalProgress of zero with progress of zero or less throws
     * ArithmeticException.
     */
    public void setProgress(int progress, int totalProgress) {
        if (progress > totalProgress) {
            mProgress = totalProgress;
            mAngle = 360;
        } else {
            mProgress = progress;
            mAngle = (progress * 360) / totalProgress;
        }
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setBitmapResource(int resId) {
    }

    public void setText(String mText) {
        this.mText = mText;
        invalidate();
    }




}
