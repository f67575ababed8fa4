/*
 * Binds the i_know view of a DialogLiveTestTip both to its iKnow field and, through a debouncing
 * listener, to onBindClick. unbind clears the field and the listener. The one-argument constructor
 * searches the window's decor view.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class DialogLiveTestTip_ViewBinding implements Unbinder {
    private DialogLiveTestTip target;

    private View viewIKnow;

    public DialogLiveTestTip_ViewBinding(DialogLiveTestTip target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogLiveTestTip_ViewBinding(final DialogLiveTestTip target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click method, and it throws if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.i_know, "field 'iKnow' and method 'onBindClick'");
        // castView throws if the view is not a TextView, so the layout must use one for this id.
        target.iKnow = Utils.castView(view, R.id.i_know, "field 'iKnow'", TextView.class);
        viewIKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be nulled first while the dialog's iKnow is still cleared
        // below.
        DialogLiveTestTip target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iKnow = null;

        // The listener is removed so the view no longer calls back into the dialog.
        viewIKnow.setOnClickListener(null);
        viewIKnow = null;
    }
}
