/*
 * Shows a centered agreement dialog with agree and cancel buttons and reports agreement through
 * the onClick callback given at construction. Cancel only closes the dialog. Agree calls the
 * callback and then closes it, but only when a callback was supplied.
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

public class LoginAgreeDialog extends AbstractDialog {
    private Context mContext;
    private onClick mOnClick;
    public LoginAgreeDialog(Context context,onClick onClick) {
        super(context,R.style.dialog_orders);
        mContext=context;
        mOnClick=onClick;
    }

    @Override
    protected void initView() {
        // Width is 80% of the screen width, truncated to whole pixels, so a 1080-pixel screen
        // gives 864. Height follows the content.
        initDialogView(mContext, Gravity.CENTER,false,0f,0f, (int) (ScreenUtil.getScreenWidth(mContext)*0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_login_agree);
    }
    @OnClick({R.id.dialog_login_agree,R.id.dialog_login_cancel})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.dialog_login_agree:
                // With a null callback the agree button does nothing and the dialog stays open.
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
