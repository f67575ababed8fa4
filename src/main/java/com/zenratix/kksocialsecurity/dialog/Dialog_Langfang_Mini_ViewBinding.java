/*
 * Wires the two buttons of Dialog_Langfang_Mini, no and yes, to its onViewClicked(View), which
 * branches on the tapped view's id. The button views are held here so unbind() can remove their
 * listeners. unbind() also drops the dialog reference and throws if called a second time.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Langfang_Mini_ViewBinding implements Unbinder {
  private Dialog_Langfang_Mini target;

  private View noButton;

  private View yesButton;

  public Dialog_Langfang_Mini_ViewBinding(Dialog_Langfang_Mini target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Langfang_Mini_ViewBinding(final Dialog_Langfang_Mini target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, naming the bound method in
    // the message.
    view = Utils.findRequiredView(source, R.id.no, "method 'onViewClicked'");
    noButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes, "method 'onViewClicked'");
    yesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Langfang_Mini target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    noButton.setOnClickListener(null);
    noButton = null;
    yesButton.setOnClickListener(null);
    yesButton = null;
  }
}
