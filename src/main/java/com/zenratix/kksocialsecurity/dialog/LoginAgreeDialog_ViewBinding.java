/*
 * Binds the agree and cancel buttons of a LoginAgreeDialog to its single onClick method, which
 * branches on the clicked view's id. Each button is found under a root view and given a debouncing
 * listener. unbind detaches both listeners and drops the references.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class LoginAgreeDialog_ViewBinding implements Unbinder {
  private LoginAgreeDialog target;

  private View view7f0902d9;

  private View view7f0902da;

  public LoginAgreeDialog_ViewBinding(LoginAgreeDialog target) {
    // Uses the decor view of the window as the root, so the dialog's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAgreeDialog_ViewBinding(final LoginAgreeDialog target, View source) {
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
    // Nulling target first makes any later call fail here, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
