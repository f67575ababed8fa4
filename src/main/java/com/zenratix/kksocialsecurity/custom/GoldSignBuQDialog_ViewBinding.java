/*
 * Connects a GoldSignBuQDialog's layout views to its onClick method. The constructor looks up both
 * buttons and sets debouncing listeners that forward the clicked view, and unbind detaches them.
 * The one-argument constructor searches the dialog window's decor view, so the content view must
 * already be set.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class GoldSignBuQDialog_ViewBinding implements Unbinder {
  private GoldSignBuQDialog target;

  private View goldSignBuqianView;
  private View goldMissionSignExchangeView;

  public GoldSignBuQDialog_ViewBinding(GoldSignBuQDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoldSignBuQDialog_ViewBinding(final GoldSignBuQDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.gold_sign_buqian, "method 'onClick'");
    goldSignBuqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_mission_sign_exchange, "method 'onClick'");
    goldMissionSignExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the anonymous classes' hold on the dialog.
    goldSignBuqianView.setOnClickListener(null);
    goldSignBuqianView = null;
    goldMissionSignExchangeView.setOnClickListener(null);
    goldMissionSignExchangeView = null;
  }
}
