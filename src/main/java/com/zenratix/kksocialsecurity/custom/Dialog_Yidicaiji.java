/*
 * Shows a confirmation dialog that cannot be cancelled, with message text taken from the
 * constructor, and reports a confirm tap to the caller through OnClickBtnListener. onCreate
 * inflates the layout, binds click handlers with ButterKnife, replaces the window background and
 * then sizes the window. Both buttons dismiss the dialog, and only the confirm button then calls
 * sure_go. The window width is set to 80% of the screen width from a pre-draw listener, and the
 * height wraps the content.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Yidicaiji extends Dialog {

    private Context context;
    private OnClickBtnListener my_listener;//接口
    private WindowManager windowManager;
    private DisplayMetrics metrics;
    private RelativeLayout dialog_layout;
    private TextView yidicaji_01;
    private String yuan;//text
    private ViewTreeObserver viewTreeObserver;

    /**
     * listener must not be null if the confirm button can be pressed, because onClick calls it
     * without a check.
     */
    public Dialog_Yidicaiji(Context context, OnClickBtnListener listener, String yuan) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = listener;
        this.yuan = yuan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yidicaiji);
        // Binding must follow setContentView so that cancel_go and sure_go exist to receive
        // listeners.
        ButterKnife.bind(this);
        setCancelable(false);//点击外部不可dismiss
        // An empty BitmapDrawable takes the place of the theme's window background, so only the
        // layout's own drawing shows.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        initDialogHeight();
    }

    @OnClick({R.id.cancel_go, R.id.sure_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_go:
                dismiss();
                break;
            case R.id.sure_go:
                // The dialog is dismissed before the callback, so any work started in sure_go runs
                // while this dialog is already closing.
                dismiss();
                my_listener.sure_go();
                break;
        }
    }


    /**
     * Must run after setContentView: both findViewById calls need the inflated layout, and the
     * cast requires yidicaiji_dialog to be a RelativeLayout.
     */
    void initDialogHeight() {

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        dialog_layout = (RelativeLayout) findViewById(R.id.yidicaiji_dialog);
        yidicaji_01 = (TextView) findViewById(R.id.yidicaji_01);
        yidicaji_01.setText(yuan);
        viewTreeObserver = dialog_layout.getViewTreeObserver();

        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs before every draw and returns true so drawing goes ahead. On a screen 1080
                // pixels wide, the window becomes 864 pixels wide.
                getWindow().setLayout((int) (0.8 * metrics.widthPixels), LinearLayout.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    /**
     * Callback for the confirm button only; cancelling just dismisses and has no callback.
     */
    public interface OnClickBtnListener {
        void sure_go();
    }
}
