/*
 * Connects Civil_Success's annotated fields and its click method to views found under a root view.
 * The constructor looks up each required view by id; ButterKnife throws if a view is missing or
 * has a different type. It stores each view in the activity's fields and attaches debounced click
 * listeners to the return text and the home button, both of which forward to onViewClicked. unbind
 * undoes this once: it clears the fields and both listeners, and it throws if called a second
 * time.
 */
package com.zenratix.kksocialsecurity.civil;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Civil_Success_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private Civil_Success target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View civilSuccessReturnView;

  private View homePageView;

  public Civil_Success_ViewBinding(Civil_Success target) {
    // The window's decor view is used as the root, so the content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public Civil_Success_ViewBinding(final Civil_Success target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.civil_success_return, "field 'civilSuccessReturn' and method 'onViewClicked'");
    target.civilSuccessReturn = Utils.castView(view, R.id.civil_success_return, "field 'civilSuccessReturn'", TextView.class);
    civilSuccessReturnView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another. The view itself
    // is passed on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civilSuccessLayout = Utils.findRequiredViewAsType(source, R.id.civil_success_layout, "field 'civilSuccessLayout'", RelativeLayout.class);
    target.shebaojv02 = Utils.findRequiredViewAsType(source, R.id.shebaojv02, "field 'shebaojv02'", TextView.class);
    target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgSuccess'", ImageView.class);
    target.img02 = Utils.findRequiredViewAsType(source, R.id.img_02, "field 'img02'", ImageView.class);
    target.img01 = Utils.findRequiredViewAsType(source, R.id.img_01, "field 'img01'", ImageView.class);
    target.imgLayout2 = Utils.findRequiredViewAsType(source, R.id.img_layout2, "field 'imgLayout2'", LinearLayout.class);
    target.successTime = Utils.findRequiredViewAsType(source, R.id.success_time, "field 'successTime'", TextView.class);
    target.txt01 = Utils.findRequiredViewAsType(source, R.id.txt01, "field 'txt01'", LinearLayout.class);
    target.successAddress = Utils.findRequiredViewAsType(source, R.id.success_address, "field 'successAddress'", TextView.class);
    target.txt02 = Utils.findRequiredViewAsType(source, R.id.txt02, "field 'txt02'", LinearLayout.class);
    target.successImgBg = Utils.findRequiredViewAsType(source, R.id.success_img_bg, "field 'successImgBg'", RelativeLayout.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", RelativeLayout.class);
    target.verifySuccess = Utils.findRequiredViewAsType(source, R.id.verify_success, "field 'verifySuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_page, "field 'homePage' and method 'onViewClicked'");
    target.homePage = Utils.castView(view, R.id.home_page, "field 'homePage'", Button.class);
    homePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Civil_Success target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled, so
    // a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civilSuccessReturn = null;
    target.civilSuccessLayout = null;
    target.shebaojv02 = null;
    target.imgSuccess = null;
    target.img02 = null;
    target.img01 = null;
    target.imgLayout2 = null;
    target.successTime = null;
    target.txt01 = null;
    target.successAddress = null;
    target.txt02 = null;
    target.successImgBg = null;
    target.imgLayout = null;
    target.verifySuccess = null;
    target.homePage = null;

    // The listeners are removed so these views no longer hold a reference that leads back to the
    // activity.
    civilSuccessReturnView.setOnClickListener(null);
    civilSuccessReturnView = null;
    homePageView.setOnClickListener(null);
    homePageView = null;
  }
}
