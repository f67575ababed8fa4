/*
 * Generated ButterKnife binder: it looks up each annotated view in SuccessActivityIdCard by id and
 * assigns it to the matching field, and unbind clears those fields. Each lookup goes through
 * findRequiredViewAsType, which fails with the field name in its message if the id is missing or
 * the view has the wrong type.
 */
package com.zenratix.kksocialsecurity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class SuccessActivityIdCard_ViewBinding implements Unbinder {
    private SuccessActivityIdCard target;

    /**
     * Binds against the window's decor view, so every view in the activity's content is searched.
     */
    public SuccessActivityIdCard_ViewBinding(SuccessActivityIdCard target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuccessActivityIdCard_ViewBinding(SuccessActivityIdCard target, View source) {
        this.target = target;

        target.photoEditReturn = Utils.findRequiredViewAsType(source, R.id.photo_edit_return, "field 'photoEditReturn'", TextView.class);
        target.photoEditName = Utils.findRequiredViewAsType(source, R.id.photo_edit_name, "field 'photoEditName'", TextView.class);
        target.restartTakePhoto = Utils.findRequiredViewAsType(source, R.id.restart_take_photo, "field 'restartTakePhoto'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.oneInch = Utils.findRequiredViewAsType(source, R.id.one_inch, "field 'oneInch'", TextView.class);
        target.twoInch = Utils.findRequiredViewAsType(source, R.id.two_inch, "field 'twoInch'", TextView.class);
        target.eightInch = Utils.findRequiredViewAsType(source, R.id.eight_inch, "field 'eightInch'", TextView.class);
        target.idPhoto = Utils.findRequiredViewAsType(source, R.id.id_photo, "field 'idPhoto'", ImageView.class);
        target.idphotoBottomContainer = Utils.findRequiredViewAsType(source, R.id.idphoto_bottom_container, "field 'idphotoBottomContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SuccessActivityIdCard target = this.target;
        // The target is set to null on the first unbind, so a second call throws instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoEditReturn = null;
        target.photoEditName = null;
        target.restartTakePhoto = null;
        target.titlebar = null;
        target.oneInch = null;
        target.twoInch = null;
        target.eightInch = null;
        target.idPhoto = null;
        target.idphotoBottomContainer = null;
    }
}
