/*
 * Wires MineFragment's views once its layout is inflated, in ButterKnife's binding style. Each
 * required view is looked up by id in source, cast to its field type and assigned to the target.
 * Clickable views get a DebouncingOnClickListener that forwards to target.onClick. Views with
 * listeners are also kept in fields here so unbind can detach them. unbind is meant to run once:
 * afterwards the fragment's view fields are null, and a second call throws.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

/**
 * Binds MineFragment's views. Seven views send clicks to target.onClick; today_gold_re has no
 * field.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. That null is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * These fields exist only so unbind can remove each listener. The fragment keeps no reference to
   * the listeners itself.
   */
  private View accountHeadClick;
  private View accountNameClick;
  private View accountTelClick;
  private View earnGoldClick;
  private View mineGoldReClick;
  private View mineTodayGoldReClick;
  /**
   * Holds the today_gold_re view so its listener can be cleared in unbind.
   */
  private View todayGoldReClick;

  /**
   * The description string passed with each lookup goes into the error raised when a view is
   * missing or has the wrong type. A layout without one of these ids fails here, during binding.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.account_head, "field 'accountHead' and method 'onClick'");
    target.accountHead = Utils.castView(view, R.id.account_head, "field 'accountHead'", ImageView.class);
    accountHeadClick = view;
    // The debouncing listener drops a click that follows too soon after another, so rapid taps
    // reach onClick once. Every clickable view routes to the same onClick, which must tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_tel, "field 'mAccountTel' and method 'onClick'");
    target.mAccountTel = Utils.castView(view, R.id.account_tel, "field 'mAccountTel'", TextView.class);
    accountTelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_name, "field 'accountName' and method 'onClick'");
    target.accountName = Utils.castView(view, R.id.account_name, "field 'accountName'", TextView.class);
    accountNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step and need no stored reference
    // here.
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'accountLayout'", RelativeLayout.class);
    target.mMineGold = Utils.findRequiredViewAsType(source, R.id.mine_gold, "field 'mMineGold'", TextView.class);
    target.mMineTodayGold = Utils.findRequiredViewAsType(source, R.id.mine_today_gold, "field 'mMineTodayGold'", TextView.class);
    target.mMineTodayProfit = Utils.findRequiredViewAsType(source, R.id.mine_today_profit, "field 'mMineTodayProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.earn_gold, "field 'mEarnGold' and method 'onClick'");
    target.mEarnGold = Utils.castView(view, R.id.earn_gold, "field 'mEarnGold'", TextView.class);
    earnGoldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.real_name_image = Utils.findRequiredViewAsType(source, R.id.real_name_image, "field 'real_name_image'", ImageView.class);
    target.agent_head_image = Utils.findRequiredViewAsType(source, R.id.agent_head_image, "field 'agent_head_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_gold_re, "field 'mMineGoldRe' and method 'onClick'");
    target.mMineGoldRe = Utils.castView(view, R.id.mine_gold_re, "field 'mMineGoldRe'", RelativeLayout.class);
    mineGoldReClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_today_gold_re, "field 'mMineTodayGoldRe' and method 'onClick'");
    target.mMineTodayGoldRe = Utils.castView(view, R.id.mine_today_gold_re, "field 'mMineTodayGoldRe'", RelativeLayout.class);
    mineTodayGoldReClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only: the view is found but never cast or assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.today_gold_re, "method 'onClick'");
    todayGoldReClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineViewpager = Utils.findRequiredViewAsType(source, R.id.mine_viewpager, "field 'mMineViewpager'", ViewPager.class);
    target.mMineGridviewFour = Utils.findRequiredViewAsType(source, R.id.mine_gridview_four, "field 'mMineGridviewFour'", RecyclerView.class);
    target.mMineRecyclerviewBottom = Utils.findRequiredViewAsType(source, R.id.mine_recyclerview_bottom, "field 'mMineRecyclerviewBottom'", RecyclerView.class);
    target.mMobImage = Utils.findRequiredViewAsType(source, R.id.mob_image, "field 'mMobImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The target is read and then cleared, so a second unbind finds null and throws instead of
    // detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches these fields sees null.
    target.accountHead = null;
    target.mAccountTel = null;
    target.accountName = null;
    target.accountLayout = null;
    target.mMineGold = null;
    target.mMineTodayGold = null;
    target.mMineTodayProfit = null;
    target.mEarnGold = null;
    target.real_name_image = null;
    target.agent_head_image = null;
    target.mMineGoldRe = null;
    target.mMineTodayGoldRe = null;
    target.mMineViewpager = null;
    target.mMineGridviewFour = null;
    target.mMineRecyclerviewBottom = null;
    target.mMobImage = null;

    // Removing the listeners stops the views from reaching the fragment through the forwarding
    // closures.
    accountHeadClick.setOnClickListener(null);
    accountHeadClick = null;
    accountTelClick.setOnClickListener(null);
    accountTelClick = null;
    accountNameClick.setOnClickListener(null);
    accountNameClick = null;
    earnGoldClick.setOnClickListener(null);
    earnGoldClick = null;
    mineGoldReClick.setOnClickListener(null);
    mineGoldReClick = null;
    mineTodayGoldReClick.setOnClickListener(null);
    mineTodayGoldReClick = null;
    todayGoldReClick.setOnClickListener(null);
    todayGoldReClick = null;
  }
}
