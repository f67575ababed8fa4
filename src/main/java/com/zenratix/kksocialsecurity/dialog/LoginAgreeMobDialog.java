/*
 * Presents a centered agreement dialog built from the dialog_login_agree_mob layout and passes an
 * agree choice to the callback given at construction. The click handler covers both button ids, so
 * that layout must contain them. Cancel just dismisses; agree calls the callback and then
 * dismisses.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class LoginAgreeMobDialog extends AbstractDialog {
    private Context mContext;
    private onClick mOnClick;
    public LoginAgreeMobDialog(Context context, onClick onClick) {
        super(context,R.style.dialog_orders);
        mContext=context;
        mOnClick=onClick;
    }

    @Override
    protected void initView() {
        // Width is 80% of the screen width as an int, so a 720-pixel screen gives 576. Height
        // wraps the content.
        initDialogView(mContext, Gravity.CENTER,false,0f,0f, (int) (ScreenUtil.getScreenWidth(mContext)*0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_login_agree_mob);
    }
    @OnClick({R.id.dialog_login_agree,R.id.dialog_login_cancel})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.dialog_login_agree:
                // Without a callback, agree is ignored and the dialog remains shown.
                if(mOnClick!=null){
                    mOnClick.agree();
                    dismiss();
                }
                break;
            case R.id.dialog_login_cancel:
                dismiss();
                break;

        }
    }
    public interface onClick{
        void agree();
    }
}
