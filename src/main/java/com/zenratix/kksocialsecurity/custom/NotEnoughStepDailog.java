/*
 * Centred dialog, three quarters of the screen wide and as tall as its content, that shows the
 * not_enough_step layout and closes when the i_know view is tapped.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class NotEnoughStepDailog extends AbstractDialog {


    private Context mContext;

    public NotEnoughStepDailog(Context context) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
    }

    @Override
    protected void initView() {
        // On a 1080px-wide screen this gives 810px.
        int width = (int) (0.75 * ScreenUtil.getScreenWidth(mContext));
        initDialogView(mContext,
                Gravity.CENTER, false, 0, 0, width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.not_enough_step);
    }

    /**
     * Wired up by NotEnoughStepDailog_ViewBinding through a debounced click listener.
     */
    @OnClick(R.id.i_know)
    public void onViewClicked() {
        dismiss();
    }
}
