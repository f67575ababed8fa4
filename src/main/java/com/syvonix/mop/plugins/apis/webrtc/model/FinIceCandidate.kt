package com.syvonix.mop.plugins.apis.webrtc.model

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection

/**
 * IceCandidate 及其参数和所属的 PeerConnection
 */
data class FinIceCandidate(val iceCandidate: IceCandidate, val iceCandidateParams: IceCandidateParams, val peerConnection: PeerConnection) {
}
