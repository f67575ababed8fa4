/*
 * Binds ProdunctsFragment's views by id in the constructor and releases them in unbind. Each
 * lookup is required: a missing view, or one of another type, fails with the quoted field name in
 * the message. The banner view is both a field and a click source, and its debounced listener
 * forwards to target.onViewClicked. The binding keeps the target and the banner view so that
 * unbind can null every bound field and detach that listener; a second unbind finds target null
 * and throws.
 */
package com.zenratix.kksocialsecurity.piggybank.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class ProdunctsFragment_ViewBinding implements Unbinder {
  private ProdunctsFragment target;

  /**
   * Kept only so unbind can remove the click listener from it.
   */
  private View viewProductsBanner;

  public ProdunctsFragment_ViewBinding(final ProdunctsFragment target, View source) {
    this.target = target;

    View view;
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.vfImg = Utils.findRequiredViewAsType(source, R.id.vf_img, "field 'vfImg'", ImageView.class);
    target.vfMsg = Utils.findRequiredViewAsType(source, R.id.vf_msg, "field 'vfMsg'", RelativeLayout.class);
    // Looked up untyped first because the same view becomes both the banner field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.products_banner, "field 'productsBanner' and method 'onViewClicked'");
    target.productsBanner = Utils.castView(view, R.id.products_banner, "field 'productsBanner'", ViewPager.class);
    viewProductsBanner = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.peoductsRv = Utils.findRequiredViewAsType(source, R.id.peoducts_rv, "field 'peoductsRv'", RecyclerView.class);
    target.mPeoductsBicai = Utils.findRequiredViewAsType(source, R.id.peoducts_bicai, "field 'mPeoductsBicai'", RecyclerView.class);
    target.mJdRe = Utils.findRequiredViewAsType(source, R.id.jd_re, "field 'mJdRe'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProdunctsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.vf = null;
    target.vfImg = null;
    target.vfMsg = null;
    target.productsBanner = null;
    target.peoductsRv = null;
    target.mPeoductsBicai = null;
    target.mJdRe = null;

    viewProductsBanner.setOnClickListener(null);
    viewProductsBanner = null;
  }
}
