/*
 * A dialog shown when a check has failed. It shows an optional tip, an underlined text that opens
 * a web page, and two actions passed to a caller's listener. Clicks reach onClick through the
 * ButterKnife binding. Submit and open-camera call the listener and then dismiss. The underlined
 * text opens a page and logs an event without closing the dialog. show only displays the dialog
 * for an Activity context that is not finishing, and each dismiss logs a close event.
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

public class Dialog_Green_Channel_Fail extends Dialog {
    @BindView(R.id.text_tip)
    TextView text_tip;
    private Context mContext;
    private OnClickBtnListener mListener;
    private String mTip;
    @BindView(R.id.verify_fail_txt)
    TextView mVerifyFailTxt;


    /**
     * The listener may be null; then submit and open camera do nothing and the dialog stays open.
     */
    public Dialog_Green_Channel_Fail(Context context, String mTip,OnClickBtnListener listener) {
        super(context, R.style.dialog_orders);
        mListener = listener;
        mContext = context;
        this.mTip=mTip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_green_channel_fail);
        ButterKnife.bind(this);
        // An empty bitmap drawable replaces the window background, so only the layout's own
        // background is drawn.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // OR-ing in the flag keeps the existing paint flags and adds the underline.
        mVerifyFailTxt.getPaint().setFlags(mVerifyFailTxt.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A null or empty tip leaves the layout's default text in place.
        if(mTip!=null && !mTip.equals("")){
            text_tip.setText(mTip);
        }
    }

    @OnClick({R.id.submit, R.id.open_camera,R.id.verify_fail_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                if (mListener != null) {
                    mListener.submit();
                    // dismiss also logs the close event, so this path records a close.
                    dismiss();
                }
                break;
            case R.id.open_camera:
                if (mListener != null) {
                    mListener.openCamera();
                    dismiss();
                }
                break;
            case R.id.verify_fail_txt:
                // This is the only button that neither needs the listener nor closes the dialog.
                OtherActivityUtil.toNormalWebview(mContext,"教学视频", "http://h5.example/appH5/Mp4/kksbVideo.html");
                CensusUtils.eventGs("AuthSb_fail_course");
                break;
        }
    }

    @Override
    public void show() {
        // With a non-Activity context the dialog is never shown, and a finishing activity is
        // skipped so that no window is added to it.
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                super.show();
            }
        }
    }

    public interface OnClickBtnListener {
        void openCamera();

        void submit();
    }

    @Override
    public void dismiss() {
        // Runs on every dismissal, including the ones after submit and open camera.
        super.dismiss();
        CensusUtils.eventGs("AuthSb_fail_close");
    }
}
