/*
 * Shows a centred dialog sized to its content. Its two clickable areas, open_red_paket and re_01,
 * both close the dialog and then call the caller's open() callback.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;

public class GiveChanceDialog extends AbstractDialog {
    private Context mContext;
    private setOnClick mSetOnClick;

    public GiveChanceDialog(Context context, setOnClick setOnClick) {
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
        // Both width and height wrap content, unlike the other dialogs here, which take their
        // width from the screen.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.give_chance_dialog);
    }

    @OnClick({R.id.open_red_paket, R.id.re_01})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The id check repeats the @OnClick list, so any other view id passed in is ignored.
        if (id == R.id.open_red_paket || id == R.id.re_01) {
            // dismiss() runs before open(), so the callback runs with the dialog already closing.
            // With a null callback neither happens and the dialog stays open.
            if (mSetOnClick != null) {
                dismiss();
                mSetOnClick.open();
            }
        }
    }

    public interface setOnClick {
        void open();
    }
}
