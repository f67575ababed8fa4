/*
 * Connects a fragment's widgets to its fields by looking each one up in an inflated view tree, and
 * releases them again later. The constructor resolves each resource ID against the given root
 * view, checks the widget's type and stores it on the fragment. unbind later sets the same fields
 * back to null and drops the fragment reference. The two methods share the target field, the only
 * state here, and the order is fixed: construct once with an inflated root, then unbind at most
 * once.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class LifeNewFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same fragment; it is null after unbind, which is how a repeated
   * call is detected.
   */
  private LifeNewFragment target;

  /**
   * source must be a root that contains every ID listed below. If an ID is absent or the view
   * found has a different class, findRequiredViewAsType throws, so construction stops with an
   * exception rather than leaving that field null. The quoted "field '...'" text only names the
   * field in that error.
   */
  public LifeNewFragment_ViewBinding(LifeNewFragment target, View source) {
    this.target = target;

    // Each lookup reads only source and writes one field. Adding a field means adding a line here
    // and a matching null assignment in unbind.
    target.fragmentNewTopGold = Utils.findRequiredViewAsType(source, R.id.fragment_new_top_gold, "field 'fragmentNewTopGold'", ImageView.class);
    target.canUseGold = Utils.findRequiredViewAsType(source, R.id.can_use_gold, "field 'canUseGold'", TextView.class);
    target.canUseGoldLin = Utils.findRequiredViewAsType(source, R.id.can_use_gold_lin, "field 'canUseGoldLin'", LinearLayout.class);
    target.canUseGoldTip = Utils.findRequiredViewAsType(source, R.id.can_use_gold_tip, "field 'canUseGoldTip'", TextView.class);
    target.fragmentNewTopGoldRe = Utils.findRequiredViewAsType(source, R.id.fragment_new_top_gold_re, "field 'fragmentNewTopGoldRe'", RelativeLayout.class);
    target.missionImage02 = Utils.findRequiredViewAsType(source, R.id.mission_image_02, "field 'missionImage02'", ImageView.class);
    target.missionText02 = Utils.findRequiredViewAsType(source, R.id.mission_text_02, "field 'missionText02'", TextView.class);
    target.missionTitle02 = Utils.findRequiredViewAsType(source, R.id.mission_title_02, "field 'missionTitle02'", TextView.class);
    target.mission02New = Utils.findRequiredViewAsType(source, R.id.mission_02_new, "field 'mission02New'", RelativeLayout.class);
    target.missionImage01 = Utils.findRequiredViewAsType(source, R.id.mission_image_01, "field 'missionImage01'", ImageView.class);
    target.missionText01 = Utils.findRequiredViewAsType(source, R.id.mission_text_01, "field 'missionText01'", TextView.class);
    target.missionTitle01 = Utils.findRequiredViewAsType(source, R.id.mission_title_01, "field 'missionTitle01'", TextView.class);
    target.mission01New = Utils.findRequiredViewAsType(source, R.id.mission_01_new, "field 'mission01New'", RelativeLayout.class);
    target.missionImage03 = Utils.findRequiredViewAsType(source, R.id.mission_image_03, "field 'missionImage03'", ImageView.class);
    target.missionText03 = Utils.findRequiredViewAsType(source, R.id.mission_text_03, "field 'missionText03'", TextView.class);
    target.missionTitle03 = Utils.findRequiredViewAsType(source, R.id.mission_title_03, "field 'missionTitle03'", TextView.class);
    target.mission03New = Utils.findRequiredViewAsType(source, R.id.mission_03_new, "field 'mission03New'", RelativeLayout.class);
    target.missionImage04 = Utils.findRequiredViewAsType(source, R.id.mission_image_04, "field 'missionImage04'", ImageView.class);
    target.missionText04 = Utils.findRequiredViewAsType(source, R.id.mission_text_04, "field 'missionText04'", TextView.class);
    target.missionTitle04 = Utils.findRequiredViewAsType(source, R.id.mission_title_04, "field 'missionTitle04'", TextView.class);
    target.mission04New = Utils.findRequiredViewAsType(source, R.id.mission_04_new, "field 'mission04New'", RelativeLayout.class);
    // RecyclerViews are only found and stored here; no adapter or layout manager is set, so the
    // fragment has to supply those before any items show.
    target.topRecyView = Utils.findRequiredViewAsType(source, R.id.top_recy_view, "field 'topRecyView'", RecyclerView.class);
    target.everyoneTip = Utils.findRequiredViewAsType(source, R.id.everyone_tip, "field 'everyoneTip'", TextView.class);
    target.everyoneImage01 = Utils.findRequiredViewAsType(source, R.id.everyone_image_01, "field 'everyoneImage01'", ImageView.class);
    target.everyoneImage02 = Utils.findRequiredViewAsType(source, R.id.everyone_image_02, "field 'everyoneImage02'", ImageView.class);
    target.everyoneRe = Utils.findRequiredViewAsType(source, R.id.everyone_re, "field 'everyoneRe'", RelativeLayout.class);
    target.newUserTip = Utils.findRequiredViewAsType(source, R.id.new_user_tip, "field 'newUserTip'", TextView.class);
    // This field's name keeps its underscore form, and the string passed along matches it so an
    // error names the real field.
    target.new_user_recy = Utils.findRequiredViewAsType(source, R.id.new_user_recy, "field 'new_user_recy'", RecyclerView.class);
    target.newUserRe = Utils.findRequiredViewAsType(source, R.id.new_user_re, "field 'newUserRe'", RelativeLayout.class);
    target.everydayTip = Utils.findRequiredViewAsType(source, R.id.everyday_tip, "field 'everydayTip'", TextView.class);
    target.bottomRecyView = Utils.findRequiredViewAsType(source, R.id.bottom_recy_view, "field 'bottomRecyView'", RecyclerView.class);
    target.everydayRe = Utils.findRequiredViewAsType(source, R.id.everyday_re, "field 'everydayRe'", RelativeLayout.class);
    target.fragmentNewTop = Utils.findRequiredViewAsType(source, R.id.fragment_new_top, "field 'fragmentNewTop'", ImageView.class);
    target.taskStatus = Utils.findRequiredViewAsType(source, R.id.task_status, "field 'taskStatus'", TextView.class);
    target.newProgressBar = Utils.findRequiredViewAsType(source, R.id.new_progressBar, "field 'newProgressBar'", ProgressBar.class);
    target.taskTip = Utils.findRequiredViewAsType(source, R.id.task_tip, "field 'taskTip'", TextView.class);
    target.taskRecyView = Utils.findRequiredViewAsType(source, R.id.task_recy_view, "field 'taskRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LifeNewFragment target = this.target;
    // A second call fails here before any field is touched, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the fragment once unbinding
    // starts.
    this.target = null;

    // Nulling every widget field lets the old view tree be released while the fragment object
    // lives on. The fragment must not use these fields after this point until a new binding is
    // built.
    target.fragmentNewTopGold = null;
    target.canUseGold = null;
    target.canUseGoldLin = null;
    target.canUseGoldTip = null;
    target.fragmentNewTopGoldRe = null;
    target.missionImage02 = null;
    target.missionText02 = null;
    target.missionTitle02 = null;
    target.mission02New = null;
    target.missionImage01 = null;
    target.missionText01 = null;
    target.missionTitle01 = null;
    target.mission01New = null;
    target.missionImage03 = null;
    target.missionText03 = null;
    target.missionTitle03 = null;
    target.mission03New = null;
    target.missionImage04 = null;
    target.missionText04 = null;
    target.missionTitle04 = null;
    target.mission04New = null;
    target.topRecyView = null;
    target.everyoneTip = null;
    target.everyoneImage01 = null;
    target.everyoneImage02 = null;
    target.everyoneRe = null;
    target.newUserTip = null;
    target.new_user_recy = null;
    target.newUserRe = null;
    target.everydayTip = null;
    target.bottomRecyView = null;
    target.everydayRe = null;
    target.fragmentNewTop = null;
    target.taskStatus = null;
    target.newProgressBar = null;
    target.taskTip = null;
    // This list must cover every field assigned in the constructor, or that widget stays reachable
    // from the fragment after unbind.
    target.taskRecyView = null;
  }
}
