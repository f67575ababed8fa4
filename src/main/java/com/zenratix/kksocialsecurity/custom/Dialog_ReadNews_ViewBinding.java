/*
 * Connects a Dialog_ReadNews to its views: it fills the score field and routes clicks on the
 * exit_account_dialog view to the dialog's onClick, and unbind undoes both. The one-argument
 * constructor looks the views up under the window's decor view.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_ReadNews_ViewBinding implements Unbinder {
  private Dialog_ReadNews target;

  private View exitAccountDialog;

  public Dialog_ReadNews_ViewBinding(Dialog_ReadNews target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_ReadNews_ViewBinding(final Dialog_ReadNews target, View source) {
    this.target = target;

    View view;
    // Both lookups are required: a missing view makes binding throw, with the quoted text naming
    // the member that needed it.
    target.mReadnewsScore = Utils.findRequiredViewAsType(source, R.id.readnews_score, "field 'mReadnewsScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit_account_dialog, "method 'onClick'");
    exitAccountDialog = view;
    // DebouncingOnClickListener filters out clicks that come in quick succession, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_ReadNews target = this.target;
    // A second unbind throws, because the first call clears target; removing the click listener
    // stops the view from calling into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReadnewsScore = null;

    exitAccountDialog.setOnClickListener(null);
    exitAccountDialog = null;
  }
}
