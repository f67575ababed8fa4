/*
 * Wires GPSFastActivity to its layout the way ButterKnife does. The constructor finds each
 * required view in the source view and stores it in the activity's fields. Five views get a click
 * listener that forwards to target.onClick. The clickable views are kept here so unbind can detach
 * their listeners and clear every field it set, after which the binding cannot be used again.
 */
package com.zenratix.kksocialsecurity.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class GPSFastActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check there relies on this to detect a second call.
   */
  private GPSFastActivity target;

  /**
   * Kept only so that unbind can remove these listeners.
   */
  private View gpsBtnView;
  private View gpsView;
  private View updatePhoneView;
  private View lvsetongdaoView;
  private View aboutReturnView;

  public GPSFastActivity_ViewBinding(GPSFastActivity target) {
    // Uses the window's decor view as the source, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public GPSFastActivity_ViewBinding(final GPSFastActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has another type, and names
    // the field in the message, so a layout change fails at bind time rather than later.
    target.maddress_address = Utils.findRequiredViewAsType(source, R.id.address_address_address, "field 'maddress_address'", TextView.class);
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_btn, "field 'gpsBtn' and method 'onClick'");
    target.gpsBtn = Utils.castView(view, R.id.gps_btn, "field 'gpsBtn'", Button.class);
    gpsBtnView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps, "field 'gps' and method 'onClick'");
    target.gps = Utils.castView(view, R.id.gps, "field 'gps'", ImageView.class);
    gpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pleaseLocationsite = Utils.findRequiredViewAsType(source, R.id.please_locationsite, "field 'pleaseLocationsite'", TextView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    target.gpsTop02 = Utils.findRequiredViewAsType(source, R.id.gps_top_02, "field 'gpsTop02'", RelativeLayout.class);
    target.gpsTopLin = Utils.findRequiredViewAsType(source, R.id.gps_top, "field 'gpsTopLin'", LinearLayout.class);
    target.mGps_top_hint01 = Utils.findRequiredViewAsType(source, R.id.gps_top_hint01, "field 'mGps_top_hint01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_phone, "field 'updatePhone' and method 'onClick'");
    target.updatePhone = Utils.castView(view, R.id.update_phone, "field 'updatePhone'", TextView.class);
    updatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFastName = Utils.findRequiredViewAsType(source, R.id.fast_name, "field 'mFastName'", TextView.class);
    target.mFastId = Utils.findRequiredViewAsType(source, R.id.fast_id, "field 'mFastId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lvsetongdao, "field 'mLvsetongdao' and method 'onClick'");
    target.mLvsetongdao = Utils.castView(view, R.id.lvsetongdao, "field 'mLvsetongdao'", Button.class);
    lvsetongdaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // about_return has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GPSFastActivity target = this.target;
    // A second unbind throws here, before it could touch listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the links between the activity and its views, so
    // neither keeps the other reachable through this binding after unbinding.
    target.maddress_address = null;
    target.titlebarName = null;
    target.gpsBtn = null;
    target.gps = null;
    target.pleaseLocationsite = null;
    target.help = null;
    target.gpsTop02 = null;
    target.gpsTopLin = null;
    target.mGps_top_hint01 = null;
    target.updatePhone = null;
    target.mFastName = null;
    target.mFastId = null;
    target.mLvsetongdao = null;

    gpsBtnView.setOnClickListener(null);
    gpsBtnView = null;
    gpsView.setOnClickListener(null);
    gpsView = null;
    updatePhoneView.setOnClickListener(null);
    updatePhoneView = null;
    lvsetongdaoView.setOnClickListener(null);
    lvsetongdaoView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
