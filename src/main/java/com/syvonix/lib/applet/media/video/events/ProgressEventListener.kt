/*
 * Sends each buffered-progress callback to the page as an "onVideoProgress" custom event carrying
 * the player id and the buffered value exactly as the player core reports it.
 */
package com.syvonix.lib.applet.media.video.events

import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.media.video.player.VideoPlayerCore
import org.json.JSONObject

internal class ProgressEventListener(private val pageCore: PageCore) : VideoPlayerCore.BufferProgressListener {
    companion object {
        const val EVENT_NAME = "custom_event_onVideoEvent"
    }

    override fun onBufferProgress(player: VideoPlayerCore, buffered: Int) {
        pageCore.sendCustomEvent(EVENT_NAME, JSONObject()
            .put("eventName", "onVideoProgress")
            .put("videoPlayerId", player.getPlayerId())
            .put("buffered", buffered)
            .toString())    }

}
