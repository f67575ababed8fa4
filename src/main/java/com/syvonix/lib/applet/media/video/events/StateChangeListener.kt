/*
 * Turns player state changes into page events. States 2 to 7 each map to one event name, and any
 * other state sends nothing.
 */
package com.syvonix.lib.applet.media.video.events

import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.media.video.player.VideoPlayerCore
import org.json.JSONObject

/**
 * @InternalAPI
 */
internal class StateChangeListener(private val pageCore: PageCore) : VideoPlayerCore.StateChangeListener {

    override fun onStateChanged(player: VideoPlayerCore, state: Int) {
        with(player) {
            when (state) {
                2 -> JSONObject().put("eventName", "onVideoPreloadedMetaData")
                // Only the loaded-metadata event adds size and duration. Duration is divided by
                // 1000f, so 90500 becomes 90.5.
                3 -> JSONObject().put("eventName", "onVideoLoadedMetaData")
                    .put("width", getWidth())
                    .put("height", getHeight())
                    .put("duration", getDuration() / 1000f)
                4 -> JSONObject().put("eventName", "onVideoPlay")

                // States 5 and 6 are both reported to the page as the same pause event.
                5, 6 -> JSONObject().put("eventName", "onVideoPause")
                7 -> JSONObject().put("eventName", "onVideoEnded")
                else -> null
            }?.let { event ->
                event.put("videoPlayerId", getPlayerId())
                pageCore.sendCustomEvent("custom_event_onVideoEvent", event.toString())
            }
        }
    }
}
