/*
 * Binds UpDataActivity's progress bar, percentage text and panel fields from a root view, and
 * clears them on unbind. A missing view or a wrong type fails in the constructor. A second unbind
 * throws because target is already null.
 */
package com.zenratix.kksocialsecurity.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.LeanTextView;

public class UpDataActivity_ViewBinding implements Unbinder {
  private UpDataActivity target;

  public UpDataActivity_ViewBinding(UpDataActivity target) {
    // The default root is the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UpDataActivity_ViewBinding(UpDataActivity target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'mTextProgress'", LeanTextView.class);
    target.mUpLin = Utils.findRequiredViewAsType(source, R.id.up_lin, "field 'mUpLin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UpDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextProgress = null;
    target.mUpLin = null;
  }
}
