/*
 * Shows a centered tip dialog with an action button and a close image, and forwards each tap to
 * its own callback given at construction. Neither tap dismisses the dialog here, so closing it is
 * left to the callbacks or to the caller.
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

public class Money2WxTipDialog extends AbstractDialog {
    private Context mContext;
    private OnViewClickListener mOnClickListener;
    private close mClose;

    public Money2WxTipDialog(Context context, OnViewClickListener onClickListener, close close) {
        super(context,R.style.dialog_orders);
        mContext=context;
        mOnClickListener=onClickListener;
        mClose=close;
    }

    @Override
    protected void initView() {
        // Width is 90% of the screen width, cast to int, so a 1080-pixel screen gives 972.
        initDialogView(mContext, Gravity.CENTER,false,0f,0f, (int) (ScreenUtil.getScreenWidth(mContext)*0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_money_2_wx_tip);
    }
    @OnClick({R.id.real_name_button,R.id.image_close})
    void onBindClick(View view){
        switch (view.getId()) {
            case R.id.real_name_button:
                if(mOnClickListener!=null){
                    mOnClickListener.onClick();
                }

                break;
            case R.id.image_close:
                if(mClose!=null){
                    mClose.onClose();
                }
                break;
        }
    }
    public interface close{
        void  onClose();
    }

}
