/*
 * Lets a player callback defer its work to the main thread by posting runOnMainThread to the main
 * handler.
 */
package com.syvonix.lib.applet.media.video.server

import com.syvonix.lib.applet.media.video.PlayerCallback
import com.syvonix.lib.applet.utils.HandlerUtil

abstract class MainThreadCallback: PlayerCallback.Stub() {

    override fun onMainThread() {
        HandlerUtil.getMainHandler().post { runOnMainThread() }
    }

    abstract fun runOnMainThread()
}
