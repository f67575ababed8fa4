/*
 * Connects HomeNewFragment to its layout: each view is found by id in source and written into a
 * fragment field, and two views also get debounced click listeners that call the fragment's
 * onClick. Lookups go through Butter Knife's Utils helpers, which throw when an id is missing or
 * the view is not the expected class. The two clickable views are kept here because unbind needs
 * them to remove their listeners. unbind undoes everything once; a repeat call throws because
 * target has been cleared.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.DragView;

public class HomeNewFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; nulled by unbind, which is how a second unbind is detected.
   */
  private HomeNewFragment target;

  /**
   * Retained so unbind can detach the listener added in the constructor.
   */
  private View viewHomeWeatherAddress;

  private View viewHomeTopKefu;

  /**
   * The shared view local is overwritten by each findRequiredView, so each clickable view is
   * stored and wired before the next lookup.
   */
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view class throws here with the field name, rather than leaving
    // the field null.
    target.home_refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'home_refreshLayout'", TwinklingRefreshLayout.class);
    target.home_scroll = Utils.findRequiredViewAsType(source, R.id.home_scroll, "field 'home_scroll'", NestedScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.weibao_pager, "field 'mViewPager'", ViewPager.class);
    target.mFirstNews = Utils.findRequiredViewAsType(source, R.id.news_one_flipper, "field 'mFirstNews'", TextView.class);
    target.mSoncendNews = Utils.findRequiredViewAsType(source, R.id.news_two_flipper, "field 'mSoncendNews'", TextView.class);
    target.mNewsRe = Utils.findRequiredViewAsType(source, R.id.news_re, "field 'mNewsRe'", LinearLayout.class);
    target.mFirstAuth = Utils.findRequiredViewAsType(source, R.id.first_auth, "field 'mFirstAuth'", TextView.class);
    target.mFirstAuthTime = Utils.findRequiredViewAsType(source, R.id.first_auth_time, "field 'mFirstAuthTime'", TextView.class);
    target.mAuthRe = Utils.findRequiredViewAsType(source, R.id.auth_re, "field 'mAuthRe'", RelativeLayout.class);
    target.mAuthNewTip = Utils.findRequiredViewAsType(source, R.id.auth_new_tip, "field 'mAuthNewTip'", TextView.class);
    target.mSoncendFlipper = Utils.findRequiredViewAsType(source, R.id.soncend_flipper, "field 'mSoncendFlipper'", ViewFlipper.class);
    target.mHomeMainView = Utils.findRequiredViewAsType(source, R.id.home_main_view, "field 'mHomeMainView'", RecyclerView.class);
    target.mHomeNewRecyview = Utils.findRequiredViewAsType(source, R.id.home_new_recyview, "field 'mHomeNewRecyview'", RecyclerView.class);
    target.mViewpagerPoint = Utils.findRequiredViewAsType(source, R.id.viewpager_point, "field 'mViewpagerPoint'", LinearLayout.class);
    // Looked up untyped because the same view serves as a typed field and as a click target;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.home_weather_address, "field 'mHomeWeatherAddress' and method 'onClick'");
    target.mHomeWeatherAddress = Utils.castView(view, R.id.home_weather_address, "field 'mHomeWeatherAddress'", TextView.class);
    viewHomeWeatherAddress = view;
    // Debouncing suppresses further clicks until the main thread re-enables them, so quick
    // repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same fragment onClick as the other clickable view; the fragment distinguishes them by
        // the view argument.
        target.onClick(v);
      }
    });
    target.mHomeWeatherTem = Utils.findRequiredViewAsType(source, R.id.home_weather_tem, "field 'mHomeWeatherTem'", TextView.class);
    target.mBottomRecyview = Utils.findRequiredViewAsType(source, R.id.bottom_recyview, "field 'mBottomRecyview'", RecyclerView.class);
    target.mNcRecyview = Utils.findRequiredViewAsType(source, R.id.nc_recyview, "field 'mNcRecyview'", RecyclerView.class);
    target.mNongCunRe = Utils.findRequiredViewAsType(source, R.id.nongcun_re, "field 'mNongCunRe'", LinearLayout.class);
    target.mSixRe = Utils.findRequiredViewAsType(source, R.id.six_re, "field 'mSixRe'", LinearLayout.class);
    target.mTextLife = Utils.findRequiredViewAsType(source, R.id.text_life, "field 'mTextLife'", TextView.class);
    target.mTextNc = Utils.findRequiredViewAsType(source, R.id.text_nc, "field 'mTextNc'", TextView.class);
    target.title_bar_image = Utils.findRequiredViewAsType(source, R.id.title_bar_image, "field 'title_bar_image'", ImageView.class);
    target.home_auth_left = Utils.findRequiredViewAsType(source, R.id.home_auth_left, "field 'home_auth_left'", ImageView.class);
    target.home_top_center = Utils.findRequiredViewAsType(source, R.id.home_top_center, "field 'home_top_center'", TextView.class);
    target.mHomeMainFloat = Utils.findRequiredViewAsType(source, R.id.home_main_float, "field 'mHomeMainFloat'", DragView.class);
    target.ad_view = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'ad_view'", FrameLayout.class);
    // Click-only binding: no fragment field is set, but the view is held in viewHomeTopKefu for
    // unbind.
    view = Utils.findRequiredView(source, R.id.home_top_kefu, "method 'onClick'");
    viewHomeTopKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy lets this.target be cleared before the fragment's fields are reset.
    HomeNewFragment target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field releases the fragment's references to the old view hierarchy.
    target.home_refreshLayout = null;
    target.home_scroll = null;
    target.mViewPager = null;
    target.mFirstNews = null;
    target.mSoncendNews = null;
    target.mNewsRe = null;
    target.mFirstAuth = null;
    target.mFirstAuthTime = null;
    target.mAuthRe = null;
    target.mAuthNewTip = null;
    target.mSoncendFlipper = null;
    target.mHomeMainView = null;
    target.mHomeNewRecyview = null;
    target.mViewpagerPoint = null;
    target.mHomeWeatherAddress = null;
    target.mHomeWeatherTem = null;
    target.mBottomRecyview = null;
    target.mNcRecyview = null;
    target.mNongCunRe = null;
    target.mSixRe = null;
    target.mTextLife = null;
    target.mTextNc = null;
    target.title_bar_image = null;
    target.home_auth_left = null;
    target.home_top_center = null;
    target.mHomeMainFloat = null;
    target.ad_view = null;

    // Listeners are removed so the views no longer hold the anonymous listeners and, through them,
    // the fragment.
    viewHomeWeatherAddress.setOnClickListener(null);
    viewHomeWeatherAddress = null;
    viewHomeTopKefu.setOnClickListener(null);
    viewHomeTopKefu = null;
  }
}
