/*
 * Connects Dialog_Permission_Tip to its layout: it assigns the three text view fields and routes
 * clicks on the two buttons to onClick through debounced listeners. It is built during
 * ButterKnife.bind, after setContentView. unbind clears the fields and listeners and fails if
 * called again.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Permission_Tip_ViewBinding implements Unbinder {
    private Dialog_Permission_Tip target;

    private View viewSure;
    private View viewCancel;

    /**
     * Uses the window's decor view as the root for the lookups, so it needs the content view
     * already set.
     */
    public Dialog_Permission_Tip_ViewBinding(final Dialog_Permission_Tip target) {
        this(target, target.getWindow().getDecorView());
    }

    public Dialog_Permission_Tip_ViewBinding(final Dialog_Permission_Tip target, View source) {
        this.target = target;

        target.sureExitHint = Utils.findRequiredViewAsType(source, R.id.sure_exit_hint, "field 'sureExitHint'", TextView.class);
        // Throws if sure_exit_account is missing from the layout; the same view both fills the
        // field and receives the click listener.
        viewSure = Utils.findRequiredView(source, R.id.sure_exit_account, "field 'sureExitAccount' and method 'onClick'");
        target.sureExitAccount = Utils.castView(viewSure, R.id.sure_exit_account, "field 'sureExitAccount'", TextView.class);
        viewSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewCancel = Utils.findRequiredView(source, R.id.cancel_exit_account, "field 'cancelExitAccount' and method 'onClick'");
        target.cancelExitAccount = Utils.castView(viewCancel, R.id.cancel_exit_account, "field 'cancelExitAccount'", TextView.class);
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Dialog_Permission_Tip target = this.target;
        // Guards against a second unbind, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sureExitHint = null;
        target.sureExitAccount = null;
        target.cancelExitAccount = null;

        // Clearing the click listeners stops them from holding the dialog after unbinding.
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
