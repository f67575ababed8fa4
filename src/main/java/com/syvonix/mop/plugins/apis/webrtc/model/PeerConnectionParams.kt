package com.syvonix.mop.plugins.apis.webrtc.model

import org.webrtc.SessionDescription

/**
 * PeerConnection 的状态参数。
 */
data class PeerConnectionParams(
    val canTrickleIceCandidates: Boolean?,
    val connectionState: String?,
    val currentLocalDescription: SessionDescription?,
    val currentRemoteDescription: SessionDescription?,
    val iceConnectionState: String?,
    val iceGatheringState: String?,
    val localDescription: SessionDescription?,
    val peerIdentity: String?,
    val pendingLocalDescription: SessionDescription?,
    val pendingRemoteDescription: SessionDescription?,
    val remoteDescription: SessionDescription?,
    val sctp: String?,
    val signalingState: String?
) {
}
