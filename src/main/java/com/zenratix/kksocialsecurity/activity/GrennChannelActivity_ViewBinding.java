/*
 * Connects GrennChannelActivity to its layout. The constructor looks up each id under the source
 * view and stores it in the activity's field. For six of them it also installs a debouncing
 * listener that forwards to the activity's onClick. unbind undoes this once: it clears the
 * activity's fields, then detaches and forgets the six clickable views.
 */
package com.zenratix.kksocialsecurity.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

/**
 * Binds GrennChannelActivity's views and routes the clicks of the listed ids to onClick; unbind() clears them.
 */
public class GrennChannelActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected and rejected.
   */
  private GrennChannelActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners. titlebar_name and
   * channel_lin get no listener, so they need no copy.
   */
  private View aboutReturnView;
  private View lvImg01View;
  private View lvImg02View;
  private View lvButtonUpView;
  private View helpView;
  private View kefuTextView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public GrennChannelActivity_ViewBinding(GrennChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrennChannelActivity_ViewBinding(final GrennChannelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onClick'");
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    aboutReturnView = view;
    // The debouncing listener ignores clicks that come in quick succession after one it has just
    // passed on, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'mHelp' and method 'onClick'");
    target.mHelp = Utils.castView(view, R.id.help, "field 'mHelp'", TextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so unbind only has to clear the field.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_img_01, "field 'mLvImg01' and method 'onClick'");
    target.mLvImg01 = Utils.castView(view, R.id.lv_img_01, "field 'mLvImg01'", ImageView.class);
    lvImg01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_img_02, "field 'mLvImg02' and method 'onClick'");
    target.mLvImg02 = Utils.castView(view, R.id.lv_img_02, "field 'mLvImg02'", ImageView.class);
    lvImg02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_button_up, "field 'mLvButtonUp' and method 'onClick'");
    target.mLvButtonUp = Utils.castView(view, R.id.lv_button_up, "field 'mLvButtonUp'", Button.class);
    lvButtonUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mChannelLin = Utils.findRequiredViewAsType(source, R.id.channel_lin, "field 'mChannelLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.kefu_text, "field 'mKefuText' and method 'onClick'");
    target.mKefuText = Utils.castView(view, R.id.kefu_text, "field 'mKefuText'", TextView.class);
    kefuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GrennChannelActivity target = this.target;
    // this.target is nulled before anything else is cleared, so a second call throws here instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutReturn = null;
    target.mHelp = null;
    target.mTitlebarName = null;
    target.mLvImg01 = null;
    target.mLvImg02 = null;
    target.mLvButtonUp = null;
    target.mChannelLin = null;
    target.mKefuText = null;

    // Detaching each listener drops the listener's hold on the activity before the stored view
    // reference is released.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    lvImg01View.setOnClickListener(null);
    lvImg01View = null;
    lvImg02View.setOnClickListener(null);
    lvImg02View = null;
    lvButtonUpView.setOnClickListener(null);
    lvButtonUpView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    kefuTextView.setOnClickListener(null);
    kefuTextView = null;
  }
}
