/*
 * Centered dialog, 90% of screen width, with three tappable views. kefu calls
 * InvokeMethod.invokeHome with "weChatService" and leaves the dialog open. xiugai and image_close
 * both just dismiss.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class RealNameResultDialog extends AbstractDialog {

    private Context mContext;

    public RealNameResultDialog(Context context) {
        super(context, R.style.dialog_orders);
        this.mContext = context;

    }

    @Override
    protected void initView() {
        // The width is truncated to int: a screen 1080 px wide gives 972.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_real_name_result);
    }

    @OnClick({R.id.kefu, R.id.xiugai, R.id.image_close})
    void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.kefu:
                // There is no dismiss in this branch, so the dialog stays on screen after this
                // action.
                InvokeMethod.invokeHome(mContext,"weChatService");
                break;
            case R.id.image_close:
            case R.id.xiugai:
                dismiss();
                break;
        }

    }
}
