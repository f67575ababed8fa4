/*
 * Centered dialog holding a card pager with a two-dot indicator that advances itself every five
 * seconds while the dialog is started. Tapping a card reports its page position to the caller's
 * callback and closes the dialog. onStart launches a background worker that posts message 0 to the
 * handler, which moves the pager one page on; onStop revokes that worker through the shared
 * mScroller token and drops queued messages. onPageSelected keeps the dot row in step with the
 * current page.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.CarToonDialogAdapter;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片图自定义Dialog
 */
public class CarToonDialog extends com.zenratix.kksocialsecurity.custom.AbstractDialog {

    @BindView(R.id.car_toon_pager)
    ViewPager mCarToonPager;
    @BindView(R.id.car_toon_pager_point)
    LinearLayout mCarToonPagerPoint;
    @BindView(R.id.car_toon_re)
    RelativeLayout mCarToonRe;

    private Context mContext;

    /**
     * Receives the tapped card's position; when it is null, card taps neither report nor dismiss.
     */
    private onClick mOnClick;
    /**
     * Dot views in order; each view's tag holds its index so onPageSelected can match it against
     * the page.
     */
    private List<ImageView> mPagerpointList = new ArrayList<>();
    /**
     * The auto-scroll worker currently allowed to run; a worker ends once it is no longer this one.
     */
    private volatile Runnable mScroller;


    public CarToonDialog(Context context, onClick onclick) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mOnClick = onclick;
    }

    @Override
    protected void initView() {
        int width = ScreenUtil.getScreenWidth(mContext);
        // Window width is 65% of the screen, e.g. 702 pixels on a 1080-pixel screen.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (width * 0.65f), WindowManager.LayoutParams.WRAP_CONTENT);

        CarToonDialogAdapter carToonDialogAdapter = new CarToonDialogAdapter(mContext);
        mCarToonPager.setAdapter(carToonDialogAdapter);
        carToonDialogAdapter.setOnGuideClickListener(new CarToonDialogAdapter.OnGuideClickListener() {
            @Override
            public void onGuideClick(int currentPosition_toon) {
                if (null != mOnClick) {
                    mOnClick.click(currentPosition_toon);
                    dismiss();
                }
            }
        });

        //页卡点的添加

        mPagerpointList.clear();
        // Clearing both the list and the row first keeps a repeated initView from stacking extra
        // dots.
        mCarToonPagerPoint.removeAllViews();
        for (int i = 0; i < 2; i++) {
            ImageView ivPoint = new ImageView(mContext);
            // Dot 0 starts highlighted gray, matching the pager's first page.
            if (i == 0) {
                ivPoint.setBackgroundResource(R.drawable.view_pager_point_gray);
            } else {
                ivPoint.setBackgroundResource(R.drawable.view_pager_point_white);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This spacing is in raw pixels, not scaled for screen density.
            params.rightMargin = 10;
            ivPoint.setTag(i);
            ivPoint.setLayoutParams(params);
            mCarToonPagerPoint.addView(ivPoint);
            mPagerpointList.add(ivPoint);
        }

        mCarToonPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                if (null != mPagerpointList && mPagerpointList.size() > 0) {
                    for (int i = 0; i < mPagerpointList.size(); i++) {
                        ImageView imageView = mPagerpointList.get(i);
                        // The modulo maps any page index onto a dot, e.g. page 3 with two dots
                        // highlights dot 1.
                        if ((int) imageView.getTag() == (position % mPagerpointList.size())) {
                            imageView.setBackgroundResource(R.drawable.view_pager_point_gray);
                        } else {
                            imageView.setBackgroundResource(R.drawable.view_pager_point_white);
                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mCarToonRe.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Returning false never consumes the touch, so the switch above has no effect on
                // how the event is handled.
                return false;
            }
        });
    }


    //定义Handler,处理主线程
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each message moves one page forward; how far this can go depends on the adapter's
            // page count.
            if (msg.what == 0) {
                // 设置当前viewPage就是当前+1的
                int item = mCarToonPager.getCurrentItem();
                // 获取当前item,并且+1
                mCarToonPager.setCurrentItem(item + 1);

            }
        }
    };

    /**
     * Callback for a card tap, given that card's page position.
     */
    public interface onClick {
        void click(int currentPosition_toon);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mScroller is assigned before the worker is submitted, so the worker sees itself as
        // current at its first check; a fresh Runnable on each onStart retires any earlier worker
        // still sleeping.
        ThreadUtil.runOnSubThread(mScroller = new Runnable() {
            @Override
            public void run() {
                // The loop ends once onStop clears mScroller or a later onStart replaces it; the
                // token is checked again after each five-second sleep so a retired worker posts no
                // further advance.
                while (mScroller == this) {
                    // 子线程中每5秒通过handler发送Message到主线程,让viewPage跳转
                    SystemClock.sleep(5000);
                    // 发送消息
                    if (mScroller == this) {
                        handler.sendEmptyMessage(0);
                    }
                }

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the token stops the worker at its next check, which can be up to five seconds
        // later; removing message 0 drops an advance already queued.
        mScroller = null;
        handler.removeMessages(0);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_car_toon);

    }

}
