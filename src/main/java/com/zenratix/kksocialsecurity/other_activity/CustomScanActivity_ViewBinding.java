/*
 * Binds CustomScanActivity's close view to its onClick method through a debouncing listener, and
 * detaches that listener on unbind.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class CustomScanActivity_ViewBinding implements Unbinder {
  private CustomScanActivity target;

  private View closeView;

  @UiThread
  public CustomScanActivity_ViewBinding(CustomScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomScanActivity_ViewBinding(CustomScanActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no close id. The view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomScanActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
