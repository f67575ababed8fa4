package com.syvonix.mop.plugins.apis.webrtc

import android.content.Context
import android.media.AudioManager
import com.syvonix.lib.applet.model.WebRTCAudio
import com.syvonix.lib.applet.model.WebRTCVideo
import com.syvonix.mop.plugins.apis.webrtc.client.PeerController

/**
 * Keeps the webrtc-video and webrtc-audio components of the page by id, and switches the audio
 * output to a call while a remote audio track plays.
 */
class WebRTCComponentManager(private val context: Context, private val client: PeerController) {

    private val webRTCVideos: MutableList<WebRTCVideo> = mutableListOf()
    private val webRTCAudios: MutableList<WebRTCAudio> = mutableListOf()

    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun getWebRTCVideo(id: String): WebRTCVideo? = webRTCVideos.find { it.id == id }

    fun addWebRTCVideo(webRTCVideo: WebRTCVideo) {
        webRTCVideos.add(webRTCVideo)
    }

    fun removeWebRTCVideo(webRTCVideo: WebRTCVideo) {
        webRTCVideos.remove(webRTCVideo)
    }

    fun getWebRTCVideos(): List<WebRTCVideo> = webRTCVideos.toList()

    fun getWebRTCAudio(id: String): WebRTCAudio? = webRTCAudios.find { it.id == id }

    fun addWebRTCAudio(webRTCAudio: WebRTCAudio) {
        webRTCAudios.add(webRTCAudio)
    }

    fun removeWebRTCAudio(webRTCAudio: WebRTCAudio) {
        webRTCAudios.remove(webRTCAudio)
    }

    fun getWebRTCAudios(): List<WebRTCAudio> = webRTCAudios.toList()

    /**
     * Turning audio on puts the device in call mode on the speaker. Turning it off goes back to
     * normal mode only when no remote audio track is still enabled (client.isReady()).
     */
    fun setAudioEnabled(enabled: Boolean) {
        if (enabled) {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            audioManager.isSpeakerphoneOn = true
        } else if (!client.isReady()) {
            audioManager.mode = AudioManager.MODE_NORMAL
            audioManager.isSpeakerphoneOn = false
        }
    }
}
