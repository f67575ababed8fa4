/*
 * Binds TestWebView's WebView and video button fields, and routes a debounced click on the button
 * to onViewClicked, which takes no view argument. unbind clears both fields and the listener, and
 * throws if the binding was already cleared.
 */
package com.zenratix.kksocialsecurity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestWebView_ViewBinding implements Unbinder {
  private TestWebView target;

  private View videoButtonView;

  public TestWebView_ViewBinding(TestWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestWebView_ViewBinding(final TestWebView target, View source) {
    this.target = target;

    View view;
    target.testWebview = Utils.findRequiredViewAsType(source, R.id.test_webview, "field 'testWebview'", WebView.class);
    // The button is looked up once, cast into mVideoButton, and also kept here so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.video_button, "field 'mVideoButton' and method 'onViewClicked'");
    target.mVideoButton = Utils.castView(view, R.id.video_button, "field 'mVideoButton'", Button.class);
    videoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TestWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testWebview = null;
    target.mVideoButton = null;

    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
  }
}
