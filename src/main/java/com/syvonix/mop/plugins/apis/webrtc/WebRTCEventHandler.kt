/*
 * Routes six insert, remove and update events for WebRTC audio and video players to the plugin's
 * shared PeerController, and answers each one through the given FinEventHandler. Each branch
 * parses the JSON params with Gson into WebRTCAudioParams or WebRTCVideoParams, calls the
 * controller, and invokes the handler with the same event and callbackId plus a result or null.
 * Null params, unparseable JSON, blank player ids and failed removals all answer null rather than
 * throwing. Gson and the controller are both resolved lazily, so the controller is first taken
 * from the plugin when an event needs it.
 */
package com.syvonix.mop.plugins.apis.webrtc

import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.model.WebRTCAudioParams
import com.syvonix.lib.applet.model.WebRTCVideoParams
import com.syvonix.lib.applet.sdk.event.handler.ExtFinEventHandler
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import com.syvonix.mop.plugins.apis.webrtc.client.PeerController
import com.google.gson.Gson

class WebRTCEventHandler(private val webRTCPlugin: WebRTCPlugin) : ExtFinEventHandler() {

    companion object{
        private const val TAG = "WebRTCEventHandler"
    }

    private val gsonLazy = lazy { Gson() }

    private val gson: Gson by gsonLazy

    /**
     * Reads webRTCPlugin.webRTCClient on first use, which in turn starts the plugin's own lazy
     * client, so both sides share one controller.
     */
    private val webRTCClientLazy = lazy { webRTCPlugin.webRTCClient }

    private val webRTCClient: PeerController by webRTCClientLazy

    override fun invoke(
        event: String,
        params: String?,
        callbackId: String?,
        eventHandler: FinEventHandler?,
    ) {
        FinAppTrace.d(TAG,"invoke $event, $params")
        // Throws NullPointerException when no handler is given, before any event is matched,
        // because every branch must reply through it.
        eventHandler!!
        // Events outside these six names fall through without any reply to the handler.
        when (event) {
            "insertWebRTCVideo" -> {
                insertVideo(event, params, callbackId, eventHandler)
            }
            "insertWebRTCAudio" -> {
                insertAudio(event, params, callbackId, eventHandler)
            }
            "removeWebRTCVideo" -> {
                removeVideo(event, params, callbackId, eventHandler)
            }
            "removeWebRTCAudio" -> {
                removeAudio(event, params, callbackId, eventHandler)
            }
            "updateWebRTCVideo" -> {
                updateVideo(event, params, callbackId, eventHandler)
            }
            "updateWebRTCAudio" -> {
                updateAudio(event, params, callbackId, eventHandler)
            }
        }
    }

    private fun insertAudio(
        event: String,
        params: String?,
        callbackId: String?,
        handler: FinEventHandler
    ) {
        // Each early return first answers null, so the caller's callbackId is not left without a
        // reply.
        if (params == null) {
            handler.invoke(event, callbackId, null)
            return
        }
        val audioParams = parseAudioParams(params) ?: run {
            handler.invoke(event, callbackId, null)
            return
        }
        // Replies with whatever createLocalAudio returns, passed straight through as the result.
        handler.invoke(event, callbackId, webRTCClient.createLocalAudio(audioParams))
    }

    private fun insertVideo(
        event: String,
        params: String?,
        callbackId: String?,
        handler: FinEventHandler
    ) {
        if (params == null) {
            handler.invoke(event, callbackId, null)
            return
        }
        val videoParams = parseVideoParams(params) ?: run {
            handler.invoke(event, callbackId, null)
            return
        }
        handler.invoke(event, callbackId, webRTCClient.createRemoteVideo(videoParams))
    }

    private fun removeAudio(
        event: String,
        params: String?,
        callbackId: String?,
        handler: FinEventHandler
    ) {
        if (params == null) {
            handler.invoke(event, callbackId, null)
            return
        }
        val audioParams = parseAudioParams(params) ?: run {
            handler.invoke(event, callbackId, null)
            return
        }
        // A parsed request without a non-blank audioPlayerId cannot name a player, so it answers
        // null without touching the controller.
        val audioPlayerId = audioParams.audioPlayerId
        if (audioPlayerId.isNullOrBlank()) {
            handler.invoke(event, callbackId, null)
            return
        }
        if (webRTCClient.removeAudio(audioPlayerId)) {
            handler.invoke(event, callbackId, audioPlayerId)
        } else {
            handler.invoke(event, callbackId, null)
        }
    }

    private fun removeVideo(
        event: String,
        params: String?,
        callbackId: String?,
        handler: FinEventHandler
    ) {
        if (params == null) {
            handler.invoke(event, callbackId, null)
            return
        }
        val videoParams = parseVideoParams(params) ?: run {
            handler.invoke(event, callbackId, null)
            return
        }
        // Same id check as removeAudio but on videoPlayerId, so a blank id such as " " is also
        // rejected.
        val videoPlayerId = videoParams.videoPlayerId
        if (videoPlayerId.isNullOrBlank()) {
            handler.invoke(event, callbackId, null)
            return
        }
        // removeVideo's Boolean decides the reply: the id on true, null on false.
        if (webRTCClient.removeVideo(videoPlayerId)) {
            handler.invoke(event, callbackId, videoPlayerId)
        } else {
            handler.invoke(event, callbackId, null)
        }
    }

    private fun updateAudio(
        event: String,
        params: String?,
        callbackId: String?,
        handler: FinEventHandler
    ) {
        if (params == null) {
            handler.invoke(event, callbackId, null)
            return
        }
        val audioParams = parseAudioParams(params) ?: run {
            handler.invoke(event, callbackId, null)
            return
        }
        // Replies with only the id of the controller's result, and a null result gives a null
        // reply through the safe call.
        handler.invoke(event, callbackId, webRTCClient.createRemoteAudio(audioParams)?.id)
    }

    private fun updateVideo(
        event: String,
        params: String?,
        callbackId: String?,
        handler: FinEventHandler
    ) {
        if (params == null) {
            handler.invoke(event, callbackId, null)
            return
        }
        val videoParams = parseVideoParams(params) ?: run {
            handler.invoke(event, callbackId, null)
            return
        }
        // Passes the createLocalVideo result through unchanged as the reply.
        handler.invoke(event, callbackId, webRTCClient.createLocalVideo(videoParams))
    }

    /**
     * Returns null for null input or for any Throwable from Gson, such as malformed JSON, after
     * printing the stack trace, so callers only ever see null on failure.
     */
    private fun parseVideoParams(data: String?): WebRTCVideoParams? {
        if (data == null) return null
        return try {
            gson.fromJson(data, WebRTCVideoParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Audio counterpart of parseVideoParams, with the same null-on-failure rule.
     */
    private fun parseAudioParams(data: String?): WebRTCAudioParams? {
        if (data == null) return null
        return try {
            gson.fromJson(data, WebRTCAudioParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

}
