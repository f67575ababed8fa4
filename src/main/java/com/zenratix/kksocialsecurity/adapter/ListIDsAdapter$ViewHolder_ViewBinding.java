/*
 * Binds the row views of an ID list item to the fields of ListIDsAdapter.ViewHolder, and later
 * clears those fields. The constructor looks up each view by id in the inflated row. ButterKnife's
 * findRequired calls throw, naming the field, if a view is missing. The three progress dots, the
 * three step labels and the two connector lines are collected into lists in layout order. After
 * construction, unbind may be called once; a second call throws.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class ListIDsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here marks the bindings as already
   * released.
   */
  private ListIDsAdapter.ViewHolder target;

  public ListIDsAdapter$ViewHolder_ViewBinding(ListIDsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.defaultLine = Utils.findRequiredViewAsType(source, R.id.default_line, "field 'defaultLine'", RelativeLayout.class);
    target.idRecordLin = Utils.findRequiredViewAsType(source, R.id.id_record_lin, "field 'idRecordLin'", LinearLayout.class);
    target.this_name = Utils.findRequiredViewAsType(source, R.id.this_name, "field 'this_name'", TextView.class);
    target.this_id = Utils.findRequiredViewAsType(source, R.id.this_id, "field 'this_id'", TextView.class);
    target.this_img = Utils.findRequiredViewAsType(source, R.id.this_img, "field 'this_img'", ImageView.class);
    target.reviewTime = Utils.findRequiredViewAsType(source, R.id.text_review_time, "field 'reviewTime'", TextView.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.text_record_time, "field 'recordTime'", TextView.class);
    // The list order point_04, point_05, point_06 is the index order that ListIDsAdapter.flash
    // walks. Index 0 is the first step and index 2 the last.
    target.point_list = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.point_04, "field 'point_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.point_05, "field 'point_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.point_06, "field 'point_list'", ImageView.class));
    target.txt_list = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.txt_04, "field 'txt_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_05, "field 'txt_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_06, "field 'txt_list'", TextView.class));
    // There are only two lines against three dots and labels. flash reads this list only at
    // indexes 0 and 1.
    target.xian_list = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.xian_04, "field 'xian_list'"), 
        Utils.findRequiredView(source, R.id.xian_05, "field 'xian_list'"));
  }

  @Override
  public void unbind() {
    ListIDsAdapter.ViewHolder target = this.target;
    // Clearing target before touching the fields makes a repeated unbind fail fast instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultLine = null;
    target.idRecordLin = null;
    target.this_name = null;
    target.this_id = null;
    target.this_img = null;
    target.reviewTime = null;
    target.recordTime = null;
    target.point_list = null;
    target.txt_list = null;
    target.xian_list = null;
  }
}
