/*
 * Shows a centred yes/no dialog and reports the choice. Tapping no just closes it, while tapping
 * yes runs the caller's OnButtonClick callback and then closes it. Each tap also records a named
 * event through CensusUtils.eventGs. Taps reach onViewClicked through
 * Dialog_Langfang_Mini_ViewBinding.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class Dialog_Langfang_Mini extends AbstractDialog {


    private Context context;
    private OnButtonClick onButtonClick;


    public Dialog_Langfang_Mini(Context context, OnButtonClick onButtonClick) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.onButtonClick = onButtonClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Width is 80% of the screen width, truncated to int, so 1080 px gives 864; height wraps
        // the content.
        initDialogView(context, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(context) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_gold_langfang_mini);
    }

    @OnClick({R.id.no, R.id.yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no:
                dismiss();
                CensusUtils.eventGs("bank_langfang_cancle");
                break;
            case R.id.yes:
                // With a null callback the yes button still closes the dialog but records no
                // event, because the event call sits inside this null check.
                if (onButtonClick != null) {
                    onButtonClick.click();
                    CensusUtils.eventGs("bank_langfang_click");
                }
                dismiss();
                break;
        }
    }


    /**
     * Callback run once when yes is tapped, before the dialog dismisses.
     */
    public interface OnButtonClick {
        void click();
    }

}
