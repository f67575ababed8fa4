/*
 * Fills the three view fields of Dialog_sign_success and routes its close and gold-exchange
 * buttons to onViewClicked, then undoes both on unbind. The fields are assigned directly on the
 * target, so they cannot be private there. The one-argument constructor searches the dialog
 * window's decor view, and the two-argument one searches the given view.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_sign_success_ViewBinding implements Unbinder {
  private Dialog_sign_success target;

  private View viewCloseSignSuccess;

  private View viewGoldExchange;

  public Dialog_sign_success_ViewBinding(Dialog_sign_success target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_sign_success_ViewBinding(final Dialog_sign_success target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The layout must therefore provide sign_img as an ImageView and both text ids as TextViews.
    target.mSignImg = Utils.findRequiredViewAsType(source, R.id.sign_img, "field 'mSignImg'", ImageView.class);
    target.mSignTips = Utils.findRequiredViewAsType(source, R.id.sign_tips, "field 'mSignTips'", TextView.class);
    target.mSignReciveGold = Utils.findRequiredViewAsType(source, R.id.sign_recive_gold, "field 'mSignReciveGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_sign_success, "method 'onViewClicked'");
    viewCloseSignSuccess = view;
    // Both buttons share one handler, which receives the clicked view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_mission_sign_exchange, "method 'onViewClicked'");
    viewGoldExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the dialog reachable so its fields can still be cleared after
    // this.target is set to null.
    Dialog_sign_success target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any further use of these fields on the dialog throws a NullPointerException.
    target.mSignImg = null;
    target.mSignTips = null;
    target.mSignReciveGold = null;

    viewCloseSignSuccess.setOnClickListener(null);
    viewCloseSignSuccess = null;
    viewGoldExchange.setOnClickListener(null);
    viewGoldExchange = null;
  }
}
