package com.syvonix.mop.plugins.apis.webrtc.model

/**
 * A media track as the mini-program sees it. id and trackId both carry the track's id; streamId is
 * the stream the track belongs to. readyState is "live" or "ended".
 */
data class Track(
    val label: String,
    val enabled: Boolean,
    val id: String,
    val kind: String,
    val trackId: String,
    val muted: Boolean,
    val readyState: String,
    val streamId: String
)
