/*
 * Tells the page a seek has finished with an "onVideoSeeked" custom event holding the player id
 * and the new position.
 */
package com.syvonix.lib.applet.media.video.events

import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.media.video.player.VideoPlayerCore
import org.json.JSONObject

/**
 * @InternalAPI
 */
internal class SeekedListener(private val pageCore: PageCore):VideoPlayerCore.SeekedListener {

    override fun onSeeked(player: VideoPlayerCore) = with(player){
        // Dividing by 1000.0 gives a fractional value, so a position of 2500 is sent as 2.5.
        val event = JSONObject()
            .put("eventName", "onVideoSeeked")
            .put("videoPlayerId", getPlayerId())
            .put("position", getPosition() / 1000.0)
            .toString()
        pageCore.sendCustomEvent("custom_event_onVideoEvent", event)
    }

}
