/*
 * Binds Dialog_Verify_Fail's three clickable views (the link text, the retry button and the
 * manual-review button) to its onClick through debouncing listeners. It also stores the link text
 * in mVerifyFailTxt. The views are kept so that unbind can detach the listeners, and a missing id
 * throws during binding.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Verify_Fail_ViewBinding implements Unbinder {
  private Dialog_Verify_Fail target;

  private View verifyFailTxtView;

  private View verifyFailBtnView;

  private View manualAuditView;

  public Dialog_Verify_Fail_ViewBinding(Dialog_Verify_Fail target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Verify_Fail_ViewBinding(final Dialog_Verify_Fail target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.verify_fail_txt, "field 'mVerifyFailTxt' and method 'onClick'");
    target.mVerifyFailTxt = Utils.castView(view, R.id.verify_fail_txt, "field 'mVerifyFailTxt'", TextView.class);
    verifyFailTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two buttons have no field in the dialog, so only the listener is attached and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.verify_fail_btn, "method 'onClick'");
    verifyFailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_audit, "method 'onClick'");
    manualAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Works once, because clearing the target first makes a second call throw. Afterwards all
    // three listeners are removed and mVerifyFailTxt is null.
    Dialog_Verify_Fail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerifyFailTxt = null;

    verifyFailTxtView.setOnClickListener(null);
    verifyFailTxtView = null;
    verifyFailBtnView.setOnClickListener(null);
    verifyFailBtnView = null;
    manualAuditView.setOnClickListener(null);
    manualAuditView = null;
  }
}
