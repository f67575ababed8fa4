/*
 * A centred warning dialog with a message and two buttons, exit and continue, whose clicks are
 * forwarded to an OnClickBtnListener. Views and click handling are attached through ButterKnife
 * annotations. When the caller passes content text, that text replaces the layout's message and
 * the continue button is hidden.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class RootTipDialog extends AbstractDialog {

    private Context context;
    @BindView(R.id.warn_content)
    TextView mWarnContent;
    @BindView(R.id.root_goon)
    TextView mRootGoon;
    private OnClickBtnListener mOnClickBtnListener;
    private String mContent;

    /**
     * content may be null. In that case the message from the layout is kept and both buttons stay
     * visible.
     */
    public RootTipDialog(Context context, OnClickBtnListener mOnClickBtnListener, String content) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = mOnClickBtnListener;
        this.context = context;
        mContent = content;
    }

    @Override
    protected void abstractSetContentView() {
        this.setContentView(R.layout.root_tip_dialog_view);
    }

    @Override
    protected void initView() {
        // The width passed is 80% of the screen width. For example, a screen 1080 px wide gives
        // (int)(0.8 × 1080) = 864 px, while the height wraps the content.
        initDialogView(context, Gravity.CENTER, false, 0, 0, (int) (0.8f * ScreenUtil.getScreenWidth(context)), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mContent != null) {
            mWarnContent.setText(mContent);
            // With custom content only the exit button remains, so goon can no longer be reached
            // from this dialog.
            mRootGoon.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.root_exit, R.id.root_goon})
    public void onViewClicked(View view) {
        // Each case dismisses the dialog before calling the listener, so the callback runs after
        // the dialog is closed. When no listener was given, the click does nothing and the dialog
        // stays open.
        switch (view.getId()) {
            case R.id.root_exit:
                if (mOnClickBtnListener != null) {
                    dismiss();
                    mOnClickBtnListener.exit();
                }
                break;
            case R.id.root_goon:
                if (mOnClickBtnListener != null) {
                    dismiss();
                    mOnClickBtnListener.goon();
                }
                break;
        }
    }

    /**
     * Exactly one of these two methods is called per handled click: exit for root_exit, goon for
     * root_goon.
     */
    public interface OnClickBtnListener {
        void exit();

        void goon();
    }

}
