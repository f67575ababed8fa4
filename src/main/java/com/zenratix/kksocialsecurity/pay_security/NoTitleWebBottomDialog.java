package com.zenratix.kksocialsecurity.pay_security;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The choice sheet of the page file chooser that also reports when it closes (so the page's
 * upload request can be answered with nothing when no choice was made).
 */
public class NoTitleWebBottomDialog extends BottomDialog {

    public interface OnSelectClick {
        void setOnClick(int index);
    }

    public interface OnDismissClick {
        void onDismiss();
    }

    public NoTitleWebBottomDialog(Activity activity, ArrayList<String> values, final OnSelectClick onSelectClick, final OnDismissClick onDismissClick) {
        super(activity, values, new BottomDialog.OnSelectClick() {
            @Override
            public void setOnClick(int index) {
                if (onSelectClick != null) {
                    onSelectClick.setOnClick(index);
                }
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDismissClick != null) {
                    onDismissClick.onDismiss();
                }
            }
        });
    }
}
