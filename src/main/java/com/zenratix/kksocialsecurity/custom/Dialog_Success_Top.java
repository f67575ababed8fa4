/*
 * Shows a full-width notification pinned to the top of the window, which dismisses itself about
 * 5.5 seconds after each show. Both buttons in its layout report to the same setOnClick callback.
 * show increments a shared counter and hands a sleeping task to ThreadUtil's sub-thread. The task
 * compares its own number with the counter, so only the newest show can close the dialog.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;

public class Dialog_Success_Top extends AbstractDialog {
    private setOnClick mSetOnClick;
    private Context mContext;
    /**
     * Counts calls to show, and each delayed task keeps the value it saw. For example, shows at 0
     * s and 2 s get ids 1 and 2. The first task wakes at 5.5 s, sees 1 != 2 and leaves the dialog
     * open. The second task closes it at 7.5 s.
     */
    private volatile int mShowCount;


    public Dialog_Success_Top(Context context, setOnClick setOnClick) {
        super(context, R.style.readnews_dialog_orders);
        mContext = context;
        mSetOnClick = setOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because the click bindings look up notice_check and notice_re
        // in the window, so the layout must be in place by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.TOP, false, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        super.show();
        final int showId = ++mShowCount;
        // Dismiss automatically after a short delay
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(5500);
                // The user may have closed the dialog during the 5500 ms wait, so it is only
                // dismissed if still showing and not shown again since.
                if (isShowing() && showId == mShowCount) {
                    dismiss();
                }
            }
        });

    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.download_success_top);
    }

    /**
     * Both ids run the same callback. A null listener makes a click do nothing, and the dialog
     * stays open.
     */
    @OnClick({R.id.notice_check, R.id.notice_re})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.notice_check:
                if (mSetOnClick != null) {
                    mSetOnClick.onClick();
                }
                break;
            case R.id.notice_re:
                if (mSetOnClick != null) {
                    mSetOnClick.onClick();
                }
                break;
            default:
                break;
        }
    }

    public interface setOnClick {


        void onClick();

    }
}
