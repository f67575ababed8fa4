/*
 * Routes taps on the yes and no views to the dialog's onClick through debouncing listeners, and
 * holds both views so unbind can remove those listeners.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class DialogCjhxInfo_ViewBinding implements Unbinder {
  private DialogCjhxInfo target;

  private View yesView;

  private View noView;

  public DialogCjhxInfo_ViewBinding(DialogCjhxInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogCjhxInfo_ViewBinding(final DialogCjhxInfo target, View source) {
    this.target = target;

    View view;
    // Construction fails if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.yes, "method 'onClick'");
    yesView = view;
    // Debouncing ignores a click that arrives right after another, so a double tap does not report
    // the choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "method 'onClick'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners stops taps from reaching the dialog after unbinding.
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
