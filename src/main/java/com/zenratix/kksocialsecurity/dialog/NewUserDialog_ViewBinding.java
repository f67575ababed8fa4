/*
 * Fills the image and close-button fields of a NewUserDialog and routes taps on both views to its
 * onClick method. Each view is found by id, cast to the field's type and given a debouncing
 * listener. unbind clears the fields, the listeners and the stored views, and can run only once.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.CustomImageView;

public class NewUserDialog_ViewBinding implements Unbinder {
  private NewUserDialog target;

  private View view7f090bc3;

  private View view7f0904d3;

  public NewUserDialog_ViewBinding(NewUserDialog target) {
    // Because the decor view is the root, the dialog's layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NewUserDialog_ViewBinding(final NewUserDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.new_user_image, "field 'mNewUserImage' and method 'onClick'");
    // castView throws if the view is not a CustomImageView, and names the field in the message.
    target.mNewUserImage = Utils.castView(view, R.id.new_user_image, "field 'mNewUserImage'", CustomImageView.class);
    view7f090bc3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "field 'mImageClose' and method 'onClick'");
    target.mImageClose = Utils.castView(view, R.id.image_close, "field 'mImageClose'", ImageView.class);
    view7f0904d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the dialog's fields can still be cleared after this.target is
    // nulled.
    NewUserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewUserImage = null;
    target.mImageClose = null;

    view7f090bc3.setOnClickListener(null);
    view7f090bc3 = null;
    view7f0904d3.setOnClickListener(null);
    view7f0904d3 = null;
  }
}
