/*
 * Connects a RootTipDialog to its views. It looks up the message and button views by id, stores
 * them in the dialog's fields, and routes both button clicks to onViewClicked through debouncing
 * listeners. unbind reverses all of this and may run only once, because after that the target
 * reference is cleared.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class RootTipDialog_ViewBinding implements Unbinder {
  private RootTipDialog target;

  private View rootGoonView;

  private View rootExitView;

  public RootTipDialog_ViewBinding(RootTipDialog target) {
    // Binding against the window's decor view requires that the dialog's content view is already
    // set, or the lookups below will not find the ids.
    this(target, target.getWindow().getDecorView());
  }

  public RootTipDialog_ViewBinding(final RootTipDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw with the quoted description when an id is missing from the
    // layout, rather than leaving a field null.
    target.mWarnContent = Utils.findRequiredViewAsType(source, R.id.warn_content, "field 'mWarnContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_goon, "field 'mRootGoon' and method 'onViewClicked'");
    target.mRootGoon = Utils.castView(view, R.id.root_goon, "field 'mRootGoon'", TextView.class);
    rootGoonView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // call onViewClicked, and the listener, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit button is only kept for its click listener and has no field in the dialog, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.root_exit, "method 'onViewClicked'");
    rootExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RootTipDialog target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWarnContent = null;
    target.mRootGoon = null;

    // Removing the listeners drops the anonymous classes that reference the dialog, so the views
    // no longer keep it reachable.
    rootGoonView.setOnClickListener(null);
    rootGoonView = null;
    rootExitView.setOnClickListener(null);
    rootExitView = null;
  }
}
