/*
 * Finds the gold mission screen's views under a root view and stores eleven of them in
 * Gold_MissionActivity's fields. Click handling is set up on six views, and every tap goes to the
 * same onViewClicked. Two of those six are also activity fields; the other four are found only to
 * attach a listener and are kept here alone. unbind clears the fields and then detaches all six
 * listeners through the references this object holds. Calling it twice throws.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

/**
 * Binds Gold_MissionActivity's fields and handlers to the views under `source`.
 */
public class Gold_MissionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the binding has already been released.
   */
  private Gold_MissionActivity target;

  /**
   * This field and the five after it are the six views with listeners. Four of them are not stored
   * anywhere on the activity, so these fields are the only way unbind can reach them.
   */
  private View viewMoreMissionView;

  private View viewGoldCenterRule;

  private View viewCardReturn;

  private View viewGoldDetail;

  private View viewMoreGood;

  private View viewGoldCenterRank;

  public Gold_MissionActivity_ViewBinding(Gold_MissionActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Gold_MissionActivity_ViewBinding(final Gold_MissionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view has the wrong type.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mSignView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'mSignView'", RecyclerView.class);
    target.mMissionView = Utils.findRequiredViewAsType(source, R.id.mission_view, "field 'mMissionView'", RecyclerView.class);
    target.mGoodView = Utils.findRequiredViewAsType(source, R.id.good_view, "field 'mGoodView'", RecyclerView.class);
    target.mCanUseGold = Utils.findRequiredViewAsType(source, R.id.can_use_gold, "field 'mCanUseGold'", TextView.class);
    target.gold_center_expire = Utils.findRequiredViewAsType(source, R.id.gold_center_expire, "field 'gold_center_expire'", TextView.class);
    // Bound as both a field and a click target. castView checks the type for the field, and the
    // untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.more_mission_view, "field 'more_mission_view'");
    target.more_mission_view = Utils.castView(view, R.id.more_mission_view, "field 'more_mission_view'", TextView.class);
    viewMoreMissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSignBView = Utils.findRequiredViewAsType(source, R.id.sign_b_view, "field 'mSignBView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gold_center_rule, "field 'gold_center_rule'");
    target.gold_center_rule = Utils.castView(view, R.id.gold_center_rule, "field 'gold_center_rule'", TextView.class);
    viewGoldCenterRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sign_top_text = Utils.findRequiredViewAsType(source, R.id.sign_top_text, "field 'sign_top_text'", TextView.class);
    // The switch is only stored; no listener is attached here.
    target.gold_center_switch = Utils.findRequiredViewAsType(source, R.id.gold_center_switch, "field 'gold_center_switch'", Switch.class);
    // The "method" description marks a click-only binding. The view is never cast or handed to the
    // activity; onViewClicked receives it as v when tapped.
    view = Utils.findRequiredView(source, R.id.card_return, "method 'onViewClicked'");
    viewCardReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_detail, "method 'onViewClicked'");
    viewGoldDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_good, "method 'onViewClicked'");
    viewMoreGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_center_rank, "method 'onViewClicked'");
    viewGoldCenterRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Gold_MissionActivity target = this.target;
    // A repeated unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eleven activity fields the constructor set. The four click-only views have no
    // activity field to clear.
    target.mTitleName = null;
    target.mSignView = null;
    target.mMissionView = null;
    target.mGoodView = null;
    target.mCanUseGold = null;
    target.gold_center_expire = null;
    target.more_mission_view = null;
    target.mSignBView = null;
    target.gold_center_rule = null;
    target.sign_top_text = null;
    target.gold_center_switch = null;

    // Each listener captures the activity. Removing all six before dropping the references stops
    // the views from keeping it reachable.
    viewMoreMissionView.setOnClickListener(null);
    viewMoreMissionView = null;
    viewGoldCenterRule.setOnClickListener(null);
    viewGoldCenterRule = null;
    viewCardReturn.setOnClickListener(null);
    viewCardReturn = null;
    viewGoldDetail.setOnClickListener(null);
    viewGoldDetail = null;
    viewMoreGood.setOnClickListener(null);
    viewMoreGood = null;
    viewGoldCenterRank.setOnClickListener(null);
    viewGoldCenterRank = null;
  }
}
