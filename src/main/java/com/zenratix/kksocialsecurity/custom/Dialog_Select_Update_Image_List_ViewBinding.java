/*
 * Connects the edit, delete and close buttons of Dialog_Select_Update_Image_List to its onClick
 * and removes that link on unbind. The lookup root defaults to the dialog window's decor view.
 * findRequiredView throws when an id is absent, so the layout must contain all three. Every
 * listener forwards the clicked view, and onClick tells the buttons apart by id.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Select_Update_Image_List_ViewBinding implements Unbinder {
  private Dialog_Select_Update_Image_List target;

  private View cancelSelectHeadView;

  private View editImageView;

  private View deleteImageView;

  public Dialog_Select_Update_Image_List_ViewBinding(Dialog_Select_Update_Image_List target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Select_Update_Image_List_ViewBinding(final Dialog_Select_Update_Image_List target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_image, "method 'onClick'");
    editImageView = view;
    // Debouncing drops a repeat click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_image, "method 'onClick'");
    deleteImageView = view;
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
    // Unbinding twice throws. Afterwards the three views hold no listener and no reference to the
    // dialog.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    editImageView.setOnClickListener(null);
    editImageView = null;
    deleteImageView.setOnClickListener(null);
    deleteImageView = null;
    cancelSelectHeadView.setOnClickListener(null);
    cancelSelectHeadView = null;
  }
}
