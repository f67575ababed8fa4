/*
 * Fills WXPayWebActivity's title-bar and frame fields from a root view and sends about_return
 * taps, debounced, to onViewClicked; unbind clears them, and a second unbind throws. The
 * one-argument constructor looks views up in the decor view, so the content view must be set
 * first.
 */
package com.zenratix.kksocialsecurity.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

/**
 * Binds WXPayWebActivity's title bar and web frame, and routes about_return to onViewClicked.
 */
public class WXPayWebActivity_ViewBinding implements Unbinder {
  private WXPayWebActivity target;

  private View aboutReturnClickTarget;

  public WXPayWebActivity_ViewBinding(WXPayWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXPayWebActivity_ViewBinding(final WXPayWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mMyTitlebar = Utils.findRequiredViewAsType(source, R.id.my_titlebar, "field 'mMyTitlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onViewClicked'");
    // about_return is looked up once and used both for the mAboutReturn field, which must be a
    // TextView, and for the click listener.
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    aboutReturnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // frame_layout is bound as a plain FrameLayout; a missing id throws here, as with the other
    // lookups.
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WXPayWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mMyTitlebar = null;
    target.mAboutReturn = null;
    target.frame_layout = null;

    // Detaching the listener drops the last reference from the view back to the activity.
    aboutReturnClickTarget.setOnClickListener(null);
    aboutReturnClickTarget = null;
  }
}
