/*
 * Bottom-anchored dialog with two share choices, each forwarded to OnClickBtnListener. Layout and
 * window placement come from AbstractDialog through abstractSetContentView and initView. initView
 * passes bottom gravity and the MATCH_PARENT and WRAP_CONTENT layout constants.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;

public class Dialog_WeiXinShare_Tip extends AbstractDialog {


    private OnClickBtnListener mOnClickBtnListener;
    /**
     * Kept for initView, which hands it to initDialogView.
     */
    private Context context;


    public Dialog_WeiXinShare_Tip(Context context, OnClickBtnListener onClickBtnListener) {
        super(context, R.style.dialog_orders);
        mOnClickBtnListener = onClickBtnListener;
        this.context = context;
    }

    @Override
    protected void initView() {
        initDialogView(context, Gravity.BOTTOM, false, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_weixin_share_tip);
    }


    @OnClick({R.id.share_circle, R.id.share_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_circle:
                // The listener runs before dismiss. With a null listener, a click neither notifies
                // anyone nor closes the dialog.
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.circle();
                    dismiss();
                }
                break;
            case R.id.share_friend:
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.friend();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface OnClickBtnListener {
        void circle();

        void friend();

    }
}
