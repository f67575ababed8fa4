/*
 * Binds LifeFragment's view fields and click handlers to an inflated layout, in the same form
 * Butter Knife uses. The constructor looks up each required view by id inside source, casts it to
 * the field's type and stores it on the fragment. Six of these views get a debouncing click
 * listener that forwards to target.onViewClicked and are also kept here. unbind nulls every
 * fragment field and removes those six listeners. It can run only once; a second call throws.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class LifeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it doubles as the flag showing whether unbind has
   * already run.
   */
  private LifeFragment target;

  /**
   * These six references exist only so unbind can detach the click listeners it set on them.
   */
  private View topImageClick;
  private View healthClick;
  private View goldClick;
  private View superDayClick;
  private View hotImage02Click;
  private View hotImage03Click;

  public LifeFragment_ViewBinding(final LifeFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised if the id is missing from source, so
    // every lookup here must find its view.
    view = Utils.findRequiredView(source, R.id.life_top_image, "field 'mLifeTopImage' and method 'onViewClicked'");
    target.mLifeTopImage = Utils.castView(view, R.id.life_top_image, "field 'mLifeTopImage'", ImageView.class);
    topImageClick = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding the clicked view to
    // onViewClicked, which can tell sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.mLifeStepCount = Utils.findRequiredViewAsType(source, R.id.life_step_count, "field 'mLifeStepCount'", TextView.class);
    target.mFirstRecyclerview = Utils.findRequiredViewAsType(source, R.id.first_recyclerview, "field 'mFirstRecyclerview'", RecyclerView.class);
    target.mSecondRecyclerview = Utils.findRequiredViewAsType(source, R.id.second_recyclerview, "field 'mSecondRecyclerview'", RecyclerView.class);
    target.mSplashRecyclerview = Utils.findRequiredViewAsType(source, R.id.splash_recyclerview, "field 'mSplashRecyclerview'", RecyclerView.class);
    target.mLifeProgressbar = Utils.findRequiredViewAsType(source, R.id.life_progressbar, "field 'mLifeProgressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.life_fragment_health, "field 'mLifeFragmentHealth' and method 'onViewClicked'");
    target.mLifeFragmentHealth = Utils.castView(view, R.id.life_fragment_health, "field 'mLifeFragmentHealth'", TextView.class);
    healthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.life_fragment_gold, "field 'mLifeFragmentGold' and method 'onViewClicked'");
    target.mLifeFragmentGold = Utils.castView(view, R.id.life_fragment_gold, "field 'mLifeFragmentGold'", ImageView.class);
    goldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.life_super_day, "field 'mLifeSuperDay' and method 'onViewClicked'");
    target.mLifeSuperDay = Utils.castView(view, R.id.life_super_day, "field 'mLifeSuperDay'", ImageView.class);
    superDayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLifeSuperDayRe = Utils.findRequiredViewAsType(source, R.id.life_super_day_re, "field 'mLifeSuperDayRe'", RelativeLayout.class);
    // This field is typed as a ViewPager, unlike the two hot images after it, which are ImageViews
    // with click handlers.
    target.mLifeHotImage01 = Utils.findRequiredViewAsType(source, R.id.life_hot_image_01, "field 'mLifeHotImage01'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.life_hot_image_02, "field 'mLifeHotImage02' and method 'onViewClicked'");
    target.mLifeHotImage02 = Utils.castView(view, R.id.life_hot_image_02, "field 'mLifeHotImage02'", ImageView.class);
    hotImage02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.life_hot_image_03, "field 'mLifeHotImage03' and method 'onViewClicked'");
    target.mLifeHotImage03 = Utils.castView(view, R.id.life_hot_image_03, "field 'mLifeHotImage03'", ImageView.class);
    hotImage03Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLifepagerPoint = Utils.findRequiredViewAsType(source, R.id.lifepager_point, "field 'mLifepagerPoint'", LinearLayout.class);
    target.mLifeWalkGif = Utils.findRequiredViewAsType(source, R.id.life_walk_gif, "field 'mLifeWalkGif'", ImageView.class);
    target.mNcRecyview = Utils.findRequiredViewAsType(source, R.id.nc_recyview, "field 'mNcRecyview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLifeTopImage = null;
    target.mLifeStepCount = null;
    target.mFirstRecyclerview = null;
    target.mSecondRecyclerview = null;
    target.mSplashRecyclerview = null;
    target.mLifeProgressbar = null;
    target.mLifeFragmentHealth = null;
    target.mLifeFragmentGold = null;
    target.mLifeSuperDay = null;
    target.mLifeSuperDayRe = null;
    target.mLifeHotImage01 = null;
    target.mLifeHotImage02 = null;
    target.mLifeHotImage03 = null;
    target.mLifepagerPoint = null;
    target.mLifeWalkGif = null;
    target.mNcRecyview = null;

    // Each anonymous listener captured target, so removing them stops the views from keeping the
    // fragment reachable after unbind.
    topImageClick.setOnClickListener(null);
    topImageClick = null;
    healthClick.setOnClickListener(null);
    healthClick = null;
    goldClick.setOnClickListener(null);
    goldClick = null;
    superDayClick.setOnClickListener(null);
    superDayClick = null;
    hotImage02Click.setOnClickListener(null);
    hotImage02Click = null;
    hotImage03Click.setOnClickListener(null);
    hotImage03Click = null;
  }
}
