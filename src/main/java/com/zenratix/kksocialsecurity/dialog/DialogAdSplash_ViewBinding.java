/*
 * Looks up the ad container and bottom image by id in the dialog's decor view, assigns them to the
 * dialog's fields, and nulls them again on unbind.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class DialogAdSplash_ViewBinding implements Unbinder {
  private DialogAdSplash target;

  public DialogAdSplash_ViewBinding(DialogAdSplash target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogAdSplash_ViewBinding(DialogAdSplash target, View source) {
    this.target = target;

    // Construction fails if either id is missing or its view has another type.
    target.mAdFramelayout = Utils.findRequiredViewAsType(source, R.id.ad_framelayout, "field 'mAdFramelayout'", FrameLayout.class);
    target.mWellcomeBottom = Utils.findRequiredViewAsType(source, R.id.wellcome_bottom, "field 'mWellcomeBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogAdSplash target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdFramelayout = null;
    target.mWellcomeBottom = null;
  }
}
