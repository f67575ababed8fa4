/*
 * Watches the device orientation sensor and calls onRotationChanged only when the angle moves into
 * a different bucket of 0, -90 or 90. When the context is an activity, the starting bucket is
 * taken from that activity.
 */
package com.syvonix.lib.applet.media.video.events

import android.app.Activity
import android.content.Context
import android.view.OrientationEventListener
import com.syvonix.lib.applet.externallib.easyphotos.cameralibrary.g.e

internal abstract class OrientationListener(context: Context) :
    OrientationEventListener(context) {

    /**
     * Last reported bucket. It stays -1 for a non-activity context, so the first known reading
     * then always fires onRotationChanged.
     */
    private var orientation = -1

    init {
        initOrientation(context)
    }

    private fun initOrientation(context: Context) {
        val activity = context as? Activity
        if (activity != null) {
            val accessibleRotation = e.a(activity)
            orientation = toRightAngle(accessibleRotation)
        }
    }

    final override fun onOrientationChanged(degrees: Int) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN)
            return

        val ori = toRightAngle(degrees)
        if (orientation != ori) {
            onRotationChanged(ori)
            orientation = ori
        }
    }

    // Maps a sensor angle to 0, -90 or 90
    private fun toRightAngle(degrees: Int): Int {
        return when {
            // For example, 30 and 330 both give 0.
            degrees in 0..45 || degrees >= 315 ->
                0
            // Values 46 to 179 land here as -90 (for example 100), while 180 to 314 give 90 (for
            // example 200).
            degrees !in 180..314 ->
                -90
            else ->
                90
        }
    }

    abstract fun onRotationChanged(degrees: Int)

}
