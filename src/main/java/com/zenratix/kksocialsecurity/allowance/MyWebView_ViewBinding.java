/*
 * Binds MyWebView's annotated fields to views and its click handler to three of them. The
 * constructor looks up each required id in the source view, casts it to the field's type and
 * writes it into the activity's package-visible fields. The return, gold-progress and share views
 * get debounced listeners that all call onViewClicked. unbind nulls the fields and detaches those
 * listeners, and calling it a second time throws.
 */
package com.zenratix.kksocialsecurity.allowance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.ExtendedWebView;
import com.zenratix.kksocialsecurity.custom.NewsWebCircleView;

public class MyWebView_ViewBinding implements Unbinder {
  private MyWebView target;

  /**
   * Kept only so unbind can remove the click listener that was attached to this view.
   */
  private View newswebReturnView;

  private View goldProgressView;

  private View newsShareView;

  public MyWebView_ViewBinding(MyWebView target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView, as
    // MyWebView's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public MyWebView_ViewBinding(final MyWebView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.myweb_return, "field 'newswebReturn' and method 'onViewClicked'");
    target.newswebReturn = Utils.castView(view, R.id.myweb_return, "field 'newswebReturn'", TextView.class);
    newswebReturnView = view;
    // The debouncing listener drops a repeat click until its re-enable step runs on the main
    // thread, guarding against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newsWb = Utils.findRequiredViewAsType(source, R.id.myweb_web, "field 'newsWb'", ExtendedWebView.class);
    target.newscircle_img = Utils.findRequiredViewAsType(source, R.id.newscircle_img, "field 'newscircle_img'", ImageView.class);
    target.newscircle = Utils.findRequiredViewAsType(source, R.id.newscircle, "field 'newscircle'", NewsWebCircleView.class);
    view = Utils.findRequiredView(source, R.id.gold_progress_rl, "field 'goldProgressRl' and method 'onViewClicked'");
    target.goldProgressRl = Utils.castView(view, R.id.gold_progress_rl, "field 'goldProgressRl'", RelativeLayout.class);
    goldProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_share, "field 'newsShare' and method 'onViewClicked'");
    target.newsShare = Utils.castView(view, R.id.news_share, "field 'newsShare'", ImageView.class);
    newsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.news_progress_t, "field 'imageView'", ImageView.class);
    target.mMywebTitleName = Utils.findRequiredViewAsType(source, R.id.myweb_title_name, "field 'mMywebTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWebView target = this.target;
    // target being null means unbind already ran, and a second call fails loudly instead of
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newswebReturn = null;
    target.newsWb = null;
    target.newscircle_img = null;
    target.newscircle = null;
    target.goldProgressRl = null;
    target.newsShare = null;
    target.imageView = null;
    target.mMywebTitleName = null;

    // Detaching listeners drops their references to the activity, so the views cannot keep it
    // alive after unbinding.
    newswebReturnView.setOnClickListener(null);
    newswebReturnView = null;
    goldProgressView.setOnClickListener(null);
    goldProgressView = null;
    newsShareView.setOnClickListener(null);
    newsShareView = null;
  }
}
