/*
 * Forwards player errors to the page as "onVideoError" custom events.
 */
package com.syvonix.lib.applet.media.video.events

import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.media.video.player.VideoPlayerCore
import org.json.JSONObject

internal class ErrorEventListener(private val pageCore: PageCore) : VideoPlayerCore.ErrorListener {
    /**
     * Only errMsg reaches the page, and what and extra are dropped. A null errMsg makes put remove
     * the key, so the event then has no errMsg field.
     */
    override fun onError(player: VideoPlayerCore, what: Int, extra: Int, errMsg: String?) {
        val json = JSONObject()
            .put("eventName", "onVideoError")
            .put("videoPlayerId", player.getPlayerId())
            .put("errMsg", errMsg)
            .toString()
        pageCore.sendCustomEvent("custom_event_onVideoEvent", json)
    }
}
