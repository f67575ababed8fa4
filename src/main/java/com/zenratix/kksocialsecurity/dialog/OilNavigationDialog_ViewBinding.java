/*
 * Fills OilNavigationDialog's RecyclerView field and routes clicks on the cancel view to its
 * no-argument onClick. unbind reverses both steps by nulling the field and detaching the listener;
 * calling it a second time throws.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class OilNavigationDialog_ViewBinding implements Unbinder {
  private OilNavigationDialog target;

  private View navigationCancleView;

  public OilNavigationDialog_ViewBinding(OilNavigationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilNavigationDialog_ViewBinding(final OilNavigationDialog target, View source) {
    this.target = target;

    View view;
    // Checks that the found view is present and is a RecyclerView, so either mismatch fails at
    // bind time.
    target.mNavigationRecyview = Utils.findRequiredViewAsType(source, R.id.navigation_recyview, "field 'mNavigationRecyview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navigation_cancle, "method 'onClick'");
    navigationCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the dialog's mNavigationRecyview
    // can still be nulled afterwards.
    OilNavigationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationRecyview = null;

    navigationCancleView.setOnClickListener(null);
    navigationCancleView = null;
  }
}
