/*
 * Connects NewsContainerFragment's two view fields to views found by resource id, and clears them
 * again. The constructor fails if either view is missing from source; unbind nulls both fields.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class NewsContainerFragment_ViewBinding implements Unbinder {
    private NewsContainerFragment target;

    public NewsContainerFragment_ViewBinding(NewsContainerFragment target, View source) {
        this.target = target;

        target.statusbar = Utils.findRequiredView(source, R.id.xmly_statusbar, "field 'statusbar'");
        target.video_layout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'video_layout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NewsContainerFragment target = this.target;
        // target is cleared first, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusbar = null;
        target.video_layout = null;
    }
}
