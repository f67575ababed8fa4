/*
 * Finds KsVideoFragment's tab layout and pager by id and stores them in its fields, throwing if
 * either is missing or of the wrong class; unbind nulls both fields and throws if called twice.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kksocialsecurity.R;

public class KsVideoFragment_ViewBinding implements Unbinder {
  private KsVideoFragment target;

  public KsVideoFragment_ViewBinding(KsVideoFragment target, View source) {
    this.target = target;

    target.mNewsVideoTablayout = Utils.findRequiredViewAsType(source, R.id.news_video_tablayout, "field 'mNewsVideoTablayout'", TabLayout.class);
    target.mNewsVideoPager = Utils.findRequiredViewAsType(source, R.id.news_video_pager, "field 'mNewsVideoPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    KsVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as released, so a later unbind fails the check above.
    this.target = null;

    target.mNewsVideoTablayout = null;
    target.mNewsVideoPager = null;
  }
}
