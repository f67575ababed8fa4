/*
 * Shows a two-button prompt whose message and button labels can be replaced, and reports which
 * button was pressed to an OnClickBtnListener. onCreate binds the views through ButterKnife,
 * overrides the layout's texts with any non-empty strings, then sizes the window to 75% of the
 * screen width. A button click calls the matching listener method and then dismisses the dialog.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class Dialog_Permission_Tip extends Dialog {

    private Context context;
    /**
     * hint, sure and cancle must be non-null, because onCreate calls equals on each; passing ""
     * keeps the text from the layout.
     */
    private String hint;
    private String sure;
    private String cancle;
    @BindView(R.id.sure_exit_hint)
    TextView sureExitHint;
    @BindView(R.id.sure_exit_account)
    TextView sureExitAccount;
    @BindView(R.id.cancel_exit_account)
    TextView cancelExitAccount;
    private LinearLayout dialog_layout;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private ViewTreeObserver vto;
    private OnClickBtnListener my_listener;

    public Dialog_Permission_Tip(Context context, OnClickBtnListener listener, String hint, String sure, String cancle) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = listener;
        this.hint = hint;
        this.sure = sure;
        this.cancle = cancle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_tip);
        ButterKnife.bind(this);
        // Each text is replaced only when its string is non-empty, so callers can override any
        // subset of the three.
        if (!hint.equals("")) {
            sureExitHint.setText(hint);
        }
        if (!sure.equals("")) {
            sureExitAccount.setText(sure);
        }
        if (!cancle.equals("")) {
            cancelExitAccount.setText(cancle);
        }
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        initDialogHeight();
    }

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Re-applied before every draw. For example, a 720-pixel-wide screen gives
                // (int)(720 * 0.75) = 540 pixels, and the height wraps the content.
                getWindow().setLayout((int) (metrics.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @OnClick({R.id.sure_exit_account, R.id.cancel_exit_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_exit_account:
                // Dismissal happens only inside the null check, so with a null listener neither
                // button closes the dialog.
                if (my_listener != null) {
                    my_listener.sure();
                    dismiss();
                }
                break;
            case R.id.cancel_exit_account:
                if (my_listener != null) {
                    my_listener.cancle();
                    dismiss();
                }
                break;
        }
    }

    /**
     * Exactly one of these is called for each button press that closes the dialog.
     */
    public interface OnClickBtnListener {
        void sure();

        void cancle();
    }
}
