/*
 * Assigns BaiduVideoActivity's three view fields and the return button's click handler from views
 * looked up by id, and clears them again in unbind.
 */
package com.zenratix.kksocialsecurity.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.NewsWebCircleView;

public class BaiduVideoActivity_ViewBinding implements Unbinder {
  private BaiduVideoActivity target;

  private View videoReturnView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set.
   */
  public BaiduVideoActivity_ViewBinding(BaiduVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaiduVideoActivity_ViewBinding(final BaiduVideoActivity target, View source) {
    this.target = target;

    target.mBaiduVideoFra = Utils.findRequiredViewAsType(source, R.id.baidu_video_fra, "field 'mBaiduVideoFra'", FrameLayout.class);
    target.mNewsProgress = Utils.findRequiredViewAsType(source, R.id.news_progress, "field 'mNewsProgress'", NewsWebCircleView.class);
    target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'mVideoImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.video_return, "method 'onViewClicked'");
    videoReturnView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked, which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaiduVideoActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaiduVideoFra = null;
    target.mNewsProgress = null;
    target.mVideoImage = null;

    videoReturnView.setOnClickListener(null);
    videoReturnView = null;
  }
}
