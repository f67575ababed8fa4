/*
 * Binds a ChangLiangNumberDialog to its views in ButterKnife's generated style. The constructor
 * looks up the recycler view and the two number buttons under a root view. It stores the recycler
 * view in the dialog's field. It sends clicks from both buttons, debounced, to the dialog's single
 * onViewClicked, which must tell them apart by view id. unbind reverses every step. A second
 * unbind throws.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class ChangLiangNumberDialog_ViewBinding implements Unbinder {
  private ChangLiangNumberDialog target;

  /**
   * The button views are kept only so unbind can detach their click listeners.
   */
  private View viewNumberComplete;

  private View viewNumberDelete;

  public ChangLiangNumberDialog_ViewBinding(ChangLiangNumberDialog target) {
    // The one-argument form searches the dialog window's decor view, so the dialog's content must
    // already be set for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public ChangLiangNumberDialog_ViewBinding(final ChangLiangNumberDialog target, View source) {
    this.target = target;

    View view;
    target.mChangliangRecyclerView = Utils.findRequiredViewAsType(source, R.id.changliang_recyclerView, "field 'mChangliangRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.number_complete, "method 'onViewClicked'");
    viewNumberComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_delete, "method 'onViewClicked'");
    viewNumberDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangLiangNumberDialog target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind fails loudly
    // instead of running on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangliangRecyclerView = null;

    viewNumberComplete.setOnClickListener(null);
    viewNumberComplete = null;
    viewNumberDelete.setOnClickListener(null);
    viewNumberDelete = null;
  }
}
