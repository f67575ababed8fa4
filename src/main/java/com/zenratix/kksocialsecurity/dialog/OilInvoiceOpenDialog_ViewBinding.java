/*
 * Connects the three choice views of OilInvoiceOpenDialog to its onClick(View) and undoes that in
 * unbind. The constructor looks up each id in the source view and installs a debouncing listener
 * that forwards the tapped view. unbind clears those listeners and the stored references, so the
 * views stop pointing back at the dialog.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class OilInvoiceOpenDialog_ViewBinding implements Unbinder {
  private OilInvoiceOpenDialog target;

  private View oilPeopleView;
  private View oilCompanyView;
  private View oilCancelView;

  public OilInvoiceOpenDialog_ViewBinding(OilInvoiceOpenDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OilInvoiceOpenDialog_ViewBinding(final OilInvoiceOpenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without oil_people, oil_company
    // or oil_cancel fails at bind time instead of on a click.
    view = Utils.findRequiredView(source, R.id.oil_people, "method 'onClick'");
    oilPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_company, "method 'onClick'");
    oilCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_cancel, "method 'onClick'");
    oilCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind stops here before touching the already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    oilPeopleView.setOnClickListener(null);
    oilPeopleView = null;
    oilCompanyView.setOnClickListener(null);
    oilCompanyView = null;
    oilCancelView.setOnClickListener(null);
    oilCancelView = null;
  }
}
