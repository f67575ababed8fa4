/*
 * Declares what the rest of the plugin needs from a WebRTC client: creating and closing peer
 * connections, negotiating their session descriptions and ICE candidates, building media streams
 * from tracks, and binding audio and video player components to those streams. Peers, streams,
 * senders and components are all named by string ids, not object references. Offer creation and
 * description setting report through a FinCallback rather than a return value.
 */
package com.syvonix.mop.plugins.apis.webrtc.client

import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.model.WebRTCAudio
import com.syvonix.lib.applet.model.WebRTCAudioParams
import com.syvonix.lib.applet.model.WebRTCVideo
import com.syvonix.lib.applet.model.WebRTCVideoParams
import com.syvonix.mop.plugins.apis.webrtc.model.Track
import org.json.JSONObject
import org.webrtc.AudioTrack
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpSender
import org.webrtc.SessionDescription

interface PeerController {

    fun addIceCandidate(peerId: String, iceCandidateInfo: JSONObject)

    fun removeTrackFromMediaStream(streamId: String, track: Track): Boolean

    /**
     * Null when the peer, the stream named by the track, or the track itself can't be found.
     */
    fun addTrackAndGetSender(peerId: String, track: Track): RtpSender?

    fun closePeer(peerId: String)

    fun removeSender(peerId: String, senderId: String): Boolean

    fun createLocalAudio(audioData: WebRTCAudioParams): WebRTCAudio?

    fun createLocalVideo(videoData: WebRTCVideoParams): WebRTCVideo?

    fun createMediaStream(isAudio: Boolean, isVideo: Boolean): MediaStream?

    fun createMediaStreamWithTracks(streamId: String?, tracks: List<Track>?): MediaStream

    fun createOffer(peerId: String, callback: FinCallback<SessionDescription>)

    fun createOfferWithOptions(
        peerId: String,
        audio: Boolean,
        video: Boolean,
        callback: FinCallback<SessionDescription>
    )

    fun createPeerConnection(iceServers: List<JSONObject>?): PeerConnection?

    fun createRemoteAudio(audioData: WebRTCAudioParams): WebRTCAudio?

    fun createRemoteVideo(videoData: WebRTCVideoParams): WebRTCVideo?

    fun disposeTrack(track: Track)

    fun cloneMediaStream(streamId: String): MediaStream?

    fun getTracks(streamId: String): List<Track>?

    fun removeAudio(webRTCAudioId: String): Boolean

    /**
     * The default nulls let a caller pass just the component being reset; the implementation
     * throws when both are null.
     */
    fun isEnabledRemoteAudioTrackNotInOtherComponent(
        audioTrack: AudioTrack,
        video: WebRTCVideo? = null,
        audio: WebRTCAudio? = null
    ): Boolean

    fun isReady(): Boolean
    fun onDestroy()
    fun removePeer(streamId: String)
    fun removeVideo(webRTCVideoId: String): Boolean

    fun addTrackToMediaStream(streamId: String, track: Track): Boolean
    fun setLocalDescription(peerId: String, type: SessionDescription.Type, sdp: String, callback: FinCallback<SessionDescription>)
    fun setRemoteDescription(peerId: String, type: SessionDescription.Type, sdp: String, callback: FinCallback<SessionDescription>)
}
