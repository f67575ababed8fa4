/*
 * Connects ExchangeGoldToWxDialog to its layout. It assigns the amount and name text views to the
 * dialog's fields and sends taps on the confirm button and the close image to the dialog's
 * onClick(View). Both clickable views are stored here so unbind() can detach their listeners
 * before clearing every reference. Calling unbind() twice throws.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class ExchangeGoldToWxDialog_ViewBinding implements Unbinder {
  private ExchangeGoldToWxDialog target;

  private View wxButton;

  private View imageCloseButton;

  public ExchangeGoldToWxDialog_ViewBinding(ExchangeGoldToWxDialog target) {
    // Looks views up under the window's decor view, so the dialog's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeGoldToWxDialog_ViewBinding(final ExchangeGoldToWxDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks both that the view exists and that it is a TextView, throwing
    // with the quoted field name on failure.
    target.mNumberText = Utils.findRequiredViewAsType(source, R.id.number_text, "field 'mNumberText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_button, "method 'onClick'");
    wxButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onClick'");
    imageCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeGoldToWxDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberText = null;
    target.mNameText = null;

    wxButton.setOnClickListener(null);
    wxButton = null;
    imageCloseButton.setOnClickListener(null);
    imageCloseButton = null;
  }
}
