package com.syvonix.mop.plugins.apis.webrtc.model

/**
 * An ICE candidate as the mini-program sees it (RTCIceCandidate's fields, plus the server url it
 * came from). Every field may be absent.
 */
data class IceCandidateParams(
    val serverUrl: String?,
    val candidate: String?,
    val component: String?,
    val foundation: String?,
    val port: Int?,
    val priority: Long?,
    val protocol: String?,
    val relatedAddress: String?,
    val sdpMid: String?,
    val sdpMLineIndex: Int?,
    val tcpType: String?,
    val type: String?,
    val usernameFragment: String?
)
