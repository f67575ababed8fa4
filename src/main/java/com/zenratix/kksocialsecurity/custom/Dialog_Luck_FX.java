/*
 * A share dialog with two choices, each passed to a toWxFx callback. After the layout is set and
 * bound, initDialogHeight reads the screen metrics once. It then registers a pre-draw hook that
 * sizes the window to 80% of the screen width, with content height. The dialog never dismisses
 * itself on a click, so closing it is left to the caller.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Luck_FX extends Dialog {
    private ViewTreeObserver vto;

    private Context context;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private RelativeLayout dialog_layout;
    private toWxFx mToWxFx;



    /**
     * The callback may be null; then both rows ignore clicks.
     */
    public Dialog_Luck_FX(Context mcontext, toWxFx toWxFx) {
        super(mcontext, R.style.dialog_orders);
        context = mcontext;
        mToWxFx = toWxFx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luck_fx_dialog);
        ButterKnife.bind(this);
        initDialogHeight();
    }

    /**
     * The metrics are read here once; the pre-draw listener reuses them, so later rotation or size
     * changes are not seen.
     */
    void initDialogHeight() {
        wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = (RelativeLayout) findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver() ;
        // The listener is never removed, so setLayout runs before every draw, not just the first.
        // Returning true lets each draw go ahead.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // For example, a 1080 px wide screen gives 1080 × 0.8 = 864 px; the int cast
                // truncates any fraction.
                getWindow().setLayout((int) (metrics.widthPixels * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @OnClick({R.id.re_luck_pyq, R.id.re_luck_hy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_luck_pyq:
                if (mToWxFx != null) {
                    mToWxFx.toWxPyq();
                }
                break;
            case R.id.re_luck_hy:
                if (mToWxFx != null) {
                    mToWxFx.toWxHy();
                }
                break;
        }
    }

    public interface toWxFx {
        void toWxPyq();

        void toWxHy();
    }
}
