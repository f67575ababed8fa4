/*
 * Attaches Dialog_ShowGold to its layout. It fills the two gold text views, the button and the ad
 * container, and sends clicks on the button, the close view and the exchange view to
 * onViewClicked. The lookup root defaults to the dialog window's decor view. Each required lookup
 * throws if its id is missing, and typed lookups also throw if the view has the wrong class.
 * unbind clears both the fields and the listeners.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_ShowGold_ViewBinding implements Unbinder {
  private Dialog_ShowGold target;

  private View showGoldButtonView;

  private View goldCloseView;

  private View goldMissionSignExchangeView;

  public Dialog_ShowGold_ViewBinding(Dialog_ShowGold target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_ShowGold_ViewBinding(final Dialog_ShowGold target, View source) {
    this.target = target;

    View view;
    target.mShowGoldNum = Utils.findRequiredViewAsType(source, R.id.show_gold_num, "field 'mShowGoldNum'", TextView.class);
    target.mShowGoldStyle = Utils.findRequiredViewAsType(source, R.id.show_gold_style, "field 'mShowGoldStyle'", TextView.class);
    // The gold button is both a bound field and a click source, so its view is also kept here for
    // unbind; the close and exchange views are click sources only.
    view = Utils.findRequiredView(source, R.id.show_gold_button, "field 'mShowGoldButton' and method 'onViewClicked'");
    target.mShowGoldButton = Utils.castView(view, R.id.show_gold_button, "field 'mShowGoldButton'", Button.class);
    showGoldButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mAdRe is only assigned; no click is attached to it.
    target.mAdRe = Utils.findRequiredViewAsType(source, R.id.ad_re, "field 'mAdRe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gold_close, "method 'onViewClicked'");
    goldCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_mission_sign_exchange, "method 'onViewClicked'");
    goldMissionSignExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_ShowGold target = this.target;
    // A second unbind throws. The local copy lets the dialog's fields be nulled after this.target
    // has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowGoldNum = null;
    target.mShowGoldStyle = null;
    target.mShowGoldButton = null;
    target.mAdRe = null;

    showGoldButtonView.setOnClickListener(null);
    showGoldButtonView = null;
    goldCloseView.setOnClickListener(null);
    goldCloseView = null;
    goldMissionSignExchangeView.setOnClickListener(null);
    goldMissionSignExchangeView = null;
  }
}
