/*
 * Links DialogSocialPay's two RecyclerView fields and its close view. A tap on close calls the
 * no-argument onClick. unbind clears the fields and the listener and may run only once.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class DialogSocialPay_ViewBinding implements Unbinder {
  private DialogSocialPay target;

  private View viewClose;

  /**
   * Searches from the window decor view, so the dialog's content must already be set.
   */
  public DialogSocialPay_ViewBinding(DialogSocialPay target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogSocialPay_ViewBinding(final DialogSocialPay target, View source) {
    this.target = target;

    View view;
    target.mHotView = Utils.findRequiredViewAsType(source, R.id.hot_view, "field 'mHotView'", RecyclerView.class);
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'mMoreView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    // The tapped view p0 is not passed on, since onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogSocialPay target = this.target;
    // target is nulled first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the grid fields stops the dialog from holding them after unbinding.
    target.mHotView = null;
    target.mMoreView = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
