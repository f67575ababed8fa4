/*
 * Binds the show_gold_button and gold_close views of a DialogShowWxCash to its onViewClicked(View)
 * through debouncing listeners. The views are kept in fields so unbind can detach them later. The
 * one-argument constructor searches the window's decor view, so the content must already be set.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class DialogShowWxCash_ViewBinding implements Unbinder {
    private DialogShowWxCash target;

    private View viewShowGoldButton;

    private View viewGoldClose;

    public DialogShowWxCash_ViewBinding(DialogShowWxCash target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogShowWxCash_ViewBinding(final DialogShowWxCash target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The text names onViewClicked in that
        // error.
        view = Utils.findRequiredView(source, R.id.show_gold_button, "method 'onViewClicked'");
        viewShowGoldButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gold_close, "method 'onViewClicked'");
        viewGoldClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second unbind throw rather than dereference views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed before its field is cleared, so no view keeps a callback into
        // the dialog.
        viewShowGoldButton.setOnClickListener(null);
        viewShowGoldButton = null;
        viewGoldClose.setOnClickListener(null);
        viewGoldClose = null;
    }
}
