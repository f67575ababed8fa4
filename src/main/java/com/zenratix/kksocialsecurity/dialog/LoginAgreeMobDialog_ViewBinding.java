/*
 * Attaches the agree and cancel buttons of a LoginAgreeMobDialog to its onClick method and
 * detaches them again on unbind. Both buttons are required: if the layout lacks either id, the
 * constructor throws with a message naming the method.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class LoginAgreeMobDialog_ViewBinding implements Unbinder {
  private LoginAgreeMobDialog target;

  private View view7f0902d9;

  private View view7f0902da;

  public LoginAgreeMobDialog_ViewBinding(LoginAgreeMobDialog target) {
    // Roots the lookup at the decor view of the dialog's window, which holds the layout once the
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAgreeMobDialog_ViewBinding(final LoginAgreeMobDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_login_agree, "method 'onClick'");
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_login_cancel, "method 'onClick'");
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
