/*
 * Pairs a video track with the SurfaceViewRenderer it is drawn to.
 */
package com.syvonix.mop.plugins.apis.webrtc.model

import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

data class VideoTrackWithRender(val videoTrack: VideoTrack, val renderer: SurfaceViewRenderer) {
}
