/*
 * Attaches a debouncing click listener to each of the two share rows of a Dialog_Luck_FX, both
 * calling onViewClicked, which switches on the view id. The target gets no fields. unbind only
 * detaches the listeners and throws if it is called twice.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Luck_FX_ViewBinding implements Unbinder {
  private Dialog_Luck_FX target;

  private View viewReLuckPyq;

  private View viewReLuckHy;

  public Dialog_Luck_FX_ViewBinding(Dialog_Luck_FX target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Luck_FX_ViewBinding(final Dialog_Luck_FX target, View source) {
    this.target = target;

    View view;
    // This row has no field on the target; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.re_luck_pyq, "method 'onViewClicked'");
    viewReLuckPyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_luck_hy, "method 'onViewClicked'");
    viewReLuckHy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Luck_FX target = this.target;
    // A null target marks a binding already cleared, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewReLuckPyq.setOnClickListener(null);
    viewReLuckPyq = null;
    viewReLuckHy.setOnClickListener(null);
    viewReLuckHy = null;
  }
}
