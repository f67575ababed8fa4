/*
 * Confirmation dialog with a message, a confirm button and an optional cancel button, shown at 80%
 * of the screen width. The texts come from the constructors and are applied in onCreate. An empty
 * string keeps the layout's own text, and an empty cancel text hides the cancel button. show(int)
 * ties the dialog to a position, so confirming reports sure(position); otherwise it reports
 * sure(). Both buttons dismiss before notifying the listener.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Tips extends Dialog {

    @BindView(R.id.sure_exit_hint)
    TextView sureExitHint;
    @BindView(R.id.sure_exit_account)
    TextView sureExitAccount;
    @BindView(R.id.cancel_exit_account)
    TextView cancelExitAccount;
    @BindView(R.id.big_hint)
    TextView bigHint;
    private WindowManager windowManager;
    private DisplayMetrics metrics;
    private LinearLayout dialog_layout;
    private ViewTreeObserver treeObserver;
    /**
     * Placeholder until show(int) stores a real position; it is read only when isDelete is true.
     */
    private int position = -9999;
    private String hint;
    private String sure;
    private String cancle = "";
    private boolean isDelete = false;
    /**
     * Read in onCreate, so it must be set before the first show. When false, the cancel button is
     * hidden and the back key cannot close the dialog.
     */
    boolean cancelable = true;
    private OnClickBtnListener my_listener;
    private Context context;
    private boolean isLeft = false;
    private String big_hint = "工本费8元";




    public Dialog_Tips(Context context, OnClickBtnListener my_listener, String hint,
                       String sure) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = my_listener;
        this.hint = hint;
        this.sure = sure;
    }

    public Dialog_Tips(Context context, OnClickBtnListener my_listener, String hint,
                              String sure, String cancle) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = my_listener;
        this.hint = hint;
        this.sure = sure;
        this.cancle = cancle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        ButterKnife.bind(this);
        // hint and sure must be non-null because equals is called on them. cancle defaults to "",
        // so the four-argument constructor always hides the cancel button.
        if (!hint.equals("")) {
            sureExitHint.setText(hint);
        }
        if (!sure.equals("")) {
            sureExitAccount.setText(sure);
        }
        if (!cancle.equals("")) {
            cancelExitAccount.setText(cancle);
        } else {
            cancelExitAccount.setVisibility(View.GONE);
        }
        // Checked after the cancel text, so it hides the button even when a cancel text was given.
        if (!cancelable) {
            cancelExitAccount.setVisibility(View.GONE);
            setCancelable(false);
        }

        if (isLeft) {
        sureExitHint.setGravity(Gravity.LEFT);
        bigHint.setVisibility(View.VISIBLE);
        bigHint.setText(big_hint);
        }
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        initDialogHeight();
    }

    public void show(int position) {
        // On first display, show runs onCreate before isDelete and position are set. Both are read
        // only later, on a click, so this order still works.
        this.show();
        this.isDelete = true;
        this.position = position;
    }

    @OnClick({R.id.cancel_exit_account, R.id.sure_exit_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_exit_account:
                dismiss();
                my_listener.cancle();
                break;
            case R.id.sure_exit_account:
                dismiss();
                // isDelete is never reset. A later plain show on the same instance therefore still
                // reports sure(position).
                if (isDelete) {
                    my_listener.sure(position);
                } else {
                    my_listener.sure();
                }
                break;
        }
    }

    public interface OnClickBtnListener {
        void sure();

        void sure(int position);

        void cancle();
    }

    void initDialogHeight() {
        // Each pre-draw sets the window width to 0.8 of the display width, with the height
        // wrapping the content. For example, a 1080 px display gives 864 px. Returning true lets
        // the draw go ahead.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.exit_account_dialog);
        treeObserver = dialog_layout.getViewTreeObserver();
        treeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getWindow().setLayout((int) (0.8 * metrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }
}
