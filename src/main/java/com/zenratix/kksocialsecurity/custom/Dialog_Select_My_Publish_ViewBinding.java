/*
 * Connects the three action buttons of Dialog_Select_My_Publish to its onClick method and removes
 * that link again. The one-argument constructor searches the dialog window's decor view, and the
 * two-argument one accepts any root. It looks up each id with findRequiredView, which throws if
 * the view is missing, and installs a listener that forwards the clicked view. unbind may run only
 * once.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Select_My_Publish_ViewBinding implements Unbinder {
  private Dialog_Select_My_Publish target;

  private View photoAlbumView;

  private View takePhotoView;

  private View cancelSelectHeadView;

  public Dialog_Select_My_Publish_ViewBinding(Dialog_Select_My_Publish target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Select_My_Publish_ViewBinding(final Dialog_Select_My_Publish target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.photo_album, "method 'onClick'");
    photoAlbumView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo, "method 'onClick'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_select_head, "method 'onClick'");
    cancelSelectHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws. Clearing each listener stops the views from holding a path back to the
    // dialog.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    photoAlbumView.setOnClickListener(null);
    photoAlbumView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    cancelSelectHeadView.setOnClickListener(null);
    cancelSelectHeadView = null;
  }
}
