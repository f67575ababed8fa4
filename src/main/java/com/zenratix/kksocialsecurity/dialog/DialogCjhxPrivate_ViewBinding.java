/*
 * Wires four views of a DialogCjhxPrivate, with ids yes, no, url and url1, to its onClick(View)
 * through debouncing listeners, and removes that wiring in unbind. The one-argument constructor
 * searches the dialog window's decor view. The two-argument constructor looks up each view, keeps
 * it in a field so unbind can reach it, and forwards the tapped view to the dialog. Binding can be
 * cleared once only.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class DialogCjhxPrivate_ViewBinding implements Unbinder {
    private DialogCjhxPrivate target;

    private View viewYes;

    private View viewNo;

    private View viewUrl;

    private View viewUrl1;

    /**
     * The decor view is the root of the dialog's window, so the content layout must already be set
     * when this runs or the lookups fail.
     */
    public DialogCjhxPrivate_ViewBinding(DialogCjhxPrivate target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogCjhxPrivate_ViewBinding(final DialogCjhxPrivate target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout. The description text only
        // names the method in that error.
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
        view = Utils.findRequiredView(source, R.id.url1, "method 'onClick'");
        viewUrl1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: it is nulled first, so a second unbind throws before
        // touching the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is detached before its reference is dropped, so the views keep no callback
        // into the dialog.
        viewYes.setOnClickListener(null);
        viewYes = null;
        viewNo.setOnClickListener(null);
        viewNo = null;
        viewUrl.setOnClickListener(null);
        viewUrl = null;
        viewUrl1.setOnClickListener(null);
        viewUrl1 = null;
    }
}
