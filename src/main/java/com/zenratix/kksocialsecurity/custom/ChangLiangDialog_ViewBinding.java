/*
 * Connects ChangLiangDialog's views to its fields and its click handler, and disconnects them. The
 * close icon is bound both as a field and for clicks. The edit text and the recycler are bound
 * only as fields. The forgot-password link is bound only for clicks. The fields are assigned
 * directly, which is why the dialog's @BindView fields are not private. unbind nulls those fields
 * and removes both listeners, and it throws if called twice.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class ChangLiangDialog_ViewBinding implements Unbinder {
  private ChangLiangDialog target;

  private View viewCloseChangliang;

  private View viewChangliangForgetPsw;

  public ChangLiangDialog_ViewBinding(ChangLiangDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangLiangDialog_ViewBinding(final ChangLiangDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_changliang, "field 'mCloseChangliang' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView, and fails with the field name in
    // the message if it is not.
    target.mCloseChangliang = Utils.castView(view, R.id.close_changliang, "field 'mCloseChangliang'", ImageView.class);
    viewCloseChangliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the required lookup and the typed cast in one step. A
    // missing or mistyped changliang_psw fails here.
    target.mChangliangPsw = Utils.findRequiredViewAsType(source, R.id.changliang_psw, "field 'mChangliangPsw'", MyEditText.class);
    target.mChangliangRecyclerView = Utils.findRequiredViewAsType(source, R.id.changliang_recyclerView, "field 'mChangliangRecyclerView'", RecyclerView.class);
    // The forgot-password link needs no field, so only its click listener is stored for unbind.
    view = Utils.findRequiredView(source, R.id.changliang_forget_psw, "method 'onViewClicked'");
    viewChangliangForgetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept so the dialog's fields can still be cleared after this.target has been
    // nulled.
    ChangLiangDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the dialog holds no views after unbind, so any later use of them
    // fails fast.
    target.mCloseChangliang = null;
    target.mChangliangPsw = null;
    target.mChangliangRecyclerView = null;

    viewCloseChangliang.setOnClickListener(null);
    viewCloseChangliang = null;
    viewChangliangForgetPsw.setOnClickListener(null);
    viewChangliangForgetPsw = null;
  }
}
