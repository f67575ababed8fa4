/*
 * Sets an activity's requested orientation from the UI config, using FinAppEnv's config when one
 * exists and otherwise FinAppClient's optional config. A missing client config or UI config falls
 * back to -3, which leaves the activity untouched.
 */
package com.syvonix.lib.applet.utils

import android.app.Activity
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.env.FinAppEnv

object OrientationUtil {

    fun configOrientation(activity: Activity) {
        val orientation = if (FinAppEnv.hasFinAppConfig()) {
            FinAppEnv.finAppConfig.uiConfig.run {
                commonUISupportOrientation
            }
        } else {
            FinAppClient.finAppConfig?.uiConfig?.run {
                commonUISupportOrientation
            } ?: -3
        }
        // -3 means no orientation is configured, so the activity keeps its own setting
        if (orientation != -3) {
            activity.requestedOrientation = orientation
        }
    }

}
