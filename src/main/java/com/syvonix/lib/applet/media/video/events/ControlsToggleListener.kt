/*
 * Reports a video player's controls being shown or hidden to the page as an
 * "onVideoControlsToggle" custom event whose JSON string carries the player id and the show flag.
 */
package com.syvonix.lib.applet.media.video.events

import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.media.video.VideoView
import com.syvonix.lib.applet.media.video.player.VideoPlayerView
import org.json.JSONObject

internal class ControlsToggleListener(private val pageCore: PageCore) : VideoView.ControlsToggleListener {

    override fun onControlsToggled(player: VideoPlayerView, show: Boolean) {
        pageCore.sendCustomEvent(
            "custom_event_onVideoEvent", JSONObject()
                .put("eventName", "onVideoControlsToggle")
                .put("videoPlayerId", player.getPlayerId())
                .put("show", show)
                .toString()
        )
    }
}
