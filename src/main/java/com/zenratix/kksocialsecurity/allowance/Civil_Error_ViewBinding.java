/*
 * Binds the five views of Civil_Error; the return text and redo button get debounced listeners
 * that forward to onViewClicked, and unbind undoes both, once.
 */
package com.zenratix.kksocialsecurity.allowance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Civil_Error_ViewBinding implements Unbinder {
    private Civil_Error target;

    private View civilErrorReturnView;
    private View civilErrorBtView;

    /**
     * Looks up views under the window's decor view, so setContentView must have run first.
     */
    public Civil_Error_ViewBinding(Civil_Error target) {
        this(target, target.getWindow().getDecorView());
    }

    public Civil_Error_ViewBinding(Civil_Error target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the text names the field and method in that
        // message.
        view = Utils.findRequiredView(source, R.id.civil_error_return, "field 'civilErrorReturn' and method 'onViewClicked'");
        target.civilErrorReturn = Utils.castView(view, R.id.civil_error_return, "field 'civilErrorReturn'", TextView.class);
        civilErrorReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views are bound only for their fields; they take no clicks.
        target.civilErrorLayout = Utils.findRequiredViewAsType(source, R.id.civil_error_layout, "field 'civilErrorLayout'", RelativeLayout.class);
        target.civilErrorImg = Utils.findRequiredViewAsType(source, R.id.civil_error_img, "field 'civilErrorImg'", ImageView.class);
        target.civilErrorTv = Utils.findRequiredViewAsType(source, R.id.civil_error_tv, "field 'civilErrorTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.civil_error_bt, "field 'civilErrorBt' and method 'onViewClicked'");
        target.civilErrorBt = Utils.castView(view, R.id.civil_error_bt, "field 'civilErrorBt'", Button.class);
        civilErrorBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Civil_Error target = this.target;
        // A second unbind throws because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civilErrorReturn = null;
        target.civilErrorLayout = null;
        target.civilErrorImg = null;
        target.civilErrorTv = null;
        target.civilErrorBt = null;

        // Only the two clickable views hold listeners, so only they are kept and cleared here.
        civilErrorReturnView.setOnClickListener(null);
        civilErrorReturnView = null;
        civilErrorBtView.setOnClickListener(null);
        civilErrorBtView = null;
    }
}
