/*
 * Attaches a debounced click listener to the dialog's i_know view that calls onViewClicked; unbind
 * removes the listener again.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class NotEnoughStepDailog_ViewBinding implements Unbinder {
  private NotEnoughStepDailog target;

  private View iKnowView;

  public NotEnoughStepDailog_ViewBinding(NotEnoughStepDailog target) {
    // Searches the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NotEnoughStepDailog_ViewBinding(final NotEnoughStepDailog target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if i_know is absent from that view tree; the string names the binding in
    // its error message.
    view = Utils.findRequiredView(source, R.id.i_know, "method 'onViewClicked'");
    iKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    iKnowView.setOnClickListener(null);
    iKnowView = null;
  }
}
