/*
 * Shows a dialog whose whole root layout acts as one button that calls OnClickBtnListener.click.
 * onCreate inflates the layout, binds the root click with ButterKnife, then sizes the window
 * through a pre-draw listener. The window is fixed at 75% of screen width and 55% of screen
 * height. A tap does not dismiss the dialog by itself.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;

/*
 *   已签到   弹框
 * */
public class Dialog_sign_buy_sign extends Dialog {

    private Context mContext;
    private OnClickBtnListener mOnClickBtnListener;//接口
    private String mGoldNum;
    private WindowManager windowManager;
    private DisplayMetrics metrics;
    private RelativeLayout dialog_layout;
    private ViewTreeObserver viewTreeObserver;

    /**
     * listener may be null; onViewClicked checks it before calling.
     */
    public Dialog_sign_buy_sign(Context context, String goldNum, OnClickBtnListener listener) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mGoldNum = goldNum;
        this.mOnClickBtnListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_buy_sign);
        // Binding after setContentView lets the root view dialog_sign_success_re receive the click
        // handler.
        ButterKnife.bind(this);
        init();
        initDialog();

    }

    private void init() {
    }

    private void initDialog() {
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The root view is looked up here to reach its ViewTreeObserver; the result is assigned
        // straight to a RelativeLayout field, so the layout root must be one.
        dialog_layout = findViewById(R.id.dialog_sign_success_re);
        viewTreeObserver = dialog_layout.getViewTreeObserver();

        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Recomputed before each draw and returns true so the draw proceeds. On a 1080 by
                // 1920 screen this gives an 810 by 1056 window.
                getWindow().setLayout((int) (0.75 * metrics.widthPixels), (int) (0.55 * metrics.heightPixels));
                return true;
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick(R.id.dialog_sign_success_re)
    public void onViewClicked() {
        // With a null listener the tap does nothing, and in either case the dialog stays open.
        if (mOnClickBtnListener != null) {
            mOnClickBtnListener.click();

        }

    }

    /**
     * Receives taps anywhere on the dialog's root layout.
     */
    public interface OnClickBtnListener {
        void click();
    }
}
