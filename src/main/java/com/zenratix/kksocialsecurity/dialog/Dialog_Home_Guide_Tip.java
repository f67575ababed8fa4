/*
 * Shows a guide overlay at the top of the screen made of three panels, re_04, re_01 and re_02,
 * that the user steps through in that order with "next" buttons. initView sets each panel's left
 * and top margins from a 20 dp unit. The last step's button or the close button dismisses the
 * dialog. The overridden dismiss also notifies an optional isDismiss listener.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class Dialog_Home_Guide_Tip extends AbstractDialog {

    private Context mContext;
    /**
     * The field shares its name with the interface type; dismiss calls it after the dialog closes.
     */
    private isDismiss isDismiss;

    @BindView(R.id.re_01)
    RelativeLayout mNewUserGuide01;

    @BindView(R.id.re_04)
    RelativeLayout mNewUserGuide04;

    @BindView(R.id.re_02)
    RelativeLayout mNewUserGuide02;

    public Dialog_Home_Guide_Tip(Context context, isDismiss isDismiss) {
        super(context, R.style.dialog_orders);
        mContext = context;
        this.isDismiss = isDismiss;
    }

    @Override
    protected void initView() {

        initDialogView(mContext, Gravity.TOP, false, 0, 0,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // With a density of 3, margin is 60 px, so re_04 gets top 30, re_01 gets left 60 + 60/3*2
        // = 100 and top 30, and re_02 gets left 100 and top 720. The division happens before the
        // multiplication, so a margin of 61 also gives an extra 40.
        int margin = ScreenUtil.dp2px(mContext, 20);

        setViewMargins(mNewUserGuide04, 0, margin / 2, 0, 0);
        setViewMargins(mNewUserGuide01, margin + margin / 3 * 2, margin / 2, 0, 0);
        setViewMargins(mNewUserGuide02, margin + margin / 3 * 2, margin * 12, 0, 0);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_home_guide_tip);
    }

    private void setViewMargins(View view, int left, int top, int right, int bottom) {
        // The new params copy only the width and height from the current ones and then take all
        // four margins, so the view's parent must be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(view.getLayoutParams());
        layoutParams.setMargins(left, top, right, bottom);
        view.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.new_user_guide_next_04, R.id.new_user_guide_next_02, R.id.new_user_guide_next_01, R.id.new_user_guide_close})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each "next" hides the current panel and shows the following one, moving from 04 to
            // 01 to 02.
            case R.id.new_user_guide_next_04:
                mNewUserGuide04.setVisibility(View.GONE);
                mNewUserGuide01.setVisibility(View.VISIBLE);
                break;
            case R.id.new_user_guide_next_01:
                mNewUserGuide01.setVisibility(View.GONE);
                mNewUserGuide02.setVisibility(View.VISIBLE);
                break;
            // The last step falls through to close, and both dismiss.
            case R.id.new_user_guide_next_02:
            case R.id.new_user_guide_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface isDismiss {
        void dismiss();
    }

    /**
     * super.dismiss runs first, then the listener, each time this method is called, whether from a
     * button or from other code.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (isDismiss != null) isDismiss.dismiss();
    }
}
