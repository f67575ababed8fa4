/*
 * Wires AppCloseDialog's three clickable views to its onViewClicked method, and unwires them
 * again. Each view is looked up as a required view under the root, so a missing id fails at
 * construction time. Each gets a DebouncingOnClickListener. unbind clears the listeners and all
 * held references, and it may run only once.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class AppCloseDialog_ViewBinding implements Unbinder {
  private AppCloseDialog target;

  private View viewLeaveApp;

  private View viewOpenRedPaket;

  private View viewRe01;

  public AppCloseDialog_ViewBinding(AppCloseDialog target) {
    // Binds against the window's decor view. For this to work the content view must already be
    // set, which AbstractDialog ensures by calling ButterKnife.bind after abstractSetContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AppCloseDialog_ViewBinding(final AppCloseDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leave_app, "method 'onViewClicked'");
    viewLeaveApp = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not dismiss the dialog
    // and fire the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_red_paket, "method 'onViewClicked'");
    viewOpenRedPaket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_01, "method 'onViewClicked'");
    viewRe01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners lets the views stop referencing this binding and, through it, the
    // dialog.
    viewLeaveApp.setOnClickListener(null);
    viewLeaveApp = null;
    viewOpenRedPaket.setOnClickListener(null);
    viewOpenRedPaket = null;
    viewRe01.setOnClickListener(null);
    viewRe01 = null;
  }
}
