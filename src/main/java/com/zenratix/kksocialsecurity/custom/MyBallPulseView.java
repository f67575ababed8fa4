/*
 * Runs one repeating 750 ms animator that moves a shared phase from 0 to 1, and onDraw turns that
 * phase into three ball sizes. The animator starts when the view becomes shown. It is cancelled
 * and dropped when the view is hidden or detached, so no updates run while the footer is off
 * screen.
 */
package com.zenratix.kksocialsecurity.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Load-more footer of the home list: three balls that pulse one after another while it is shown.
 */
public class MyBallPulseView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ValueAnimator animator;
    private float phase;

    public MyBallPulseView(Context context) {
        super(context);
        // This is 4 dp in pixels, e.g. 8 px at density 2. It is the largest ball radius, and three
        // times it is the gap between ball centres.
        radius = 4 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.parseColor("#ee7b23"));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This callback also fires for ancestor changes, so isShown() is checked too; it requires
        // every ancestor to be visible. The null check stops a second animator from starting.
        if (visibility == VISIBLE && isShown()) {
            if (animator == null) {
                animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(750);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        phase = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.start();
            }
        } else if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching without a visibility change would otherwise leave the infinite animator
        // invalidating a view that is gone.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            // Each ball lags the previous one by a third of the cycle; scale runs 0.3 -> 1 -> 0.3.
            float t = (phase + i / 3f) % 1f;
            // Example at phase 0: ball 0 has t = 0 and scale 0.3, and balls 1 and 2 have t = 1/3
            // and 2/3, both with scale about 0.77. At t = 0.5 a ball reaches full size.
            float scale = 0.3f + 0.7f * (1f - Math.abs(2f * t - 1f));
            // The ball centres sit at cx - 3r, cx and cx + 3r.
            canvas.drawCircle(cx + (i - 1) * radius * 3, cy, radius * scale, paint);
        }
    }
}
