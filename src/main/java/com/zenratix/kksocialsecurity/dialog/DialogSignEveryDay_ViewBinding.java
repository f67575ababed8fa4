/*
 * Links DialogSignEveryDay's sign_button_re and close views to its onBindClick method. It fills no
 * fields on the dialog and keeps both views only so unbind can remove their listeners. unbind may
 * run once.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class DialogSignEveryDay_ViewBinding implements Unbinder {
  private DialogSignEveryDay target;

  private View viewSignButton;

  private View viewClose;

  /**
   * Starts the lookup at the window's decor view, so the dialog's content must already be set.
   */
  public DialogSignEveryDay_ViewBinding(DialogSignEveryDay target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogSignEveryDay_ViewBinding(final DialogSignEveryDay target, View source) {
    this.target = target;

    View view;
    // The view with id sign_button_re is held as viewSignButton.
    view = Utils.findRequiredView(source, R.id.sign_button_re, "method 'onBindClick'");
    viewSignButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onBindClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogSignEveryDay target = this.target;
    // A second unbind throws here because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only listeners are removed, since no dialog fields were set.
    viewSignButton.setOnClickListener(null);
    viewSignButton = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
