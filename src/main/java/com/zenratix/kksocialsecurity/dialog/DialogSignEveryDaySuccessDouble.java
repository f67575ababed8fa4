/*
 * Shows a centered dialog that reports a coin amount as "+N金币", with buttons that either just
 * close it or log an event, open a home screen section and then close. The score given to the
 * constructor is kept until initView writes it into double_text, so double_text must already be
 * bound when initView runs. Clicks on all three buttons arrive at onBindClick.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

/*
 * 签到金币加倍弹窗
 * */
public class DialogSignEveryDaySuccessDouble extends AbstractDialog {

    @BindView(R.id.double_text)
    TextView double_text;
    private Context mContext;
    private int mScore;

    public DialogSignEveryDaySuccessDouble(Context context, int score) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mScore = score;

    }

    @Override
    protected void initView() {
        // Width is 85% of the screen width, for example 0.85 × 1080 = 918 px, cast down to an int;
        // height wraps the content.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (0.85 * ScreenUtil.getScreenWidth(mContext)), WindowManager.LayoutParams.WRAP_CONTENT);

        // The score is joined as given, so 0 shows "+0金币".
        double_text.setText("+" + mScore + "金币");
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_sign_every_day_success_double);
    }


    @OnClick({R.id.double_sure, R.id.double_go, R.id.close})
    public void onBindClick(View view) {
        switch (view.getId()) {
            // close falls through into the double_sure case, so both only dismiss.
            case R.id.close:
            case R.id.double_sure: {
                dismiss();
            }
            break;
            case R.id.double_go: {
                // The event is logged before navigating, and the dialog is dismissed only after
                // invokeHome returns.
                CensusUtils.eventGs("Jb_sign_idxdlg_x3_gocen");
                InvokeMethod.invokeHome(mContext, "mineEarnGold");
                dismiss();
            }
            break;
            default:
                break;
        }

    }


    /**
     * Adds nothing to the superclass show.
     */
    @Override
    public void show() {
        super.show();
    }

}
