/*
 * Attaches the WebView with id dialog_webview to Dialog_Show_H5's mDialogWebview field, and unbind
 * detaches it again. The one-argument constructor searches the dialog window's decor view, so the
 * layout must already be set. unbind may run only once, because a second call throws.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Show_H5_ViewBinding implements Unbinder {
  private Dialog_Show_H5 target;

  public Dialog_Show_H5_ViewBinding(Dialog_Show_H5 target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Show_H5_ViewBinding(Dialog_Show_H5 target, View source) {
    this.target = target;

    target.mDialogWebview = Utils.findRequiredViewAsType(source, R.id.dialog_webview, "field 'mDialogWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    Dialog_Show_H5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogWebview = null;
  }
}
