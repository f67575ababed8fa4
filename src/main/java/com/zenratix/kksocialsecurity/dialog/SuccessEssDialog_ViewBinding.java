/*
 * Fills SuccessEssDialog's ess_right field and routes clicks on button and image_close to its
 * onClick(View). unbind nulls the field, detaches both listeners, and throws if called twice.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class SuccessEssDialog_ViewBinding implements Unbinder {
  private SuccessEssDialog target;

  private View buttonView;
  private View imageCloseView;

  public SuccessEssDialog_ViewBinding(SuccessEssDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessEssDialog_ViewBinding(final SuccessEssDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if ess_right is missing or is not an ImageView, before initView tries to
    // animate it.
    target.ess_right = Utils.findRequiredViewAsType(source, R.id.ess_right, "field 'ess_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onClick'");
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy of target lets unbind null the dialog's ess_right after this binding's own
    // field is cleared.
    SuccessEssDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ess_right = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
