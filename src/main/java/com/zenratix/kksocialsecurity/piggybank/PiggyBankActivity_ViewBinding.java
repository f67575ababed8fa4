/*
 * Connects PiggyBankActivity's annotated view fields and its onViewClicked handler to the views of
 * an inflated layout, and undoes that in unbind. Each lookup throws if the id is missing, naming
 * the field. Each clickable button is also kept here so its listener can be removed later.
 */
package com.zenratix.kksocialsecurity.piggybank;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class PiggyBankActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PiggyBankActivity target;

  private View mProdunctsSecondView;
  private View mMineProdunctsView;
  private View mProdunctsFirstView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must have run before
   * binding, as onCreate does before ButterKnife.bind.
   */
  public PiggyBankActivity_ViewBinding(PiggyBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PiggyBankActivity_ViewBinding(final PiggyBankActivity target, View source) {
    this.target = target;

    target.piggybankContainer = Utils.findRequiredViewAsType(source, R.id.piggybank_container, "field 'piggybankContainer'", CustomViewPager.class);
    View view;
    // All three radio buttons get the same kind of debounced listener, which forwards every click
    // to onViewClicked; that method switches on the view id.
    view = Utils.findRequiredView(source, R.id.produncts_second, "field 'mProdunctsSecond' and method 'onViewClicked'");
    target.mProdunctsSecond = Utils.castView(view, R.id.produncts_second, "field 'mProdunctsSecond'", RadioButton.class);
    mProdunctsSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_produncts, "field 'mMineProduncts' and method 'onViewClicked'");
    target.mMineProduncts = Utils.castView(view, R.id.mine_produncts, "field 'mMineProduncts'", RadioButton.class);
    mMineProdunctsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.produncts_first, "field 'mProdunctsFirst' and method 'onViewClicked'");
    target.mProdunctsFirst = Utils.castView(view, R.id.produncts_first, "field 'mProdunctsFirst'", RadioButton.class);
    mProdunctsFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.bankBar = Utils.findRequiredViewAsType(source, R.id.bank_bar, "field 'bankBar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PiggyBankActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.piggybankContainer = null;
    target.mProdunctsSecond = null;
    target.mMineProduncts = null;
    target.mProdunctsFirst = null;
    target.mRadioGroup = null;
    target.bankBar = null;

    // Listeners are removed so the views no longer reach the activity through the forwarding
    // listeners.
    mProdunctsSecondView.setOnClickListener(null);
    mProdunctsSecondView = null;
    mMineProdunctsView.setOnClickListener(null);
    mMineProdunctsView = null;
    mProdunctsFirstView.setOnClickListener(null);
    mProdunctsFirstView = null;
  }
}
