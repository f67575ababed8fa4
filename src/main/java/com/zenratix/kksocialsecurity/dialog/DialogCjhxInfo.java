/*
 * Centered confirmation dialog at 85% of screen width with yes and no buttons that report the
 * choice through SetOnClick. Button taps mark the choice as made before dismissing, and the
 * overridden dismiss reports noClick for any close without such a tap. A button tap is therefore
 * reported once and is not repeated as noClick.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class DialogCjhxInfo extends com.zenratix.kksocialsecurity.custom.AbstractDialog {

    private Context mContext;
    private SetOnClick mSetonClick;
    /**
     * Set to 1 once a button has reported; it is never reset, so after a tap any later dismiss
     * reports nothing.
     */
    private int isYes;

    public DialogCjhxInfo(Context context,SetOnClick setOnClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mSetonClick = setOnClick;
    }

    @Override
    protected void initView() {
        int width = ScreenUtil.getScreenWidth(mContext);
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (width * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_cjhx_info);
    }


    @OnClick({R.id.no, R.id.yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no:
                // With no listener, the tap does nothing and the dialog stays open.
                if(mSetonClick!=null){
                    isYes=1;
                    mSetonClick.noClick();
                    dismiss();
                }
                break;
            case R.id.yes:
                if(mSetonClick!=null){
                    isYes=1;
                    mSetonClick.click();
                    dismiss();
                }
                break;
        }
    }


    public interface SetOnClick{
       void click();
       void noClick();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Example: the no button sets isYes to 1 and calls noClick, so this branch is skipped; a
        // dismiss with no button tapped sees 0 and calls noClick.
        if(mSetonClick!=null&&isYes!=1){
            mSetonClick.noClick();
        }
    }
}
