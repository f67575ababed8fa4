/*
 * Marker type for the peer connection handler; it adds nothing to WebRTCApiHandler.
 */
package com.syvonix.mop.plugins.apis.webrtc.rtcpeerconnection

import com.syvonix.mop.plugins.apis.webrtc.WebRTCApiHandler

interface IRTCPeerConnection : WebRTCApiHandler
