/*
 * Centered prompt, 90% of screen width, with a confirm view and a close view. Each view reports to
 * its own optional callback. Neither tap dismisses the dialog, so closing it is left to the code
 * behind OnViewClickListener and close.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.inter_face.OnViewClickListener;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class RealNameTipDialog extends AbstractDialog {

    private Context mContext;
    private OnViewClickListener mOnClickListener;
    /**
     * When this is null the close view does nothing at all, since this class never dismisses on
     * its own.
     */
    private close mClose;

    public RealNameTipDialog(Context context, OnViewClickListener onViewClickListener, close close) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mOnClickListener = onViewClickListener;
        this.mClose = close;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_real_name_tip);
    }

    @OnClick({R.id.real_name_button, R.id.image_close})
    void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.real_name_button:
                // With no listener set, tapping real_name_button has no effect.
                if (mOnClickListener!=null)
                    mOnClickListener.onClick();
                break;
            case R.id.image_close:
                if (mClose!=null)
                    mClose.onClose();
                break;

        }

    }

    /**
     * Callback for the image_close view. Implementers that want the dialog gone must call dismiss
     * themselves.
     */
    public interface close {
        void onClose();
    }
}
