/*
 * Connects Civil_facelive's annotated fields and click method to views found under a root view.
 * The constructor fills the surface view, the two hint texts and the camera-switch image, and
 * sends clicks on the switch and on the return view to onViewClicked through debounced listeners.
 * unbind clears these fields and both listeners, and it throws if called again.
 */
package com.zenratix.kksocialsecurity.civil;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Civil_facelive_ViewBinding implements Unbinder {
  private Civil_facelive target;

  private View switchCameraView;

  private View civilbaseReturnView;

  public Civil_facelive_ViewBinding(Civil_facelive target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public Civil_facelive_ViewBinding(final Civil_facelive target, View source) {
    this.target = target;

    View view;
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mSurfaceViewHint = Utils.findRequiredViewAsType(source, R.id.surfaceView_hint, "field 'mSurfaceViewHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'mSwitchCamera' and method 'onViewClicked'");
    target.mSwitchCamera = Utils.castView(view, R.id.switch_camera, "field 'mSwitchCamera'", ImageView.class);
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mReadyLiveTestHint = Utils.findRequiredViewAsType(source, R.id.ready_live_test_hint, "field 'mReadyLiveTestHint'", TextView.class);
    // The return view gets only a click listener and no field, so unbind has only its listener to
    // remove.
    view = Utils.findRequiredView(source, R.id.civilbase_return, "method 'onViewClicked'");
    civilbaseReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Civil_facelive target = this.target;
    // A second unbind finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mSurfaceViewHint = null;
    target.mSwitchCamera = null;
    target.mReadyLiveTestHint = null;

    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    civilbaseReturnView.setOnClickListener(null);
    civilbaseReturnView = null;
  }
}
