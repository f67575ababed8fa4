/*
 * Turns the player's info callbacks into "onVideoWaiting" page events, but only for MediaPlayer's
 * buffering-start code.
 */
package com.syvonix.lib.applet.media.video.events

import android.media.MediaPlayer
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.media.video.player.VideoPlayerCore
import org.json.JSONObject

internal class WaitingEventListener(private val pageCore: PageCore) : VideoPlayerCore.WaitingListener {
    override fun onInfo(player: VideoPlayerCore, what: Int, extra: Int) {
        with(player) {
            // Any other what value, including buffering end, maps to null and sends nothing. The
            // extra argument is never read.
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> JSONObject()
                    .put("eventName", "onVideoWaiting")
                else -> null
            }?.let { event ->
                event.put("videoPlayerId", getPlayerId())
                pageCore.sendCustomEvent("custom_event_onVideoEvent", event.toString())
            }
        }
    }
}
