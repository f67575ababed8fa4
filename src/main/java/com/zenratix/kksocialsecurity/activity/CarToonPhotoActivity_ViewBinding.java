/*
 * Connects CarToonPhotoActivity's annotated fields and click handler to its layout. Eleven views
 * are looked up by id and cast to their field types. The eight clickable ones get a listener that
 * forwards to onViewClicked and are also kept in private fields. unbind() nulls the activity's
 * fields and detaches those listeners, after which the binding cannot be used again.
 */
package com.zenratix.kksocialsecurity.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class CarToonPhotoActivity_ViewBinding implements Unbinder {
  private CarToonPhotoActivity target;

  /**
   * The click targets are kept separately from the activity's fields so unbind can still remove
   * the listeners after those fields are nulled.
   */
  private View cartoonPhotoReturnClickTarget;

  private View restartTakePhotoClickTarget;

  private View cartoon1ClickTarget;

  private View cartoon2ClickTarget;

  private View cartoon3ClickTarget;

  private View cartoon4ClickTarget;

  private View cartoon5ClickTarget;

  private View saveImgTestClickTarget;

  public CarToonPhotoActivity_ViewBinding(CarToonPhotoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners can capture it. All clickable views share
   * onViewClicked, which tells them apart by view id.
   */
  public CarToonPhotoActivity_ViewBinding(final CarToonPhotoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only goes into the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.cartoon_photo_return, "field 'cartoonPhotoReturn' and method 'onViewClicked'");
    target.cartoonPhotoReturn = Utils.castView(view, R.id.cartoon_photo_return, "field 'cartoonPhotoReturn'", TextView.class);
    cartoonPhotoReturnClickTarget = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before handing the click to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // photoEditName, titlebar and cartoonPhoto are only bound, with no listener, so unbind keeps
    // no reference to them.
    target.photoEditName = Utils.findRequiredViewAsType(source, R.id.photo_edit_name, "field 'photoEditName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.restart_take_photo, "field 'restartTakePhoto' and method 'onViewClicked'");
    target.restartTakePhoto = Utils.castView(view, R.id.restart_take_photo, "field 'restartTakePhoto'", TextView.class);
    restartTakePhotoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.cartoonPhoto = Utils.findRequiredViewAsType(source, R.id.cartoon_photo, "field 'cartoonPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cartoon_1, "field 'cartoon1' and method 'onViewClicked'");
    target.cartoon1 = Utils.castView(view, R.id.cartoon_1, "field 'cartoon1'", ImageView.class);
    cartoon1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_2, "field 'cartoon2' and method 'onViewClicked'");
    target.cartoon2 = Utils.castView(view, R.id.cartoon_2, "field 'cartoon2'", ImageView.class);
    cartoon2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_3, "field 'cartoon3' and method 'onViewClicked'");
    target.cartoon3 = Utils.castView(view, R.id.cartoon_3, "field 'cartoon3'", ImageView.class);
    cartoon3ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_4, "field 'cartoon4' and method 'onViewClicked'");
    target.cartoon4 = Utils.castView(view, R.id.cartoon_4, "field 'cartoon4'", ImageView.class);
    cartoon4ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_5, "field 'cartoon5' and method 'onViewClicked'");
    target.cartoon5 = Utils.castView(view, R.id.cartoon_5, "field 'cartoon5'", ImageView.class);
    cartoon5ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_img_test, "field 'saveImgTest' and method 'onViewClicked'");
    target.saveImgTest = Utils.castView(view, R.id.save_img_test, "field 'saveImgTest'", Button.class);
    saveImgTestClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CarToonPhotoActivity target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartoonPhotoReturn = null;
    target.photoEditName = null;
    target.restartTakePhoto = null;
    target.titlebar = null;
    target.cartoonPhoto = null;
    target.cartoon1 = null;
    target.cartoon2 = null;
    target.cartoon3 = null;
    target.cartoon4 = null;
    target.cartoon5 = null;
    target.saveImgTest = null;

    // Removing each listener drops the anonymous class's reference to the activity; the field is
    // then cleared.
    cartoonPhotoReturnClickTarget.setOnClickListener(null);
    cartoonPhotoReturnClickTarget = null;
    restartTakePhotoClickTarget.setOnClickListener(null);
    restartTakePhotoClickTarget = null;
    cartoon1ClickTarget.setOnClickListener(null);
    cartoon1ClickTarget = null;
    cartoon2ClickTarget.setOnClickListener(null);
    cartoon2ClickTarget = null;
    cartoon3ClickTarget.setOnClickListener(null);
    cartoon3ClickTarget = null;
    cartoon4ClickTarget.setOnClickListener(null);
    cartoon4ClickTarget = null;
    cartoon5ClickTarget.setOnClickListener(null);
    cartoon5ClickTarget = null;
    saveImgTestClickTarget.setOnClickListener(null);
    saveImgTestClickTarget = null;
  }
}
