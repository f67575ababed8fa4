/*
 * Binds CertificationRecordActivity to its layout. Six required views are looked up and stored
 * directly in the activity's annotated fields, and the back view and the province-selector view
 * get debounced click listeners that call the activity's onClick. Only those two clickable views
 * are kept in this object, so unbind can detach their listeners after clearing the activity's
 * fields. Calling unbind a second time throws.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenratix.kksocialsecurity.R;

public class CertificationRecordActivity_ViewBinding implements Unbinder {
  private CertificationRecordActivity target;

  private View viewRecordAboutReturn;

  private View viewRecordOpenLayout;

  public CertificationRecordActivity_ViewBinding(CertificationRecordActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationRecordActivity_ViewBinding(final CertificationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.record_titlebar_name, "field 'titlebarName'", TextView.class);
    target.certificationRecordList = Utils.findRequiredViewAsType(source, R.id.certification_record_list, "field 'certificationRecordList'", ListView.class);
    target.publishListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.publish_list_refreshLayout, "field 'publishListRefreshLayout'", TwinklingRefreshLayout.class);
    target.recordOpenImg = Utils.findRequiredViewAsType(source, R.id.record_open_img, "field 'recordOpenImg'", ImageView.class);
    target.hn_ess_icon = Utils.findRequiredViewAsType(source, R.id.hn_ess_icon, "field 'hn_ess_icon'", ImageView.class);
    target.no_date_default_img = Utils.findRequiredViewAsType(source, R.id.no_date_default_img, "field 'no_date_default_img'", ImageView.class);
    // These two views have no matching field in the activity. They are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.record_about_return, "method 'onClick'");
    viewRecordAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_open_layout, "method 'onClick'");
    viewRecordOpenLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationRecordActivity target = this.target;
    // target is set to null by the first unbind, so this check turns a repeated call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarName = null;
    target.certificationRecordList = null;
    target.publishListRefreshLayout = null;
    target.recordOpenImg = null;
    target.hn_ess_icon = null;
    target.no_date_default_img = null;

    // Listeners are cleared before the references are dropped, so later taps no longer reach the
    // released activity.
    viewRecordAboutReturn.setOnClickListener(null);
    viewRecordAboutReturn = null;
    viewRecordOpenLayout.setOnClickListener(null);
    viewRecordOpenLayout = null;
  }
}
