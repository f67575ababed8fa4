/*
 * Gives libwebrtc objects the string forms that the client's events use. It derives an id from
 * each peer connection, names session, connection, ICE and signaling states in lowercase, and
 * reads a stream id that comes back null once the stream is disposed. The plain functions at the
 * end wrap these extensions under the names the client imports.
 */
package com.syvonix.mop.plugins.apis.webrtc.convert

import com.syvonix.lib.applet.client.FinAppTrace
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import java.util.Locale
import java.util.UUID

/**
 * Builds a name-based UUID from the text of the object's hash code, so repeated calls on one
 * connection give the same id without storing it.
 */
internal fun PeerConnection.id(): String {
    return UUID.nameUUIDFromBytes(
        hashCode().toString().toByteArray()
    ).toString()
}

internal fun SessionDescription.Type.stringValue(): String {
    return when (this) {
        SessionDescription.Type.OFFER -> "offer"
        SessionDescription.Type.PRANSWER -> "pranswer"
        SessionDescription.Type.ANSWER -> "answer"
        SessionDescription.Type.ROLLBACK -> "rollback"
    }
}

/**
 * Inverse of stringValue above; any other text, including case variants such as "Offer", gives
 * null.
 */
internal fun String.getSessionDescriptionType(): SessionDescription.Type? {
    return when (this) {
        "offer" -> {
            SessionDescription.Type.OFFER
        }
        "pranswer" -> SessionDescription.Type.PRANSWER
        "answer" -> SessionDescription.Type.ANSWER
        "rollback" -> SessionDescription.Type.ROLLBACK
        else -> null
    }
}

internal fun PeerConnection.PeerConnectionState.stringValue(): String {
    // The enum name lowercased with the default locale, so CONNECTED gives "connected".
    return this.toString().lowercase(Locale.getDefault())
}

internal fun PeerConnection.IceConnectionState.stringValue(): String {
    // Written out case by case, each giving the enum name in lowercase.
    return when (this) {
        PeerConnection.IceConnectionState.NEW -> "new"
        PeerConnection.IceConnectionState.CHECKING -> "checking"
        PeerConnection.IceConnectionState.CONNECTED -> "connected"
        PeerConnection.IceConnectionState.COMPLETED -> "completed"
        PeerConnection.IceConnectionState.FAILED -> "failed"
        PeerConnection.IceConnectionState.DISCONNECTED -> "disconnected"
        PeerConnection.IceConnectionState.CLOSED -> "closed"
    }
}

internal fun PeerConnection.IceGatheringState.stringValue(): String {
    return this.toString().lowercase(Locale.getDefault())
}

internal fun PeerConnection.SignalingState.stringValue(): String {
    // HAVE_LOCAL_OFFER, for example, gives "have_local_offer".
    return this.toString().lowercase(Locale.getDefault())
}

// Reading the id of a disposed stream throws, so a null id marks the stream as disposed
internal fun MediaStream.idNotDisposed(): String? {
    return try {
        this.id
    } catch (exception: IllegalStateException) {
        FinAppTrace.d("WebRTC", "MediaStream.idNotDisposed mediaStream disposed:" + hashCode())
        null
    }
}

// The client calls these by their function names; each is the extension above.
internal fun peerConnectionId(peerConnection: PeerConnection): String = peerConnection.id()

internal fun mediaStreamIdOrNull(mediaStream: MediaStream): String? = mediaStream.idNotDisposed()

internal fun peerConnectionStateToString(state: PeerConnection.PeerConnectionState): String = state.stringValue()

internal fun iceConnectionStateToString(state: PeerConnection.IceConnectionState): String = state.stringValue()

internal fun iceGatheringStateToString(state: PeerConnection.IceGatheringState): String = state.stringValue()

internal fun signalingStateToString(state: PeerConnection.SignalingState): String = state.stringValue()
