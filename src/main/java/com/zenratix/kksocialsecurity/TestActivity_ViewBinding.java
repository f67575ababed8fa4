/*
 * Attaches debounced click listeners to TestActivity's six buttons, each forwarding the clicked
 * view to the activity's onClick(View), and removes them on unbind. No activity fields are
 * assigned; the views are kept here only so unbind can detach their listeners, and unbind throws
 * if called a second time.
 */
package com.zenratix.kksocialsecurity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View button01View;

  private View button02View;

  private View button03View;

  private View button04View;

  private View button05View;

  private View button06View;

  /**
   * Searches the window's decor view, so the activity's content must already be set before
   * binding.
   */
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every button id must exist under source; a missing one throws, with the description naming
   * onClick.
   */
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_01, "method 'onClick'");
    button01View = view;
    // Passing the view lets one onClick choose the action by id; the debouncing base class filters
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_02, "method 'onClick'");
    button02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_03, "method 'onClick'");
    button03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_04, "method 'onClick'");
    button04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_05, "method 'onClick'");
    button05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_06, "method 'onClick'");
    button06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is cleared first, so the null check catches any later call.
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener drops the anonymous class's captured reference to the activity.
    button01View.setOnClickListener(null);
    button01View = null;
    button02View.setOnClickListener(null);
    button02View = null;
    button03View.setOnClickListener(null);
    button03View = null;
    button04View.setOnClickListener(null);
    button04View = null;
    button05View.setOnClickListener(null);
    button05View = null;
    button06View.setOnClickListener(null);
    button06View = null;
  }
}
