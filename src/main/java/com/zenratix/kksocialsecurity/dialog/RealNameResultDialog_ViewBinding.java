/*
 * Wires kefu, xiugai and image_close in RealNameResultDialog's layout to onBindClick. Each goes
 * through a debouncing listener that passes the tapped view. unbind detaches all three listeners
 * and drops the view and dialog references; a second unbind throws.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class RealNameResultDialog_ViewBinding implements Unbinder {
  private RealNameResultDialog target;

  private View kefuView;
  private View xiugaiView;
  private View imageCloseView;

  public RealNameResultDialog_ViewBinding(RealNameResultDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * onBindClick is package-private, so this class must stay in the dialog's package to call it.
   */
  public RealNameResultDialog_ViewBinding(final RealNameResultDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing, so all three ids are required in the layout.
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onBindClick'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiugai, "method 'onBindClick'");
    xiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onBindClick'");
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled first, so a repeat call fails here before it touches the already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    kefuView.setOnClickListener(null);
    kefuView = null;
    xiugaiView.setOnClickListener(null);
    xiugaiView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
