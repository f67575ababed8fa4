// Small replacement for TwinklingRefreshLayout: a FrameLayout around one content view (its child
// from the layout). Pulling the content down at its top (refresh) or up at its bottom (load more)
// past the header/footer height and letting go shows the header/footer and calls the listener's
// onRefresh/onLoadMore; finishRefreshing()/finishLoadmore() slide the content back. A shorter
// pull just springs back. setEnableRefresh(false) turns the pull-down off.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private static final int IDLE = 0;
    private static final int PULLING = 1;
    private static final int REFRESHING = 2;
    private static final int LOADING = 3;
    private static final int SETTLING = 4;

    private final int touchSlop;
    private final int spot;
    private View headerView;
    private View bottomView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private int state = IDLE;
    private float downY;
    private boolean pullingDown;
    private float offset;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Header and footer height is fixed at 60dp (spot), and the XML attributes reach only
     * FrameLayout, unlike the library, which reads its tr_ attributes such as the header height.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spot = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    /** Over-scroll bounce at the top after a fling; this layout has no fling bounce to show. */
    public void setOverScrollTopShow(boolean show) {
    }

    /**
     * Takes any View and only shows, hides and moves it, while the library's setHeaderView takes
     * an IHeaderView that is told the pull progress.
     */
    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header != null) {
            addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spot, Gravity.TOP));
            header.setVisibility(INVISIBLE);
        }
    }

    public void setBottomView(View bottom) {
        if (bottomView != null) {
            removeView(bottomView);
        }
        bottomView = bottom;
        if (bottom != null) {
            addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spot, Gravity.BOTTOM));
            bottom.setVisibility(INVISIBLE);
        }
    }

    public void finishRefreshing() {
        if (state == REFRESHING) {
            animateTo(0, IDLE);
        }
    }

    public void finishLoadmore() {
        if (state == LOADING) {
            animateTo(0, IDLE);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != bottomView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                float dy = ev.getY() - downY;
                if (state == IDLE && content != null) {
                    boolean down = dy > touchSlop && enableRefresh && !content.canScrollVertically(-1);
                    // Pull-up load more is always on here, with no switch like the library's
                    // setEnableLoadmore.
                    boolean up = dy < -touchSlop && !content.canScrollVertically(1);
                    if (down || up) {
                        // the pull starts here: the content's own touch sequence is cancelled
                        state = PULLING;
                        pullingDown = down;
                        downY = ev.getY();
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                if (state == PULLING) {
                    float pulled = (ev.getY() - downY) / 2;
                    setOffset(pullingDown ? Math.max(0, Math.min(2 * spot, pulled)) : Math.min(0, Math.max(-2 * spot, pulled)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULLING) {
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release() {
        if (offset >= spot) {
            animateTo(spot, REFRESHING);
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (offset <= -spot) {
            animateTo(-spot, LOADING);
            if (listener != null) {
                listener.onLoadMore(this);
            }
        } else {
            animateTo(0, IDLE);
        }
    }

    private void animateTo(float target, int newState) {
        state = newState == IDLE ? SETTLING : newState;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!canceled && newState == IDLE) {
                    state = IDLE;
                }
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        if (headerView != null) {
            headerView.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
            headerView.setTranslationY(value - spot);
        }
        if (bottomView != null) {
            bottomView.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
            bottomView.setTranslationY(value + spot);
        }
    }
}
