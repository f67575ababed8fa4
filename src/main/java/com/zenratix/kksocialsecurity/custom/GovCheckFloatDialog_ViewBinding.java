/*
 * Binds a GovCheckFloatDialog by assigning the ad container field and hooking the close button to
 * onClick through a debouncing listener; unbind reverses both. The single-argument form looks up
 * views in the dialog window's decor view.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class GovCheckFloatDialog_ViewBinding implements Unbinder {
  private GovCheckFloatDialog target;

  private View closeFloatAdView;

  public GovCheckFloatDialog_ViewBinding(GovCheckFloatDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GovCheckFloatDialog_ViewBinding(final GovCheckFloatDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not a RelativeLayout.
    target.mFloatAdView = Utils.findRequiredViewAsType(source, R.id.float_ad_view, "field 'mFloatAdView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_float_ad_view, "method 'onClick'");
    closeFloatAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the dialog's field be cleared after the instance reference is nulled,
    // and a repeated unbind throws.
    GovCheckFloatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFloatAdView = null;

    closeFloatAdView.setOnClickListener(null);
    closeFloatAdView = null;
  }
}
