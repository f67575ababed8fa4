/*
 * Declares the media-stream WebRTC handler type; its Holder companion's begin value is always
 * true.
 */
package com.syvonix.mop.plugins.apis.webrtc.mediastream

import com.syvonix.mop.plugins.apis.webrtc.WebRTCApiHandler

interface MediaStreamApi : WebRTCApiHandler {

    companion object Holder {
        val begin = begin()

        private fun begin(): Boolean {
            return true
        }
    }
}
