/*
 * Connects LiveTestPreviewActivity to its layout. Four head images are stored in fields and made
 * clickable, three more ids are clickable without a field, and four background images are gathered
 * into the headBgs list. Every click goes through a debouncing listener to the activity's single
 * onClick. unbind releases the fields and listeners once.
 */
package com.zenratix.kksocialsecurity.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

/**
 * Binds LiveTestPreviewActivity's views and routes the clicks of the listed ids to onClick; unbind() clears them.
 */
public class LiveTestPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; after that a second unbind throws.
   */
  private LiveTestPreviewActivity target;

  /**
   * These seven views are kept only so unbind can take their listeners off.
   */
  private View head01View;
  private View head02View;
  private View head03View;
  private View head04View;
  private View aboutReturnView;
  private View startVerifyView;
  private View againVerifyView;

  /**
   * The decor view is the search root, so the layout must be in place before this constructor is
   * called.
   */
  public LiveTestPreviewActivity_ViewBinding(LiveTestPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveTestPreviewActivity_ViewBinding(final LiveTestPreviewActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the failure raised when the id is missing, or by castView
    // when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.head_01, "field 'head01' and method 'onClick'");
    target.head01 = Utils.castView(view, R.id.head_01, "field 'head01'", ImageView.class);
    head01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_02, "field 'head02' and method 'onClick'");
    target.head02 = Utils.castView(view, R.id.head_02, "field 'head02'", ImageView.class);
    head02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_03, "field 'head03' and method 'onClick'");
    target.head03 = Utils.castView(view, R.id.head_03, "field 'head03'", ImageView.class);
    head03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_04, "field 'head04' and method 'onClick'");
    target.head04 = Utils.castView(view, R.id.head_04, "field 'head04'", ImageView.class);
    head04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three ids are click sources only, with no field in the activity. All seven clicks
    // arrive at the same onClick with the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_verify, "method 'onClick'");
    startVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.again_verify, "method 'onClick'");
    againVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each background lookup is required, so a missing id fails before the list is built. The
    // filtering step then has no nulls to drop, and the list holds all four in the order 01 to 04.
    target.headBgs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.head_bg_01, "field 'headBgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head_bg_02, "field 'headBgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head_bg_03, "field 'headBgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head_bg_04, "field 'headBgs'", ImageView.class));
  }

  @Override
  public void unbind() {
    LiveTestPreviewActivity target = this.target;
    // Checked before this.target is cleared, so calling unbind twice throws rather than touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head01 = null;
    target.head02 = null;
    target.head03 = null;
    target.head04 = null;
    target.headBgs = null;

    // Taking each listener off drops its hold on the activity before the view reference is nulled.
    head01View.setOnClickListener(null);
    head01View = null;
    head02View.setOnClickListener(null);
    head02View = null;
    head03View.setOnClickListener(null);
    head03View = null;
    head04View.setOnClickListener(null);
    head04View = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    startVerifyView.setOnClickListener(null);
    startVerifyView = null;
    againVerifyView.setOnClickListener(null);
    againVerifyView = null;
  }
}
