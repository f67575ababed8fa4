/*
 * Connects RealNameUpInfoNewActivity's annotated fields to views in a layout, in the style
 * generated by ButterKnife. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it to the activity. The clickable views are also kept in fields and
 * given a debouncing listener that forwards to onBindClick. unbind reverses all of this: it clears
 * the activity's view fields and detaches those listeners. It can run only once.
 */
package com.zenratix.kksocialsecurity.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class RealNameUpInfoNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private RealNameUpInfoNewActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener later.
   */
  private View view2131296274;

  private View view2131297056;

  private View view2131299251;

  private View view2131299246;

  private View view2131299250;

  private View view2131299274;

  /**
   * With only an activity given, lookups search the window's decor view, which covers the whole
   * content layout.
   */
  public RealNameUpInfoNewActivity_ViewBinding(RealNameUpInfoNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameUpInfoNewActivity_ViewBinding(final RealNameUpInfoNewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onBindClick'");
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    view2131296274 = view;
    // The debouncing listener forwards the click to onBindClick, which then decides by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'mEdit' and method 'onBindClick'");
    target.mEdit = Utils.castView(view, R.id.edit, "field 'mEdit'", TextView.class);
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views that are not clickable are looked up and cast in one call, with no listener and no
    // saved reference.
    target.mImage01 = Utils.findRequiredViewAsType(source, R.id.image01, "field 'mImage01'", ImageView.class);
    target.mFrontText = Utils.findRequiredViewAsType(source, R.id.front_text, "field 'mFrontText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_front, "field 'mNewFront' and method 'onBindClick'");
    target.mNewFront = Utils.castView(view, R.id.new_front, "field 'mNewFront'", ImageView.class);
    view2131299251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_back, "field 'mNewBack' and method 'onBindClick'");
    target.mNewBack = Utils.castView(view, R.id.new_back, "field 'mNewBack'", ImageView.class);
    view2131299246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mNewName = Utils.findRequiredViewAsType(source, R.id.new_name, "field 'mNewName'", TextView.class);
    target.mNewId = Utils.findRequiredViewAsType(source, R.id.new_id, "field 'mNewId'", TextView.class);
    target.mNewAddress = Utils.findRequiredViewAsType(source, R.id.new_address, "field 'mNewAddress'", TextView.class);
    target.mNewPeriod = Utils.findRequiredViewAsType(source, R.id.new_period, "field 'mNewPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_zhiye, "field 'mNewZhiye' and method 'onBindClick'");
    target.mNewZhiye = Utils.castView(view, R.id.new_zhiye, "field 'mNewZhiye'", TextView.class);
    view2131299274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The submit button is bound the same way and forwards to the same onBindClick handler.
    view = Utils.findRequiredView(source, R.id.new_button, "field 'mNewButton' and method 'onBindClick'");
    target.mNewButton = Utils.castView(view, R.id.new_button, "field 'mNewButton'", Button.class);
    view2131299250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and then cleared before any other work, so a second call finds null and
    // throws.
    RealNameUpInfoNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutReturn = null;
    target.mEdit = null;
    target.mImage01 = null;
    target.mFrontText = null;
    target.mNewFront = null;
    target.mBackText = null;
    target.mNewBack = null;
    target.mNewName = null;
    target.mNewId = null;
    target.mNewAddress = null;
    target.mNewPeriod = null;
    target.mNewZhiye = null;
    target.mNewButton = null;

    // Removing each listener drops the reference from the view back to the activity through the
    // anonymous class.
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131299251.setOnClickListener(null);
    view2131299251 = null;
    view2131299246.setOnClickListener(null);
    view2131299246 = null;
    view2131299250.setOnClickListener(null);
    view2131299250 = null;
    view2131299274.setOnClickListener(null);
    view2131299274 = null;
  }
}
