/*
 * Shows a full-width, 50dp-high banner that states the located address and offers a "switch to"
 * text. show drops it below an anchor view, then a background thread waits 4.5 seconds and posts a
 * dismiss back to the UI thread. A tap on the switch text runs the registered callback and closes
 * the banner. The callback must be set through setOnClick before the tap, because a tap with no
 * callback does nothing.
 */
package com.zenratix.kksocialsecurity.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;

public class HomeAddressPopupWindow {
    private final PopupWindow mPopupWindow;
    private Activity mActivity;
    private onClick mOnClick;

    public HomeAddressPopupWindow(Activity activity, String address) {
        this.mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.home_address_popwindow, null);
        TextView text01 = (TextView) view.findViewById(R.id.text_01);
        TextView text02 = (TextView) view.findViewById(R.id.text_02);

        text01.setText(" 定位显示您在" + address);
        text02.setText("切换到" + address);
        text02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, a tap leaves the banner open until the timed dismiss
                // closes it.
                if (mOnClick != null) {
                    mOnClick.click();
                    mPopupWindow.dismiss();
                }
            }
        });

        // focusable is false, so the activity below still gets input while the banner shows. The
        // height is 50dp converted to pixels for this screen.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(activity, 50), false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.trans)));
    }

    public void show(View view){
        // Nothing is shown or scheduled for an activity that is destroyed or finishing, so no
        // popup gets attached to a window that is going away.
        if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
            mPopupWindow.showAsDropDown(view);
            // The 4500 ms sleep runs off the UI thread so the UI is not blocked. The dismiss is
            // posted back because the popup must be closed on the UI thread.
            ThreadUtil.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    //耗时
                    SystemClock.sleep(4500);
                    ThreadUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            mPopupWindow.dismiss();
                        }
                    });
                }
            });
        }
    }

    public void setOnClick(onClick onClick) {
        this.mOnClick = onClick;
    }

    public interface onClick {
        void click();
    }
}
