/*
 * Attaches a debounced click listener to the root layout of Dialog_sign_buy_sign that calls its
 * no-argument onViewClicked, and removes it on unbind. The one-argument constructor searches the
 * dialog window's decor view, and the other searches the given view.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_sign_buy_sign_ViewBinding implements Unbinder {
  private Dialog_sign_buy_sign target;

  private View viewSignSuccessRe;

  public Dialog_sign_buy_sign_ViewBinding(Dialog_sign_buy_sign target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_sign_buy_sign_ViewBinding(final Dialog_sign_buy_sign target, View source) {
    this.target = target;

    View view;
    // Throws if dialog_sign_success_re is missing from source, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.dialog_sign_success_re, "method 'onViewClicked'");
    viewSignSuccessRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Only one unbind is allowed; a second one throws instead of touching the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSignSuccessRe.setOnClickListener(null);
    viewSignSuccessRe = null;
  }
}
