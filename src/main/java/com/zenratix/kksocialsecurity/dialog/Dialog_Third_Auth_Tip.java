/*
 * Shows a centred tip dialog that displays a caller-given string and offers cancel and go-to-auth
 * buttons. For type 102 the string is also matched against six region names to pick an
 * illustration for the image view. Any other type, or a string that does not match, leaves the
 * image as the layout defines it. Go-to-auth runs the onClick callback, which comes from the
 * constructor or from setOnClick, and then closes the dialog.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class Dialog_Third_Auth_Tip extends AbstractDialog {
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.image_tip)
    ImageView mImageTip;
    private Context mContext;
    private String mString;
    private int mType;
    private onClick mOnClick;

    public Dialog_Third_Auth_Tip(Context context, onClick onClick, String string, int type) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mOnClick = onClick;
        mString = string;
        mType = type;
    }

    @Override
    protected void initView() {
        // Width is 83% of the screen, truncated to int, so 1080 px gives 896.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.83f), WindowManager.LayoutParams.WRAP_CONTENT);
        // Relies on mTip and mImageTip already being bound from the layout when initView runs.
        mTip.setText(mString);
        if (mType == 102) {
            // Matching uses exact string equality, so a string that differs in any character gets
            // no image.
            if (mString.equals("河南省洛阳市")) {
                mImageTip.setImageResource(R.drawable.third_bt_tip_image_henanluoyang);
            } else if (mString.equals("河南省")) {
                mImageTip.setImageResource(R.drawable.third_bt_tip_image_henan);
            } else if (mString.equals("河北省廊坊市")) {
                mImageTip.setImageResource(R.drawable.third_bt_tip_image_hebeilangfang);
            } else if (mString.equals("广西省")) {
                mImageTip.setImageResource(R.drawable.third_bt_tip_image_guangxi);
            } else if (mString.equals("江西省")) {
                mImageTip.setImageResource(R.drawable.third_bt_tip_image_jiangxi);
            } else if (mString.equals("云南省")) {
                mImageTip.setImageResource(R.drawable.third_bt_tip_image_yunnan);
            }

        }
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_third_auth_tip);
    }

    @OnClick({R.id.cancel_auth, R.id.goto_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_auth:
                dismiss();
                break;
            case R.id.goto_auth:
                // Without a callback the go-to-auth button does nothing, not even close the
                // dialog, and only cancel dismisses it.
                if (mOnClick != null) {
                    mOnClick.click();
                    dismiss();
                }
                break;
        }
    }

    /**
     * Replaces the callback passed to the constructor; passing null turns the go-to-auth button
     * into a no-op as described in onClick.
     */
    public void setOnClick(onClick onClick) {
        mOnClick = onClick;
    }

    public interface onClick {
        void click();
    }
}
