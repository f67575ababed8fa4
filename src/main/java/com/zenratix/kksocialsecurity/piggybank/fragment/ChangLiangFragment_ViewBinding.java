/*
 * Connects the fragment's four view fields to their layout views by id and clears them again on
 * unbind.
 */
package com.zenratix.kksocialsecurity.piggybank.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenratix.kksocialsecurity.R;

public class ChangLiangFragment_ViewBinding implements Unbinder {
  private ChangLiangFragment target;

  public ChangLiangFragment_ViewBinding(ChangLiangFragment target, View source) {
    this.target = target;

    // Lookups throw if a view is missing or has the wrong type; the quoted field name appears in
    // that error.
    target.mJsWebview = Utils.findRequiredViewAsType(source, R.id.changliang_webview, "field 'mJsWebview'", BridgeWebView.class);
    target.webViewImage = Utils.findRequiredViewAsType(source, R.id.web_view_image, "field 'webViewImage'", ImageView.class);
    target.mJdMission = Utils.findRequiredViewAsType(source, R.id.jd_mission, "field 'mJdMission'", RelativeLayout.class);
    target.mJdMissionTip = Utils.findRequiredViewAsType(source, R.id.jd_mission_tip, "field 'mJdMissionTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangLiangFragment target = this.target;
    // Unbinding works only once; a second call throws because the target reference is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJsWebview = null;
    target.webViewImage = null;
    target.mJdMission = null;
    target.mJdMissionTip = null;
  }
}
