/*
 * Connects LoginGoldResultDialog's annotated fields and click handler to views found under a
 * source view, by default the dialog window's decor view. The constructor looks up four required
 * views and three buttons, keeping each button so unbind can detach its listener. unbind clears
 * every reference and may run only once.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class LoginGoldResultDialog_ViewBinding implements Unbinder {
  private LoginGoldResultDialog target;

  private View viewLoginGoldResultBtn;

  private View viewLoginGoldResultClose;

  private View viewGoldMissionSignExchange;

  public LoginGoldResultDialog_ViewBinding(LoginGoldResultDialog target) {
    // The decor view must already hold the dialog layout, otherwise the required lookups below
    // fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  public LoginGoldResultDialog_ViewBinding(final LoginGoldResultDialog target, View source) {
    this.target = target;

    View view;
    target.mLoginGoldResultNum = Utils.findRequiredViewAsType(source, R.id.login_gold_result_num, "field 'mLoginGoldResultNum'", TextView.class);
    target.mAdRe = Utils.findRequiredViewAsType(source, R.id.ad_re, "field 'mAdRe'", RelativeLayout.class);
    target.mAdFramelayout = Utils.findRequiredViewAsType(source, R.id.ad_framelayout, "field 'mAdFramelayout'", FrameLayout.class);
    target.mGoldRe = Utils.findRequiredViewAsType(source, R.id.gold_re, "field 'mGoldRe'", RelativeLayout.class);
    // The three buttons all forward to the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.login_gold_result_btn, "method 'onViewClicked'");
    viewLoginGoldResultBtn = view;
    // The ButterKnife debouncing listener drops repeated clicks that arrive before the first one
    // has been handled, so the dialog cannot dismiss or navigate twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_gold_result_close, "method 'onViewClicked'");
    viewLoginGoldResultClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_mission_sign_exchange, "method 'onViewClicked'");
    viewGoldMissionSignExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginGoldResultDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginGoldResultNum = null;
    target.mAdRe = null;
    target.mAdFramelayout = null;
    target.mGoldRe = null;

    // Removing the listeners stops the buttons from holding callbacks that reference the dialog.
    viewLoginGoldResultBtn.setOnClickListener(null);
    viewLoginGoldResultBtn = null;
    viewLoginGoldResultClose.setOnClickListener(null);
    viewLoginGoldResultClose = null;
    viewGoldMissionSignExchange.setOnClickListener(null);
    viewGoldMissionSignExchange = null;
  }
}
