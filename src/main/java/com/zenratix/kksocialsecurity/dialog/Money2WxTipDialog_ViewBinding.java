/*
 * Links the action button and close image of a Money2WxTipDialog to its onBindClick method, which
 * tells them apart by id. Each view is located under a root, stored, and given a debouncing click
 * listener. unbind reverses this and can run only once.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Money2WxTipDialog_ViewBinding implements Unbinder {
  private Money2WxTipDialog target;

  private View view7f090d9e;

  private View view7f0904d3;

  public Money2WxTipDialog_ViewBinding(Money2WxTipDialog target) {
    // Takes the decor view of the dialog's window as the root, so binding must come after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public Money2WxTipDialog_ViewBinding(final Money2WxTipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.real_name_button, "method 'onBindClick'");
    view7f090d9e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onBindClick'");
    view7f0904d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeat call throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090d9e.setOnClickListener(null);
    view7f090d9e = null;
    view7f0904d3.setOnClickListener(null);
    view7f0904d3 = null;
  }
}
