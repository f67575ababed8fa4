/*
 * Lets a RelativeLayout be dragged with one finger within the screen. It moves the view with
 * layout and also rewrites FrameLayout margins, so the position is kept in its layout params.
 * onMeasure records the view's own size and the screen size less the status bar, and onTouchEvent
 * uses these as bounds. A touch that ends less than 6 pixels from where it began, on both axes, is
 * logged as a click and makes onTouchEvent return false.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class DragLayoutView extends RelativeLayout {
	//起始x坐标
	private int lastX;
	//起始y坐标
	private int lastY;
	//按下时的屏幕x坐标
	private int downRawX;
	//按下时的屏幕y坐标
	private int downRawY;
	//屏幕宽度
	private int screenWidth;
	//屏幕高度
	private int screenHeight;
	private int width;
	private int height;
	private Context context;

	/**
	 * The constructors chain into the three-argument one, which already sets context; the later
	 * assignments repeat it.
	 */
	public DragLayoutView(Context context) {
		this(context, null);
		this.context = context;
	}

	public DragLayoutView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public DragLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = getMeasuredWidth();
		height = getMeasuredHeight();
		screenWidth = ScreenUtil.getScreenWidth(context);
		// The status bar height is subtracted from the bottom bound; for example, 1920 minus 72
		// leaves 1848 pixels.
		screenHeight =ScreenUtil.getScreenHeight(context)-getStatusBarHeight();
	}
	public int getStatusBarHeight() {
		// Looks up the platform dimension status_bar_height by name and returns its size in
		// pixels.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		return getResources().getDimensionPixelSize(resourceId);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// super runs first, so the RelativeLayout's own press and click handling still sees every
		// event.
		super.onTouchEvent(event);
		// getX and getY are relative to this view, which moves during a drag, so the difference
		// from lastX and lastY is the finger's movement within the view since the press.
		int eventX = (int) event.getX();
		int eventY = (int) event.getY();
		int rawX;
		int rawY;
		float xDistance;
		float yDistance;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = eventX;
				lastY = eventY;
				downRawX = (int) event.getRawX();
				downRawY = (int) event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				Log.e("kid","ACTION_MOVE");
				xDistance = eventX - lastX;
				yDistance = eventY - lastY;
				LogUtils.info("xDistance:"+xDistance+"/yDistance:"+yDistance);
				// If the move is 2 pixels or less on both axes, the view does not move and is made
				// clickable again.
				if (Math.abs(xDistance) > 2.0F || Math.abs(yDistance) > 2.0F) {
					// Example: left 100, width 200 and xDistance -150 give l = -50. The checks
					// below clamp l to 0 and r to 200. The right and bottom edges are clamped the
					// same way against the bounds from onMeasure.
					int l = (int) (getLeft() + xDistance);
					int r = l + width;
					int t = (int) (getTop() + yDistance);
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
					}
					else if (b > screenHeight) {
						b = screenHeight;
						t = b - height;
					}
					//当手指拖动悬浮窗控件移动时，应取消点击事件，避免拖动的同时触发点击事件。
					setClickable(false);
					// layout moves the view at once, and setLayoutParams then stores the same left
					// and top as FrameLayout margins.
					this.layout(l, t, r, b);
					setLayoutParams();
				} else {
					setClickable(true);
				}
				break;
			case MotionEvent.ACTION_UP:
				rawX = (int) event.getRawX();
				rawY = (int) event.getRawY();
				// Screen coordinates are compared here because they do not shift as the view
				// moves. Under 6 pixels on both axes counts as a click and returns false.
				if (Math.abs(downRawX-rawX) < 6 && Math.abs(downRawY-rawY)<6) {
					LogUtils.info("点击事件!!!!!");
					return false;
				}
				break;
		}

		return true;
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		super.setOnClickListener(listener);
	}

	private void setLayoutParams() {
		// getLeft and getTop now hold the values just passed to layout, so the margins match the
		// new position.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getWidth(), getHeight());
		layoutParams.leftMargin = getLeft();
		layoutParams.topMargin = getTop();
		setLayoutParams(layoutParams);
	}


}
