/*
 * Centred dialog for leaving the app, with a leave button and two other targets.
 * AbstractDialog.onCreate sets the close_app_dialog layout, binds the click handlers and then
 * calls initView, which sizes the window as wrap_content in both directions. Any click dismisses
 * the dialog and then calls the listener's finish() or open(). The layout must contain the
 * exit_account_dialog RelativeLayout, because initDialogView looks it up.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;

public class AppCloseDialog extends AbstractDialog {

    private setOnClick mSetOnClick;
    private Context mContext;

    public AppCloseDialog(Context context, setOnClick setOnClick) {
        super(context, R.style.dialog_orders);
        mSetOnClick = setOnClick;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The -2 values are ViewGroup.LayoutParams.WRAP_CONTENT. They are used because
        // useScreenPercent is false, so both percentages are ignored.
        initDialogView(mContext, Gravity.CENTER, false, 0f, 0f, -2, -2);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.close_app_dialog);
    }

    @OnClick({R.id.leave_app, R.id.open_red_paket, R.id.re_01})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.leave_app) {
            // With a null listener the click is ignored and the dialog stays open. Otherwise it is
            // dismissed before the callback runs.
            if (mSetOnClick != null) {
                dismiss();
                mSetOnClick.finish();
            }
        } else if (id == R.id.open_red_paket || id == R.id.re_01) {
            if (mSetOnClick != null) {
                dismiss();
                mSetOnClick.open();
            }
        }
    }

    public interface setOnClick {
        void finish();

        void open();
    }
}
