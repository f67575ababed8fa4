/*
 * Lets a RelativeLayout be dragged within the screen while still taking ordinary taps, and exposes
 * isDrag so callers can tell whether the last gesture moved the view. onMeasure records the view
 * size and the screen size less the status bar. onTouchEvent moves the view with layout once the
 * finger passes 10 pixels on either axis, keeping it within those bounds. Only layout bounds
 * change; layout params are left as they are. When the view is disabled, the base handling still
 * runs and false is returned.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class DragRelativeLayout extends RelativeLayout {

	// 记录手指按下时的横坐标。
	private float downX;

	// 记录手指按下时的纵坐标。
	private float downY;
	private int screenWidth;//屏幕宽度
	private int screenHeight;//屏幕高度
	private int width;
	private int height;
	private boolean isDrag = false;
	private Context context;

	/**
	 * This is the only constructor, so the view has to be inflated from XML or built with an
	 * explicit AttributeSet.
	 */
	public DragRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = getMeasuredWidth();
		height = getMeasuredHeight();
		screenWidth = ScreenUtil.getScreenWidth(context);
		screenHeight =ScreenUtil.getScreenHeight(context)-getStatusBarHeight();
	}


	public int getStatusBarHeight() {
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		return getResources().getDimensionPixelSize(resourceId);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		if (isEnabled()) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Each gesture starts as a possible click, with isDrag reset.
				setClickable(true);// 按下时恢复可点击状态
				isDrag = false;
				downX = event.getX();
				downY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				Log.e("kid","ACTION_MOVE");
				// downX and downY are in view coordinates, and the view follows the finger, so
				// this distance is the step since the view last moved rather than the total
				// distance from the press.
				float distanceX = event.getX()-downX;
				float distanceY = event.getY()-downY;
				// Example: a 15-pixel move passes the 10-pixel threshold, sets isDrag and shifts
				// both left and right by 15 before clamping.
				if (Math.abs(distanceX)>10||Math.abs(distanceY)>10) {
					Log.e("kid","Drag");
					isDrag = true;
					int l = (int) (getLeft() + distanceX);
					int r = l + width;
					int t = (int) (getTop() + distanceY);
					int b = t + height;
					// 判断是否超出屏幕边界
					if (l < 0) {
						l = 0;
						r = l + width;
					}
					else if (r > screenWidth) {
						r = screenWidth;
						l = r - width;
					}
					if (t < 0) {
						t = 0;
						b = t + height;
					} else if (b > screenHeight) {
						b = screenHeight;
						t = b - height;
					}
					//当手指拖动悬浮窗控件移动时，应取消点击事件，避免拖动的同时触发点击事件。
					setClickable(false);
					// The new bounds are applied by layout alone, with no change to layout params.
					this.layout(l, t, r, b);
				}
				break;

			case MotionEvent.ACTION_UP:
				// 当抬起的时候应设置View的Pressed状态为false
				setClickable(true);
				// super.onTouchEvent has already run for this up event, so after a drag it saw the
				// view as not clickable and fired no click. Clickable is restored only afterwards.
				setPressed(false);
				break;

			case MotionEvent.ACTION_CANCEL:
				// 当父控件需要接管本次触摸事件的时候应设置View的Pressed状态为false
				setPressed(false);
				break;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		super.setOnClickListener(listener);
	}


	/**
	 * Stays true from the first move past the threshold until the next ACTION_DOWN.
	 */
	public boolean isDrag() {
		return isDrag;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false never intercepts, so touches on child views reach the children and
		// bypass this layout's drag handling.
		return false;
	}
}
