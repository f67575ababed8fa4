/*
 * Lets the holder of this WebRTC surface renderer learn, through the callback field, when the view
 * is detached from its window.
 */
package com.syvonix.mop.plugins.apis.webrtc.renderer

import android.content.Context

import org.webrtc.SurfaceViewRenderer

/**
 * 自定义 SurfaceViewRenderer。
 * 在 [android.view.View.onDetachedFromWindow] 时通知 callback
 */
class DetachAwareRenderer(context: Context) : SurfaceViewRenderer(context) {

    var callback: DetachCallback? = null

    override fun onDetachedFromWindow() {
        callback?.onDetached(this)
        // 回调只触发一次，之后清除
        callback = null
        // The listener runs before the superclass handles the detach, so it still sees the
        // renderer before that step.
        super.onDetachedFromWindow()
    }

    /**
     * 回调。
     */
    interface DetachCallback {

        /**
         * [android.view.View.onDetachedFromWindow] 时的回调
         */
        fun onDetached(renderer: DetachAwareRenderer)
    }
}
