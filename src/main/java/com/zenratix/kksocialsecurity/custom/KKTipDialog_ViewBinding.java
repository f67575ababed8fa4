/*
 * Binds a KKTipDialog. The content text and divider image are stored as plain fields. The cancel
 * and sure text views are stored and also given debouncing listeners that call onViewClicked with
 * the tapped view. Because lookup happens here, KKTipDialog.initView can read these fields only
 * after binding. unbind nulls all four fields and both listeners, and rejects a second call.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class KKTipDialog_ViewBinding implements Unbinder {
  private KKTipDialog target;

  private View kkCancleView;
  private View kkSureView;

  public KKTipDialog_ViewBinding(KKTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public KKTipDialog_ViewBinding(final KKTipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.mKkContentDialog = Utils.findRequiredViewAsType(source, R.id.kk_content_dialog, "field 'mKkContentDialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kk_cancle, "field 'mKkCancle' and method 'onViewClicked'");
    target.mKkCancle = Utils.castView(view, R.id.kk_cancle, "field 'mKkCancle'", TextView.class);
    kkCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider only gets a field, since initView toggles its visibility and it takes no clicks.
    target.mKkLineDialog = Utils.findRequiredViewAsType(source, R.id.kk_line_dialog, "field 'mKkLineDialog'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.kk_sure, "field 'mKkSure' and method 'onViewClicked'");
    target.mKkSure = Utils.castView(view, R.id.kk_sure, "field 'mKkSure'", TextView.class);
    kkSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local reference keeps the dialog reachable for nulling its fields after this.target is
    // cleared.
    KKTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKkContentDialog = null;
    target.mKkCancle = null;
    target.mKkLineDialog = null;
    target.mKkSure = null;

    kkCancleView.setOnClickListener(null);
    kkCancleView = null;
    kkSureView.setOnClickListener(null);
    kkSureView = null;
  }
}
