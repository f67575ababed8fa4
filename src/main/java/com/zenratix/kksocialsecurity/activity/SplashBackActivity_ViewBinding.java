/*
 * Binds SplashBackActivity's two image views and its ad frame by id, searching either the
 * activity's decor view or a given root. unbind clears all three fields and throws if it is called
 * a second time.
 */
package com.zenratix.kksocialsecurity.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class SplashBackActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SplashBackActivity target;

  public SplashBackActivity_ViewBinding(SplashBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the quoted field description if the id is absent or the view has
   * another type.
   */
  public SplashBackActivity_ViewBinding(SplashBackActivity target, View source) {
    this.target = target;

    target.mWellcomeBottom = Utils.findRequiredViewAsType(source, R.id.wellcome_bottom, "field 'mWellcomeBottom'", ImageView.class);
    target.mAdFramelayout = Utils.findRequiredViewAsType(source, R.id.ad_framelayout, "field 'mAdFramelayout'", FrameLayout.class);
    target.mWellcomeImg = Utils.findRequiredViewAsType(source, R.id.wellcome_img, "field 'mWellcomeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWellcomeBottom = null;
    target.mAdFramelayout = null;
    target.mWellcomeImg = null;
  }
}
