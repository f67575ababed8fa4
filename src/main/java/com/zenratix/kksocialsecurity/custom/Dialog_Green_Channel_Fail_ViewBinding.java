/*
 * Binds the two text views of a Dialog_Green_Channel_Fail and sends clicks on three views to its
 * onClick, which tells them apart by id. The binding keeps each clicked view so that unbind can
 * detach its listener. unbind clears the fields and listeners and throws if it is called again.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Green_Channel_Fail_ViewBinding implements Unbinder {
  private Dialog_Green_Channel_Fail target;

  private View viewSubmit;

  private View viewOpenCamera;

  private View viewVerifyFailTxt;

  public Dialog_Green_Channel_Fail_ViewBinding(Dialog_Green_Channel_Fail target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Green_Channel_Fail_ViewBinding(final Dialog_Green_Channel_Fail target, View source) {
    this.target = target;

    View view;
    // verify_fail_txt is both a field and a click target, so it is looked up once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.verify_fail_txt, "field 'mVerifyFailTxt' and method 'onClick'");
    target.mVerifyFailTxt = Utils.castView(view, R.id.verify_fail_txt, "field 'mVerifyFailTxt'", TextView.class);
    viewVerifyFailTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
    // open_camera and submit have no field on the target; they are kept here only so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.open_camera, "method 'onClick'");
    viewOpenCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Green_Channel_Fail target = this.target;
    // A null target means the bindings were already cleared, so repeat calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerifyFailTxt = null;
    target.text_tip = null;

    // Detaching the listeners drops the anonymous classes that hold the target dialog.
    viewVerifyFailTxt.setOnClickListener(null);
    viewVerifyFailTxt = null;
    viewOpenCamera.setOnClickListener(null);
    viewOpenCamera = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
