/*
 * Binds the message text of a Dialog_NewVersion and sends clicks on its two buttons to
 * onViewClicked, which switches on the view id. The button views are kept only for unbind. unbind
 * clears the field and the listeners once and throws if it is called again.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_NewVersion_ViewBinding implements Unbinder {
  private Dialog_NewVersion target;

  private View viewCancelDownload;

  private View viewDownload;

  public Dialog_NewVersion_ViewBinding(Dialog_NewVersion target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_NewVersion_ViewBinding(final Dialog_NewVersion target, View source) {
    this.target = target;

    View view;
    // The message view only gets a field, no listener, so it is found and cast in one call.
    target.mNewVersionMsg = Utils.findRequiredViewAsType(source, R.id.new_version_msg, "field 'mNewVersionMsg'", TextView.class);
    // The cancel button has no field on the target; the binding keeps it just to detach the
    // listener later.
    view = Utils.findRequiredView(source, R.id.cancle_download_new_version, "method 'onViewClicked'");
    viewCancelDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_new_version, "method 'onViewClicked'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_NewVersion target = this.target;
    // A null target means unbind already ran, so repeating it fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewVersionMsg = null;

    // Clearing the listeners releases the anonymous classes that reference the dialog.
    viewCancelDownload.setOnClickListener(null);
    viewCancelDownload = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
