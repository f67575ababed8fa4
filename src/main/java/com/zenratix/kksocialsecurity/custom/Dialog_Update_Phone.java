/*
 * Dialog asking for a new phone number, shown at 80% of the screen width. The confirm button trims
 * the typed text, checks it with OtherTools.isChinaPhoneLegal and compares it with the current
 * number given to the constructor. Only a valid, different number dismisses the dialog and is
 * passed to the listener's yes. Cancel dismisses the dialog and calls no.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.OtherTools;

public class Dialog_Update_Phone extends Dialog {


    @BindView(R.id.sure_up_phone)
    TextView surePhone;
    @BindView(R.id.cancel_up_phone)
    TextView cancelPhone;
    @BindView(R.id.update_edittext)
    EditText updateEdit;
    private WindowManager windowManager;
    private DisplayMetrics metrics;
    private LinearLayout dialog_layout;
    private ViewTreeObserver treeObserver;
    /**
     * Used only for the comparison on confirm. It must be non-null because equals is called on it.
     */
    private String nowPhone;
    private OnClickBtnListener my_listener;
    private Context context;


    public Dialog_Update_Phone(Context context, OnClickBtnListener my_listener, String nowPhone) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = my_listener;
        this.nowPhone = nowPhone;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_phone);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        initDialogHeight();
    }

    @OnClick({R.id.sure_up_phone, R.id.cancel_up_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_up_phone:
                // An invalid number returns without dismissing the dialog and without any message
                // from this method.
                if (!OtherTools.isChinaPhoneLegal(updateEdit.getText().toString().trim())) {
                    return;
                }
                // Because both sides are trimmed, a number typed with extra leading or trailing
                // spaces still matches the current one. A match shows a toast and keeps the dialog
                // open for another try.
                if (nowPhone.equals(updateEdit.getText().toString().trim())) {
                    OtherTools.shortToast("输入的号码与原号码一致!");
                } else {
                    // The listener receives the trimmed number only after the dialog has been
                    // dismissed.
                    dismiss();
                    my_listener.yes(updateEdit.getText().toString().trim());
                }
                break;
            case R.id.cancel_up_phone:
                dismiss();
                my_listener.no();
                break;
            default:
                break;
        }
    }

    public interface OnClickBtnListener {
        void yes(String yourPhone);

        void no();
    }

    void initDialogHeight() {
        // Each pre-draw sets the window width to 0.8 of the display width with a wrapped height.
        // For example, a 720 px display gives 576 px. Returning true keeps the frame.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.update_phone_dialog);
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
