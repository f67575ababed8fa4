/*
 * Binds MoreFragment's five grids and the fourth section's title from the inflated view into the
 * fragment's fields, and unbind clears them again.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so the
    // layout must contain all six views.
    target.view01 = Utils.findRequiredViewAsType(source, R.id.view01, "field 'view01'", RecyclerView.class);
    target.view02 = Utils.findRequiredViewAsType(source, R.id.view02, "field 'view02'", RecyclerView.class);
    target.view03 = Utils.findRequiredViewAsType(source, R.id.view03, "field 'view03'", RecyclerView.class);
    target.view04 = Utils.findRequiredViewAsType(source, R.id.view04, "field 'view04'", RecyclerView.class);
    target.view05 = Utils.findRequiredViewAsType(source, R.id.view05, "field 'view05'", RecyclerView.class);
    target.title_04 = Utils.findRequiredViewAsType(source, R.id.title_04, "field 'title_04'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on.
    target.view01 = null;
    target.view02 = null;
    target.view03 = null;
    target.view04 = null;
    target.view05 = null;
    target.title_04 = null;
  }
}
