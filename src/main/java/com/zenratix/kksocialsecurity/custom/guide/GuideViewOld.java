/*
 * Builder fills a private instance field by field, build() returns it and show() attaches it.
 * show() needs targetView already laid out and a Context that is an Activity, because it reads the
 * target's window position and adds the overlay to the decor view. The opening computed in show()
 * is stored in hole, which onDraw cuts out of the full-screen fill. hide() detaches the overlay
 * and its children, so the same instance can be shown again.
 */
package com.zenratix.kksocialsecurity.custom.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Full-screen guide overlay: the background colour everywhere except an opening around the target
 * view, with a custom view placed next to the target. A tap anywhere calls the click callback.
 */
public class GuideViewOld extends RelativeLayout {

    public enum Direction {
        BOTTOM
    }

    public enum MyShape {
        ELLIPSE
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private View targetView;
    private View customGuideView;
    private Direction direction;
    private MyShape shape;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();

    private GuideViewOld(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default; without this, the fill and the opening would never
        // be painted.
        setWillNotDraw(false);
    }

    public void show() {
        // The cast throws ClassCastException if the context is not an Activity.
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        int[] target = new int[2];
        targetView.getLocationInWindow(target);
        // The opening is the target's bounds grown by a fifth on each side.
        float padX = targetView.getWidth() / 5f;
        float padY = targetView.getHeight() / 5f;
        // Example: a 100 by 50 target at (40, 200) gives pads of 20 and 10 and an opening from
        // (20, 190) to (160, 260).
        hole.set(target[0] - padX, target[1] - padY,
                target[0] + targetView.getWidth() + padX, target[1] + targetView.getHeight() + padY);
        if (customGuideView != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only BOTTOM places the custom view: its left edge lines up with the target and its
            // top with the opening's bottom, (40, 260) in the example above. With direction unset,
            // the view keeps zero margins at the overlay's top-left.
            if (direction == Direction.BOTTOM) {
                params.leftMargin = target[0];
                params.topMargin = (int) hole.bottom;
            }
            addView(customGuideView, params);
        }
        // Added to the decor view at full size, the overlay covers the whole window. Once a click
        // callback is set it is clickable, so it takes the taps and they never reach the views
        // beneath.
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Removing the children frees customGuideView from this parent, so a later show() can add
        // it again without an exception.
        removeAllViews();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // With EVEN_ODD, the oval inside the rectangle is left unpainted, which forms the opening.
        // Without the ELLIPSE shape, the whole overlay is filled.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (shape == MyShape.ELLIPSE) {
            path.addOval(hole, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    public static class Builder {
        private final GuideViewOld guiderView;

        private Builder(Context context) {
            guiderView = new GuideViewOld(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guiderView.targetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guiderView.customGuideView = view;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guiderView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guiderView.shape = shape;
            return this;
        }

        public Builder setBgColor(int color) {
            guiderView.paint.setColor(color);
            return this;
        }

        /**
         * The wrapper ignores a null callback, but setting it still makes the overlay clickable.
         */
        public Builder setOnclickListener(final OnClickCallback callback) {
            guiderView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onClickedGuideView();
                    }
                }
            });
            return this;
        }

        public GuideViewOld build() {
            return guiderView;
        }
    }
}
