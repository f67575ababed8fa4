/*
 * Fills NoTitleWebViewActivity's view fields from a root view and wires its two clickable views to
 * onViewClicked through a debouncing listener. The one-argument constructor binds against the
 * window's decor view, so it must run after setContentView, and any id absent from the layout
 * makes the lookup throw. unbind clears the fields and listeners once; a second call throws.
 */
package com.zenratix.kksocialsecurity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

/**
 * Binds NoTitleWebViewActivity's views and routes about_return and choose_address to
 * onViewClicked.
 */
public class NoTitleWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is how a repeated unbind is detected.
   */
  private NoTitleWebViewActivity target;

  private View aboutReturnClickTarget;

  /**
   * Held only so that unbind can detach the listener from this view.
   */
  private View chooseAddressClickTarget;

  public NoTitleWebViewActivity_ViewBinding(NoTitleWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoTitleWebViewActivity_ViewBinding(final NoTitleWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mMyTitlebar = Utils.findRequiredViewAsType(source, R.id.my_titlebar, "field 'mMyTitlebar'", RelativeLayout.class);
    target.mPayWebView = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'mPayWebView'", WebView.class);
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mJdMission = Utils.findRequiredViewAsType(source, R.id.jd_mission, "field 'mJdMission'", RelativeLayout.class);
    // choose_address is both stored as mChooseAddress, which must be a TextView, and clickable, so
    // it is looked up once and reused for both.
    view = Utils.findRequiredView(source, R.id.choose_address, "field 'mChooseAddress' and method 'onViewClicked'");
    target.mChooseAddress = Utils.castView(view, R.id.choose_address, "field 'mChooseAddress'", TextView.class);
    chooseAddressClickTarget = view;
    // The debouncing listener ignores taps that follow too quickly on the first, so a burst of
    // taps gives one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mJdMissionTip = Utils.findRequiredViewAsType(source, R.id.jd_mission_tip, "field 'mJdMissionTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    aboutReturnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NoTitleWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitlebar = null;
    target.mPayWebView = null;
    target.mTitlebarName = null;
    target.mJdMission = null;
    target.mChooseAddress = null;
    target.mJdMissionTip = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer hold the activity.
    aboutReturnClickTarget.setOnClickListener(null);
    aboutReturnClickTarget = null;
    chooseAddressClickTarget.setOnClickListener(null);
    chooseAddressClickTarget = null;
  }
}
