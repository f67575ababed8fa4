package com.syvonix.mop.plugins.apis.webrtc.model

import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * PeerConnection 和 SessionDescription
 */
data class Session(val peerConnection: PeerConnection, val sessionDescription: SessionDescription) {
}
