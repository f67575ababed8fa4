/*
 * Centered consent dialog at 85% of screen width whose yes and no buttons report through
 * SetOnClick, plus two link views that open documents in a PDF web view without closing the
 * dialog. Button taps set isYes before dismissing so the overridden dismiss does not add a
 * noClick. Any dismiss without an earlier button tap reports noClick.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class DialogCjhxPrivate extends com.zenratix.kksocialsecurity.custom.AbstractDialog {

    private Context mContext;
    private SetOnClick mSetonClick;
    /**
     * Becomes 1 after either button has reported and is never reset.
     */
    private int isYes;

    public DialogCjhxPrivate(Context context, SetOnClick setOnClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mSetonClick = setOnClick;
    }

    @Override
    protected void initView() {
        int width = ScreenUtil.getScreenWidth(mContext);
        // E.g. 918 pixels wide on a 1080-pixel screen, with height wrapping its content.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (width * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_cjhx_private);
    }


    @OnClick({R.id.no, R.id.yes,R.id.url,R.id.url1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no:
                // Without a listener, a button tap leaves the dialog open and reports nothing.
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
            case R.id.url:
                // Link taps pass a label and a document address to the viewer and leave isYes and
                // the dialog untouched, so the user comes back to the same choice.
                OtherActivityUtil.toPDFWebview(mContext,"隐私保护条款","https://static.partner.example/directsale/protocol/file/1638473341705998336.pdf");
                break;
            case R.id.url1:
                OtherActivityUtil.toPDFWebview(mContext,"个人信息使用授权书","https://static.partner.example/directsale/protocol/file/1638473201310060544.pdf");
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
        // Example: closing with no button tapped finds isYes 0 and reports noClick; after yes,
        // isYes is 1 and nothing more is reported.
        if(mSetonClick!=null&&isYes!=1){
            mSetonClick.noClick();
        }
    }
}
