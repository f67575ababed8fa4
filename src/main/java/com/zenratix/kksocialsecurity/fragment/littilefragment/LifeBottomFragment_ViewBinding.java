/*
 * Binder used by ButterKnife.bind to assign LifeBottomFragment's two view fields from an inflated
 * layout and to clear them again. The constructor looks up each id in source and fails if a view
 * is missing or has the wrong type. unbind nulls both fields and the stored target.
 */
package com.zenratix.kksocialsecurity.fragment.littilefragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class LifeBottomFragment_ViewBinding implements Unbinder {
  private LifeBottomFragment target;

  @UiThread
  public LifeBottomFragment_ViewBinding(LifeBottomFragment target, View source) {
    this.target = target;

    target.mBottomRecy = Utils.findRequiredViewAsType(source, R.id.bottom_recy, "field 'mBottomRecy'", RecyclerView.class);
    target.mBottomImage = Utils.findRequiredViewAsType(source, R.id.bottom_image, "field 'mBottomImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeBottomFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomRecy = null;
    target.mBottomImage = null;
  }
}
