/*
 * Attaches the dialog's pager, dot row and card container to their fields by id from the window's
 * decor view, and nulls them again on unbind.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class CarToonDialog_ViewBinding implements Unbinder {
  private CarToonDialog target;

  public CarToonDialog_ViewBinding(CarToonDialog target) {
    // The one-argument form searches the dialog's decor view, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarToonDialog_ViewBinding(CarToonDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or its view has a different type.
    target.mCarToonPager = Utils.findRequiredViewAsType(source, R.id.car_toon_pager, "field 'mCarToonPager'", ViewPager.class);
    target.mCarToonPagerPoint = Utils.findRequiredViewAsType(source, R.id.car_toon_pager_point, "field 'mCarToonPagerPoint'", LinearLayout.class);
    target.mCarToonRe = Utils.findRequiredViewAsType(source, R.id.car_toon_re, "field 'mCarToonRe'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CarToonDialog target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarToonPager = null;
    target.mCarToonPagerPoint = null;
    target.mCarToonRe = null;
  }
}
