/*
 * Routes clicks on real_name_button and image_close in RealNameTipDialog to onBindClick through
 * debouncing listeners, and unbind removes them again.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class RealNameTipDialog_ViewBinding implements Unbinder {
  private RealNameTipDialog target;

  private View realNameButtonView;
  private View imageCloseView;

  public RealNameTipDialog_ViewBinding(RealNameTipDialog target) {
    // Searches the window's decor view, so binding has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameTipDialog_ViewBinding(final RealNameTipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.real_name_button, "method 'onBindClick'");
    realNameButtonView = view;
    // After each accepted click, the debouncing listener drops further clicks until the main
    // thread runs the re-enable step it posts, which limits repeat callbacks from quick taps.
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
    // A second call throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    realNameButtonView.setOnClickListener(null);
    realNameButtonView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
