/*
 * Holds one PlaybackNotification session per app id for the service and hands out players through
 * getPlayer, creating the session and then the player on first use.
 */
package com.syvonix.lib.applet.media.video.server

import android.os.IBinder
import com.syvonix.lib.applet.media.video.IPlayerManager
import com.syvonix.lib.applet.media.video.VideoPlayer
import java.util.HashMap

class PlayerBinder(private val service: PlayerService) : IPlayerManager.PlayerStub() {

    private val sessions = HashMap<String, PlaybackNotification>()

    fun removeSession(appId: String) {
        sessions.remove(appId)
    }

    fun getService(): PlayerService = service

    /**
     * The recipient has an empty body, so a death notification does nothing.
     */
    private val deathRecipient: IBinder.DeathRecipient = IBinder.DeathRecipient { }

    init {
        this@PlayerBinder.linkToDeath(deathRecipient, 0)
    }

    /**
     * Synchronized so that two getPlayer calls for the same new app id cannot each create a
     * separate session.
     */
    @Synchronized
    private fun getOrCreateSession(appId:String): PlaybackNotification {
        var session = sessions[appId]
        if (session == null) {
            session = PlaybackNotification(this, appId)
            sessions[appId] = session
        }
        return session
    }

    override fun getPlayer(appId:String, playerType:Int, videoPlayerId: String): VideoPlayer? {
        return getOrCreateSession(appId).getOrCreatePlayer(playerType,videoPlayerId)
    }

}
