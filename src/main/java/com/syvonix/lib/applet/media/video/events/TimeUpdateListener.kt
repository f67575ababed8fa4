/*
 * Reports each playback tick to the page as an "onVideoTimeUpdate" custom event with the player
 * id, current time and total duration.
 */
package com.syvonix.lib.applet.media.video.events

import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.media.video.player.VideoPlayerCore
import org.json.JSONObject

/**
 * @InternalAPI
 */
internal class TimeUpdateListener(private val pageCore: PageCore) : VideoPlayerCore.TimeUpdateListener {
    companion object {
        const val EVENT_NAME = "custom_event_onVideoEvent"
    }

    override fun onTimeUpdate(player: VideoPlayerCore, currentTime: Int, totalDuration: Int) {
        // Both times are divided by 1000f and sent as floats, so a currentTime of 1500 and a
        // totalDuration of 60000 are sent as 1.5 and 60.0.
        val event = JSONObject()
            .put("eventName", "onVideoTimeUpdate")
            .put("duration", totalDuration / 1000f)
            .put("currentTime", currentTime / 1000f)
            .put("videoPlayerId", player.getPlayerId())
            .toString()
        pageCore.sendCustomEvent(EVENT_NAME, event)
    }

}
