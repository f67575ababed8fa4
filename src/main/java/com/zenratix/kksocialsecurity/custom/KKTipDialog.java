/*
 * A centered tip dialog, 80% of the screen width, that shows content text with up to two buttons.
 * Each of the three constructors sets a different subset of the labels. initView hides any button
 * whose label is null, together with the divider, so the caller's choice of constructor decides
 * the layout. Taps reach onViewClicked through the view binding and are forwarded to
 * OnClickBtnListener's sure() or cancel().
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class KKTipDialog extends AbstractDialog {

    private OnClickBtnListener mOnClickBtnListener;
    private Context context;
    /**
     * cancel and sure double as visibility switches: a null value means that button is hidden.
     */
    private String cancel;
    private String sure;
    private String content;
    @BindView(R.id.kk_content_dialog)
    TextView mKkContentDialog;
    @BindView(R.id.kk_cancle)
    TextView mKkCancle;
    @BindView(R.id.kk_line_dialog)
    ImageView mKkLineDialog;
    @BindView(R.id.kk_sure)
    TextView mKkSure;

    public KKTipDialog(Context context, OnClickBtnListener onClickBtnListener, String cancel, String sure, String content) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = onClickBtnListener;
        this.context = context;
        this.cancel = cancel;
        this.sure = sure;
        this.content = content;
    }

    /**
     * sure stays null, so only the cancel button shows.
     */
    public KKTipDialog(Context context, OnClickBtnListener onClickBtnListener, String cancel, String content) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = onClickBtnListener;
        this.context = context;
        this.cancel = cancel;
        this.content = content;
    }

    /**
     * cancel stays null, so only the sure button shows.
     */
    public KKTipDialog(Context context, String sure, String content, OnClickBtnListener onClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = onClickBtnListener;
        this.context = context;
        this.sure = sure;
        this.content = content;
    }

    @Override
    protected void initView() {
        initDialogView(context, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(context) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The divider is hidden if either label is missing. For example, with sure null and cancel
        // set, the line and the sure button disappear and cancel shows alone.
        if (sure == null) {
            mKkSure.setVisibility(View.GONE);
            mKkLineDialog.setVisibility(View.GONE);
        } else {
            mKkSure.setText(sure);
        }

        if (cancel == null) {
            mKkCancle.setVisibility(View.GONE);
            mKkLineDialog.setVisibility(View.GONE);
        } else {
            mKkCancle.setText(cancel);
        }

        // content is applied as given, and a null value leaves the text empty.
        mKkContentDialog.setText(content);

    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.kk_tip_dialog_view);
    }

    @OnClick({R.id.kk_cancle, R.id.kk_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kk_cancle:
                // Without a listener, taps neither report nor dismiss, so the dialog stays open.
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.cancel();
                    dismiss();
                }
                break;
            case R.id.kk_sure:
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.sure();
                    dismiss();
                }
                break;
        }
    }

    public interface OnClickBtnListener {
        void sure();

        void cancel();
    }

}
