/*
 * Connects the dialog's two permission text views to their fields by looking them up in the
 * window's decor view, and clears them again on unbind.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class AppPermissionTipDialog_ViewBinding implements Unbinder {
  private AppPermissionTipDialog target;

  public AppPermissionTipDialog_ViewBinding(AppPermissionTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppPermissionTipDialog_ViewBinding(AppPermissionTipDialog target, View source) {
    this.target = target;

    // Construction fails if either id is missing from the layout or its view is not a TextView.
    target.permission = Utils.findRequiredViewAsType(source, R.id.permission, "field 'permission'", TextView.class);
    target.permission_tip = Utils.findRequiredViewAsType(source, R.id.permission_tip, "field 'permission_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    AppPermissionTipDialog target = this.target;
    // A second unbind throws, since the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permission = null;
    target.permission_tip = null;
  }
}
