/*
 * Binds Dialog_Third_Auth_Tip to its layout. It fills the dialog's mTip text view and mImageTip
 * image view from the source view and routes the cancel and go-to-auth buttons to the dialog's
 * onClick(View). It keeps the two button views itself so unbind() can clear their listeners.
 * unbind() then nulls the dialog's view fields and its own references, and a second call throws
 * IllegalStateException.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Third_Auth_Tip_ViewBinding implements Unbinder {
  private Dialog_Third_Auth_Tip target;

  private View cancelAuthButton;

  private View gotoAuthButton;

  public Dialog_Third_Auth_Tip_ViewBinding(Dialog_Third_Auth_Tip target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Third_Auth_Tip_ViewBinding(final Dialog_Third_Auth_Tip target, View source) {
    this.target = target;

    View view;
    // These lookups throw if an id is missing or the view has a different class, so the layout
    // must hold both views with these types.
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mImageTip = Utils.findRequiredViewAsType(source, R.id.image_tip, "field 'mImageTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_auth, "method 'onClick'");
    cancelAuthButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_auth, "method 'onClick'");
    gotoAuthButton = view;
    // Both buttons share one debounced handler path, and the dialog separates them by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Third_Auth_Tip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mImageTip = null;

    cancelAuthButton.setOnClickListener(null);
    cancelAuthButton = null;
    gotoAuthButton.setOnClickListener(null);
    gotoAuthButton = null;
  }
}
