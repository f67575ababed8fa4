/*
 * Wires the two buttons of Dialog_Success_Top, notice_check and notice_re, to its onClick through
 * debouncing listeners. It keeps the views so that unbind can remove those listeners. Lookups go
 * through the window's decor view and throw if either id is missing from the layout.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Success_Top_ViewBinding implements Unbinder {
  private Dialog_Success_Top target;

  private View noticeCheckView;

  private View noticeReView;

  public Dialog_Success_Top_ViewBinding(Dialog_Success_Top target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Success_Top_ViewBinding(final Dialog_Success_Top target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.notice_check, "method 'onClick'");
    noticeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_re, "method 'onClick'");
    noticeReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works once: it drops the target first, so a second call throws. It then detaches both
    // listeners so that the views no longer call back into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    noticeCheckView.setOnClickListener(null);
    noticeCheckView = null;
    noticeReView.setOnClickListener(null);
    noticeReView = null;
  }
}
