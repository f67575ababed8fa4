/*
 * Binds the yes, no and url views of a DialogFtPrivate to its onClick(View) through debouncing
 * listeners. The views are kept in fields so unbind can detach them later. The one-argument
 * constructor searches the window's decor view, so the content layout must be set before binding.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class DialogFtPrivate_ViewBinding implements Unbinder {
    private DialogFtPrivate target;

    private View viewYes;

    private View viewNo;

    private View viewUrl;

    public DialogFtPrivate_ViewBinding(DialogFtPrivate target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogFtPrivate_ViewBinding(final DialogFtPrivate target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, naming onClick in the message.
        view = Utils.findRequiredView(source, R.id.yes, "method 'onClick'");
        viewYes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.no, "method 'onClick'");
        viewNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.url, "method 'onClick'");
        viewUrl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes unbind single-use: a repeat call throws instead of touching
        // already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching each listener before nulling the field leaves no view holding a callback to
        // the dialog.
        viewYes.setOnClickListener(null);
        viewYes = null;
        viewNo.setOnClickListener(null);
        viewNo = null;
        viewUrl.setOnClickListener(null);
        viewUrl = null;
    }
}
