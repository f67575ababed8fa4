/*
 * Connects a Dialog_Home_Guide_Tip to its layout. The constructor looks up three RelativeLayout
 * panels and four buttons in the source view and stores the panels in the dialog's fields. It
 * routes every button's clicks to the dialog's single onClick(View), which tells them apart by
 * view id. The button views are kept here so unbind() can detach their listeners later, and
 * unbind() may run only once because a second call throws.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Home_Guide_Tip_ViewBinding implements Unbinder {
  private Dialog_Home_Guide_Tip target;

  private View nextButton04;

  private View nextButton01;

  private View nextButton02;

  private View closeButton;

  public Dialog_Home_Guide_Tip_ViewBinding(Dialog_Home_Guide_Tip target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Home_Guide_Tip_ViewBinding(final Dialog_Home_Guide_Tip target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view is not a RelativeLayout.
    target.mNewUserGuide01 = Utils.findRequiredViewAsType(source, R.id.re_01, "field 'mNewUserGuide01'", RelativeLayout.class);
    target.mNewUserGuide02 = Utils.findRequiredViewAsType(source, R.id.re_02, "field 'mNewUserGuide02'", RelativeLayout.class);
    target.mNewUserGuide04 = Utils.findRequiredViewAsType(source, R.id.re_04, "field 'mNewUserGuide04'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.new_user_guide_next_04, "method 'onClick'");
    nextButton04 = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeat taps, and all four buttons
    // pass the tapped view to the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_user_guide_next_01, "method 'onClick'");
    nextButton01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_user_guide_next_02, "method 'onClick'");
    nextButton02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_user_guide_close, "method 'onClick'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Home_Guide_Tip target = this.target;
    // Clearing target before anything else makes a second unbind() stop at this check instead of
    // touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewUserGuide01 = null;
    target.mNewUserGuide02 = null;
    target.mNewUserGuide04 = null;

    nextButton04.setOnClickListener(null);
    nextButton04 = null;
    nextButton01.setOnClickListener(null);
    nextButton01 = null;
    nextButton02.setOnClickListener(null);
    nextButton02 = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
