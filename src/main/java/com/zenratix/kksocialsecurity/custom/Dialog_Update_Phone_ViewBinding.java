/*
 * Binds Dialog_Update_Phone's confirm and cancel text views and its input field from the dialog
 * window. Each button gets a debouncing click listener that calls the dialog's onClick. The
 * single-argument constructor uses the decor view, so the content view must already be set.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Update_Phone_ViewBinding implements Unbinder {
  private Dialog_Update_Phone target;

  private View surePhoneView;

  private View cancelPhoneView;

  public Dialog_Update_Phone_ViewBinding(Dialog_Update_Phone target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Update_Phone_ViewBinding(final Dialog_Update_Phone target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sure_up_phone, "field 'surePhone' and method 'onClick'");
    target.surePhone = Utils.castView(view, R.id.sure_up_phone, "field 'surePhone'", TextView.class);
    surePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_up_phone, "field 'cancelPhone' and method 'onClick'");
    target.cancelPhone = Utils.castView(view, R.id.cancel_up_phone, "field 'cancelPhone'", TextView.class);
    cancelPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EditText is bound last and has no listener; onClick reads its text when confirming.
    target.updateEdit = Utils.findRequiredViewAsType(source, R.id.update_edittext, "field 'updateEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    Dialog_Update_Phone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surePhone = null;
    target.cancelPhone = null;
    target.updateEdit = null;

    surePhoneView.setOnClickListener(null);
    surePhoneView = null;
    cancelPhoneView.setOnClickListener(null);
    cancelPhoneView = null;
  }
}
