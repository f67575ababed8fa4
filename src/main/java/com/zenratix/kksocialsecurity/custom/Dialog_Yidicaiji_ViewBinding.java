/*
 * Connects the cancel and confirm buttons of Dialog_Yidicaiji to its onClick method and
 * disconnects them on unbind. The one-argument constructor searches the dialog window's decor
 * view, and the other searches the given view. Clicks go through a debouncing listener that passes
 * the view on, so onClick can tell the buttons apart by id.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Yidicaiji_ViewBinding implements Unbinder {
    private Dialog_Yidicaiji target;

    private View viewCancelGo;
    private View viewSureGo;

    public Dialog_Yidicaiji_ViewBinding(Dialog_Yidicaiji target) {
        this(target, target.getWindow().getDecorView());
    }

    public Dialog_Yidicaiji_ViewBinding(final Dialog_Yidicaiji target, View source) {
        this.target = target;

        View view;
        // Throws if cancel_go is absent from source; the text is used only in that error message.
        view = Utils.findRequiredView(source, R.id.cancel_go, "method 'onClick'");
        viewCancelGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_go, "method 'onClick'");
        viewSureGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against a second call, since after the first one the target and both stored views
        // are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewCancelGo.setOnClickListener(null);
        viewCancelGo = null;
        viewSureGo.setOnClickListener(null);
        viewSureGo = null;
    }
}
