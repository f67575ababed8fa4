/*
 * Shows a centered dialog, 80% of the screen width, with two buttons whose clicks reach onClick
 * through the matching view binding. One button hands control to the caller's OnClickBtnListener.
 * The other records a statistics event and opens the mineGoldExchange page through InvokeMethod.
 * The second button always closes the dialog; the first closes it only when a listener was
 * supplied.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class GoldSignBuQDialog extends AbstractDialog {

    private OnClickBtnListener mOnClickBtnListener;
    private Context context;

    public GoldSignBuQDialog(Context context, OnClickBtnListener onClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = onClickBtnListener;
        this.context = context;
    }

    @Override
    protected void initView() {
        // Width is 80% of the screen width, truncated to an int; for example, 1080 px gives 864
        // px. Height wraps the content.
        initDialogView(context, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(context) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.gold_sign_bu_dialog);
    }


    @OnClick({R.id.gold_sign_buqian, R.id.gold_mission_sign_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gold_sign_buqian:
                // With a null listener this button does nothing, not even dismiss, so the dialog
                // stays open.
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.click();
                    dismiss();
                }
                break;
            case R.id.gold_mission_sign_exchange:
                // The event is logged before navigating, and the dialog then closes whether or not
                // a listener exists.
                CensusUtils.eventGs("dialog_Retroactive_JBDH");
                InvokeMethod.invokeHome(context, "mineGoldExchange");
                dismiss();
                break;
        }
    }

    public interface OnClickBtnListener {
        void click();
    }
}
