/*
 * Wires the button and close views to the dialog's onClick through debouncing listeners, and keeps
 * both views so unbind can detach those listeners.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class CarToonGoldShortDialog_ViewBinding implements Unbinder {
  private CarToonGoldShortDialog target;

  private View buttonView;

  private View closeView;

  public CarToonGoldShortDialog_ViewBinding(CarToonGoldShortDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarToonGoldShortDialog_ViewBinding(final CarToonGoldShortDialog target, View source) {
    this.target = target;

    View view;
    // Construction fails here if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    buttonView = view;
    // The debouncing listener ignores a click that arrives right after another, before it
    // re-enables itself, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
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

    // Listeners are removed so the views stop calling into the dialog after unbinding.
    buttonView.setOnClickListener(null);
    buttonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
