/*
 * Declares the media-recorder WebRTC handler type; its Holder companion's begin value is always
 * true.
 */
package com.syvonix.mop.plugins.apis.webrtc.mediarecorder

import com.syvonix.mop.plugins.apis.webrtc.WebRTCApiHandler

interface MediaRecorderApi : WebRTCApiHandler {

    companion object Holder {
        val begin = begin()

        private fun begin(): Boolean {
            return true
        }
    }
}
