/*
 * Builds failure text: ("play", null) or a blank extra gives "play fail", and ("play", "busy")
 * gives "play fail, busy".
 */
package com.syvonix.mop.plugins.apis.webrtc

abstract class BaseFailInfoProvider : WebRTCApiHandler {

    override fun getFailInfo(method: String, extra: String?): String {
        return if (extra.isNullOrBlank()) {
            "$method fail"
        } else {
            "$method fail, $extra"
        }
    }

}
