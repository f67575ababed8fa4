/*
 * Binds ActivityGroup's view pager, tab layout and recycler view from its layout into its fields,
 * and unbind() clears them again. Each view is required: a missing id or a view of the wrong type
 * makes the lookup throw.
 */
package com.zenratix.kksocialsecurity.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kksocialsecurity.R;

public class ActivityGroup_ViewBinding implements Unbinder {
  private ActivityGroup target;

  /**
   * With no root view given, the window's decor view is searched, so setContentView must already
   * have run.
   */
  public ActivityGroup_ViewBinding(ActivityGroup target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGroup_ViewBinding(ActivityGroup target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mGroupTab = Utils.findRequiredViewAsType(source, R.id.group_tab, "field 'mGroupTab'", TabLayout.class);
    target.group_view = Utils.findRequiredViewAsType(source, R.id.group_view, "field 'group_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityGroup target = this.target;
    // unbind() works only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mGroupTab = null;
    target.group_view = null;
  }
}
