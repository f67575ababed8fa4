/*
 * Binds an IdPhotoDialog's views. The camera and album text views are stored into the dialog's
 * fields. They and the cancel view get debouncing click listeners that call onViewClicked with the
 * tapped view. viewXian is stored but gets no listener. unbind clears the fields and listeners,
 * and throws if called twice.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class IdPhotoDialog_ViewBinding implements Unbinder {
  private IdPhotoDialog target;

  private View idPhotoCameraView;
  private View cartoonAlbumView;
  private View cancelView;

  public IdPhotoDialog_ViewBinding(IdPhotoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdPhotoDialog_ViewBinding(final IdPhotoDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and the description string names both
    // uses for the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.id_photo_camera, "field 'idPhotoCamera' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.idPhotoCamera = Utils.castView(view, R.id.id_photo_camera, "field 'idPhotoCamera'", TextView.class);
    idPhotoCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewXian = Utils.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
    view = Utils.findRequiredView(source, R.id.cartoon_album, "field 'cartoonAlbum' and method 'onViewClicked'");
    target.cartoonAlbum = Utils.castView(view, R.id.cartoon_album, "field 'cartoonAlbum'", TextView.class);
    cartoonAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel has no field on the dialog, so only the listener's view reference is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The dialog fields are nulled through this local copy after this.target is cleared.
    IdPhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idPhotoCamera = null;
    target.viewXian = null;
    target.cartoonAlbum = null;

    // Removing the listeners stops them from forwarding clicks to the dialog after unbinding.
    idPhotoCameraView.setOnClickListener(null);
    idPhotoCameraView = null;
    cartoonAlbumView.setOnClickListener(null);
    cartoonAlbumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
