/*
 * Tip dialog whose i_know button counts down once a second and then closes the dialog by itself.
 * Tapping the button closes it early. initView schedules the first tick on a Handler, each tick
 * reschedules itself, and dismiss removes pending ticks so none fires after closing. show logs an
 * event through CensusUtils.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class DialogLiveTestTip extends AbstractDialog {
    private Context mContext;
    /**
     * new Handler() binds to the looper of the constructing thread, so the dialog must be built on
     * a thread that has one, normally the main thread.
     */
    private final Handler handler = new Handler();
    private int dismiss = 0;
    private int count = 3;

    @BindView(R.id.i_know)
    TextView iKnow;


    public DialogLiveTestTip(Context context) {
        super(context, R.style.dialog_orders);
        this.mContext = context;

    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.CENTER,
                false, 0, 0,
                (int) (ScreenUtil.getScreenWidth(mContext) * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        // The first tick runs one second from here, and iKnow must be bound by then or setText
        // fails.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_live_test_tip);

    }

    @OnClick(R.id.i_know)
    public void onBindClick(View view) {
        if (view.getId() == R.id.i_know) {
            this.dismiss();
            LogUtils.info("i_know");
        }

    }

    // Counts down once per second on the button, then closes the dialog
    private Runnable runnable = new Runnable() {
        public void run() {
            // With count starting at 3, the button reads (3), (2), (1) and (0) at seconds 1 to 4.
            // Count then becomes -1, and the tick at second 5 dismisses the dialog.
            if (count >= 0) {
                iKnow.setText("我知道了(" + count + ")");
                count--;

                handler.postDelayed(this, 1000);
            } else {
                dismiss();
            }
        }
    };


    @Override
    public void dismiss() {
        // Removing callbacks first stops a queued tick from calling dismiss again or touching the
        // button after the dialog is gone.
        handler.removeCallbacks(runnable);
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        CensusUtils.eventGs("AuthSb_fail_guide");
    }

    public interface SetOnClick {
        void good();

        void bad();
    }
}
