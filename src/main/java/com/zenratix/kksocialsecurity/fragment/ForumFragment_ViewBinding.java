/*
 * Binds and releases ForumFragment's WebView field. The constructor finds js_webview in the
 * inflated view and assigns it. Unbind drops the fragment reference and clears the field, and may
 * be called only once.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.ExtendedWebView;

public class ForumFragment_ViewBinding implements Unbinder {
  private ForumFragment target;

  @UiThread
  public ForumFragment_ViewBinding(ForumFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks js_webview or the view is not an ExtendedWebView.
    target.mJsWebview = Utils.findRequiredViewAsType(source, R.id.js_webview, "field 'mJsWebview'", ExtendedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJsWebview = null;
  }
}
