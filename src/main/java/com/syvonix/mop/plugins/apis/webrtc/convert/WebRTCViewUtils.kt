package com.syvonix.mop.plugins.apis.webrtc.convert

import android.view.SurfaceView
import org.webrtc.SurfaceViewRenderer

object WebRTCViewUtils {

    /**
     * Blanks a removed component's renderer and frees its drawing resources. A view that is not a
     * SurfaceViewRenderer is left as it is.
     */
    fun clearSurfaceView(surfaceView: SurfaceView?) {
        val renderer = surfaceView as? SurfaceViewRenderer ?: return
        renderer.clearImage()
        renderer.release()
    }
}
