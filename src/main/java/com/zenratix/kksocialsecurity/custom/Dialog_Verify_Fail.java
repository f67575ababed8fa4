/*
 * Dialog shown after a verification failure, offering an underlined link text, a retry button and
 * a manual-review button. Each click logs a named event with CensusUtils. The two buttons dismiss
 * first, which logs a close event of its own, and then call the listener's audit or set. show
 * displays nothing unless the context is an Activity that is not finishing.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;

public class Dialog_Verify_Fail extends Dialog {

    @BindView(R.id.verify_fail_txt)
    TextView mVerifyFailTxt;
    private Context mContext;

    private OnClickBtnListener my_listener;

    public Dialog_Verify_Fail(Context context, OnClickBtnListener listener) {
        super(context, R.style.dialog_orders);
        my_listener = listener;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify_fail);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Adds underline to the existing paint flags.
        mVerifyFailTxt.getPaint().setFlags(mVerifyFailTxt.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    @OnClick({R.id.verify_fail_txt, R.id.verify_fail_btn, R.id.manual_audit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verify_fail_txt:
                // The link text opens a fixed tutorial page in a web view and leaves this dialog
                // open, so no close event is logged.
                OtherActivityUtil.toNormalWebview(mContext, "教学视频", "http://media.example/appH5/Mp4/tutorialVideo.html");
                CensusUtils.eventGs("AuthSb_fail_course");
                break;
            case R.id.verify_fail_btn:
                // Events for a retry come in this order: dismiss logs AuthSb_fail_close, the
                // listener runs, and then AuthSb_fail_redo is logged.
                dismiss();
                my_listener.audit();
                CensusUtils.eventGs("AuthSb_fail_redo");
                break;
            case R.id.manual_audit:
                dismiss();
                my_listener.set();
                CensusUtils.eventGs("AuthSb_fail_render");
                break;
            default:
                break;
        }
    }


    @Override
    public void show() {

        // With a non-Activity context, or an Activity that is finishing, show does nothing and
        // raises no error.
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                super.show();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        CensusUtils.eventGs("AuthSb_fail_close");
    }


    public interface OnClickBtnListener {
        void audit();

        void set();
    }
}
