/*
 * Looks up the oil-number RecyclerView of an OilDetailNoDialog by id and stores it in the dialog's
 * field. unbind clears that field once, and a second call throws.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class OilDetailNoDialog_ViewBinding implements Unbinder {
  private OilDetailNoDialog target;

  public OilDetailNoDialog_ViewBinding(OilDetailNoDialog target) {
    // With the decor view as the root, the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OilDetailNoDialog_ViewBinding(OilDetailNoDialog target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, and names the field in the message.
    target.mDialogOilDetailNoRectview = Utils.findRequiredViewAsType(source, R.id.dialog_oil_detail_no_rectview, "field 'mDialogOilDetailNoRectview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OilDetailNoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogOilDetailNoRectview = null;
  }
}
