/*
 * Owns one native WebRTC factory and keeps lists of every peer connection, media stream and video
 * renderer pairing it makes, so that calls naming things by string id can be resolved to live
 * objects. Library observer callbacks become JSON events that are sent through the home activity
 * on the handler's thread. One camera capturer, video source and audio source are built once and
 * shared by all local tracks. Capture starts when a local video track is rendered or sent, and
 * stops when no enabled one is left. onDestroy tears everything down and releases the factory
 * last.
 */
package com.syvonix.mop.plugins.apis.webrtc.client

import android.content.Context
import android.os.Handler
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.OnValueCallback
import com.syvonix.lib.applet.model.WebRTCAudio
import com.syvonix.lib.applet.model.WebRTCAudioParams
import com.syvonix.lib.applet.model.WebRTCVideo
import com.syvonix.lib.applet.model.WebRTCVideoParams
import com.syvonix.mop.plugins.apis.webrtc.WebRTCComponentManager
import com.syvonix.mop.plugins.apis.webrtc.convert.WebRTCViewUtils
import com.syvonix.mop.plugins.apis.webrtc.convert.iceConnectionStateToString
import com.syvonix.mop.plugins.apis.webrtc.convert.iceGatheringStateToString
import com.syvonix.mop.plugins.apis.webrtc.convert.idNotDisposed
import com.syvonix.mop.plugins.apis.webrtc.convert.mediaStreamIdOrNull
import com.syvonix.mop.plugins.apis.webrtc.convert.peerConnectionId
import com.syvonix.mop.plugins.apis.webrtc.convert.peerConnectionStateToString
import com.syvonix.mop.plugins.apis.webrtc.convert.signalingStateToString
import com.syvonix.mop.plugins.apis.webrtc.convert.toJsonObject
import com.syvonix.mop.plugins.apis.webrtc.model.IceCandidateParams
import com.syvonix.mop.plugins.apis.webrtc.model.PeerConnectionParams
import com.syvonix.mop.plugins.apis.webrtc.model.Track
import com.syvonix.mop.plugins.apis.webrtc.model.VideoTrackWithRender
import com.syvonix.mop.plugins.apis.webrtc.renderer.DetachAwareRenderer
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.RtpSender
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import java.util.UUID

/**
 * Constructing the client initializes the native factory at once through init.
 */
class WebRTCClient(private val context: Context) : PeerController {
  companion object {
    const val TAG = "WebRTCClient"
  }

  /**
   * Set once in initPeerConnectionFactory; every stream, track, source and peer connection here is
   * created from it.
   */
  private lateinit var peerConnectionFactory: PeerConnectionFactory
  /**
   * Shared GL context: the encoder and decoder factories, the capture helper and every renderer
   * are built on it, and onDestroy releases it.
   */
  lateinit var eglBase: EglBase

  /**
   * The camera chain stays null until the first local video track needs it, and is then built once
   * and shared.
   */
  private var surfaceTextureHelper: SurfaceTextureHelper? = null
  private var cameraCapturer: CameraVideoCapturer? = null
  private var videoSource: VideoSource? = null
  /**
   * Created once, on the first local audio track, and shared by every local audio track after
   * that.
   */
  private var audioSource: AudioSource? = null

  /**
   * Ids of tracks created here; being in this list is what marks a track as local, and any audio
   * track not listed counts as remote.
   */
  private val localVideoTrackIds: MutableList<String> by lazy { mutableListOf() }
  private val localAudioTrackIds: MutableList<String> by lazy { mutableListOf() }
  /**
   * Every stream the client knows, local or received; streams whose id can no longer be read are
   * pruned by removeEndedStreams.
   */
  private val mediaStreams: MutableList<MediaStream> by lazy { mutableListOf() }
  /**
   * Found by the id that peerConnectionId derives from each object.
   */
  private val peerConnections: MutableList<PeerConnection> by lazy { mutableListOf() }
  /**
   * Each video track paired with the renderer it feeds; used to remove sinks on reset and to tell
   * whether a local video track is still on screen.
   */
  private val videoTrackWithRenders: MutableList<VideoTrackWithRender> by lazy { mutableListOf() }
  /**
   * Handler() binds to the looper of the thread that first reads this lazy property; every posted
   * result and event runs there.
   */
  private val handler: Handler by lazy { Handler() }
  private val gson: Gson by lazy { Gson() }
  /**
   * Holds the player components; it is built with this client so it can call back into it.
   */
  private val webRTCComponentManager: WebRTCComponentManager by lazy {
    WebRTCComponentManager(context, this)
  }

  init {
    initPeerConnectionFactory()
  }

  fun initPeerConnectionFactory() {
    eglBase = EglBase.create()
    val eglContext = eglBase.eglBaseContext
    // The library's global initialize must run before any factory is built.
    PeerConnectionFactory.initialize(
      PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions()
    )
    val options = PeerConnectionFactory.Options()
    // The two true flags turn on the Intel VP8 encoder and H.264 high profile.
    val defaultVideoEncoderFactory = DefaultVideoEncoderFactory(eglContext, true, true)
    val defaultVideoDecoderFactory = DefaultVideoDecoderFactory(eglContext)
    peerConnectionFactory =
      PeerConnectionFactory.builder().setOptions(options)
        .setVideoEncoderFactory(defaultVideoEncoderFactory)
        .setVideoDecoderFactory(defaultVideoDecoderFactory).createPeerConnectionFactory()
  }

  /**
   * Builds the capture chain on the first call only: front camera capturer, capture helper, video
   * source, then initialize wires the capturer into the source's observer. Returns false only when
   * no front camera is found, and then leaves everything null. Later calls return true without
   * rebuilding. It never starts capturing.
   */
  fun startVideoSource(): Boolean {
    if (cameraCapturer == null) {
      val videoCapturer = createCameraCapturer(true) ?: return false
      // The helper is made only after a camera was found, so a failed search leaves nothing to
      // release.
      surfaceTextureHelper = SurfaceTextureHelper.create("FinWebRTCCaptureThread", eglBase.eglBaseContext)
      cameraCapturer = videoCapturer

      val videoSource = peerConnectionFactory.createVideoSource(videoCapturer.isScreencast)
      this.videoSource = videoSource
      videoCapturer.initialize(
        surfaceTextureHelper,
        context.applicationContext,
        videoSource.capturerObserver
      )
    }
    return true
  }

  /**
   * Returns the live track objects of the registered stream with this id, audio first, or null
   * when no stream matches; a disposed stream reads as a null id and so never matches.
   */
  fun getMediaStreamTracks(streamId: String): List<MediaStreamTrack>? {
    return mediaStreams.find { mediaStreamIdOrNull(it) == streamId }
      ?.run { audioTracks + videoTracks }
  }

  fun startCapture() {
    // Asks for 480 by 640 at 30 frames per second; does nothing until startVideoSource has built
    // the capturer.
    cameraCapturer?.startCapture(480, 640, 30)
  }

  fun stopCapture() {
    cameraCapturer?.stopCapture()
  }

  /**
   * 只在没有启用本地视频轨时才结束采集
   */
  fun stopCaptureIfUnused() {
    if (!hasEnabledVideoTrack()) stopCapture()
  }

  override fun onDestroy() {
    // Local tracks are collected first, because the peer connections are disposed and every
    // stream's track lists are emptied below; a track whose id read throws is left out.
    val localTracks = mediaStreams.flatMap { it.audioTracks + it.videoTracks }.distinct().filter {
      val trackId = runCatching { it.id() }.getOrNull()
      trackId != null && (localAudioTrackIds.contains(trackId) || localVideoTrackIds.contains(trackId))
    }
    // Disposing the connections can leave the streams they received unreadable, and
    // removeEndedStreams then drops those before the rest are disposed.
    peerConnections.forEach { it.dispose() }
    peerConnections.clear()
    removeEndedStreams()
    mediaStreams.forEach {
      // Track lists are emptied first so that shared tracks are disposed only once, below.
      it.audioTracks.clear()
      it.videoTracks.clear()
      it.dispose()
    }
    mediaStreams.clear()
    // Only tracks recorded as local are disposed here; distinct() above keeps a track shared by
    // several streams from being disposed twice.
    localTracks.forEach { it.dispose() }

    // The capturer goes before the source and helper it feeds.
    cameraCapturer?.dispose()
    cameraCapturer = null
    videoSource?.dispose()
    videoSource = null
    surfaceTextureHelper?.dispose()
    surfaceTextureHelper = null

    videoTrackWithRenders.clear()

    audioSource?.dispose()
    audioSource = null

    // Released after everything built on the GL context, with the factory last.
    eglBase.release()
    peerConnectionFactory.dispose()
  }

  /**
   * Builds Track models from the registered stream, or returns null when no stream matches or it
   * has no tracks. The same track id fills two fields and a missing kind becomes an empty string.
   * A LIVE state maps to "live" and any other state maps to "ended".
   */
  override fun getTracks(streamId: String): List<Track>? {
    mediaStreams.find { mediaStreamIdOrNull(it) == streamId }
      ?.run { audioTracks + videoTracks }
      ?.takeIf { it.isNotEmpty() }
      ?.map {
        Track(
          "",
          it.enabled(),
          it.id(),
          it.kind() ?: "",
          it.id(),
          false,
          if (it.state() == MediaStreamTrack.State.LIVE) "live" else "ended",
          streamId,
        )
      }?.also {
        // This return leaves the method with the list, so the null below is reached only when a
        // step of the chain gave null.
        return it
      }
    return null
  }

  /**
   * Creates the one shared audio source with empty constraints on the first call; later calls
   * reuse it.
   */
  fun initAudioSource() {
    if (audioSource == null) {
      val audioConstraints = MediaConstraints()
      audioSource = peerConnectionFactory.createAudioSource(audioConstraints)
    }
  }

  fun getStreamIdFromSrc(src: String?): String? {
    return src?.removePrefix("webrtc://")?.let { splitMediaStreamId(it) }
  }

  /**
   * With no underscore the whole string comes back, so "s1" stays "s1".
   */
  fun splitMediaStreamId(mediaStreamId: String): String {
    return mediaStreamId.substringAfter("_")
  }

  /**
   * Creates a registered local stream with a random id, or returns null and creates nothing when
   * both flags are false. When video is asked for but no front camera exists, the stream is still
   * returned, holding only the audio track or nothing. Capture isn't started here.
   */
  override fun createMediaStream(audio: Boolean, video: Boolean): MediaStream? {
    if (!audio && !video) return null

    val mediaStream = peerConnectionFactory.createLocalMediaStream(UUID.randomUUID().toString())

    if (video) {
      val videoStarted = startVideoSource()
      if (videoStarted) {
        val videoTrack =
          peerConnectionFactory.createVideoTrack(UUID.randomUUID().toString(), videoSource)
        // Recording the id is what makes isLocalVideoTrack true later, so capture can start for
        // the track and onDestroy disposes it.
        localVideoTrackIds.add(videoTrack.id())
        mediaStream.addTrack(videoTrack)
      }
    }

    if (audio) {
      initAudioSource()
      val audioTrack =
        peerConnectionFactory.createAudioTrack(UUID.randomUUID().toString(), audioSource)
      localAudioTrackIds.add(audioTrack.id())
      mediaStream.addTrack(audioTrack)
    }

    mediaStreams.add(mediaStream)
    return mediaStream
  }

  /**
   * Starts the camera only for tracks created here; remote video tracks need no capture.
   */
  fun startCaptureForTrack(videoTrack: VideoTrack) {
    if (isLocalVideoTrack(videoTrack)) {
      startCapture()
    }
  }

  /**
   * A stream whose id read throws has been disposed and is dropped.
   */
  fun removeEndedStreams() {
    mediaStreams.removeAll { mediaStreamIdOrNull(it) == null }
  }

  /**
   * Removes the connection from the list before disposing it, prunes streams that died with it,
   * and stops the camera if no enabled local video track is still rendered or sent. An unknown id
   * is only logged.
   */
  override fun closePeer(id: String) {
    peerConnections.find { id == peerConnectionId(it) }?.also {
      peerConnections.remove(it)
      it.dispose()
      removeEndedStreams()
      stopCaptureIfUnused()
    } ?: FinAppTrace.d(TAG, "close peerConnection : null")
  }

  /**
   * The track is looked up in the registered stream named by track.streamId and added with that
   * stream's id as its stream list, so the remote side groups it under the same stream. Kind
   * "audio" searches audio tracks, and any other kind searches video tracks. Returns null when the
   * peer, stream or track is missing or the library throws.
   */
  override fun addTrackAndGetSender(id: String, track: Track): RtpSender? {
    try {
      val peerConnection = peerConnections.find { id == peerConnectionId(it) }
      if (peerConnection != null) {
        mediaStreams.find { mediaStreamIdOrNull(it) == track.streamId }
          ?.run {
            this to listOf(this.id)
          }?.let { (mediaStream, ids) ->
            val trackId = track.id
            if (track.kind == "audio") {
              val audioTrack = mediaStream.audioTracks?.find { it.id() == trackId }
              if (audioTrack != null) {
                FinAppTrace.d(TAG, "addTrack audioTrack : $audioTrack")
                return peerConnection.addTrack(audioTrack, ids)
              }
            } else {
              val videoTrack = mediaStream.videoTracks?.find { it.id() == trackId }
              if (videoTrack != null) {
                FinAppTrace.d(TAG, "addTrack videoTrack : $videoTrack")
                return peerConnection.addTrack(videoTrack, ids).also {
                  // Capture starts only once the sender exists, and only for local tracks.
                  startCaptureForTrack(videoTrack)
                }
              }
            }
          }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return null
  }

  /**
   * Unregisters the component, then disables the remote audio of its stream that no other audio
   * component still uses; false for an unknown id.
   */
  override fun removeAudio(webRTCAudioId: String): Boolean {
    val audio = webRTCComponentManager.getWebRTCAudio(webRTCAudioId)
    if (audio != null) {
      webRTCComponentManager.removeWebRTCAudio(audio)
      resetWebRTCAudio(audio)
      return true
    }
    return false
  }

  /**
   * Uses the Camera2 enumerator when the device supports it. Returns the first device facing the
   * requested way, or null when none does, even if cameras facing the other way exist.
   */
  private fun createCameraCapturer(frontPreferred: Boolean): CameraVideoCapturer? {
    val enumerator =
      if (Camera2Enumerator.isSupported(context)) {
        Camera2Enumerator(context)
      } else {
        Camera1Enumerator()
      }

    for (deviceName in enumerator.deviceNames) {
      if (frontPreferred && enumerator.isFrontFacing(deviceName) ||
        !frontPreferred && enumerator.isBackFacing(deviceName)
      ) {
        return enumerator.createCapturer(deviceName, null)
      }
    }

    FinAppTrace.e(TAG, "createCameraCapturer failure! device not found.")
    return null
  }

  /**
   * Wraps the text in a SessionDescription and sets it, and the observer reports the outcome; an
   * unknown peer id fails at once with code -1.
   */
  override fun setRemoteDescription(
    id: String,
    type: SessionDescription.Type,
    description: String,
    callback: FinCallback<SessionDescription>
  ) {
    peerConnections.find { id == peerConnectionId(it) }
      ?.also {
        val sesDescription = SessionDescription(type, description)
        it.setRemoteDescription(
          RemoteSdpObserver(sesDescription, callback),
          sesDescription
        )
      } ?: callback.onError(-1, "No peerConnection matched")
  }

  /**
   * Makes a new mirrored renderer on the shared GL context for each call with a non-blank player
   * id, and returns null otherwise. If src names a registered stream, each video track feeds the
   * renderer (starting the camera if the track is local) and the pair is recorded. Remote audio
   * tracks are enabled unless muted is true, so a null muted plays sound. The component is
   * registered even when src matches no stream.
   */
  override fun createRemoteVideo(webRTCVideoParams: WebRTCVideoParams): WebRTCVideo? {
    val playerId = webRTCVideoParams.videoPlayerId
    if (playerId.isNullOrBlank()) return null

    val surfaceViewRenderer = DetachAwareRenderer(context)
    surfaceViewRenderer.setMirror(true)
    surfaceViewRenderer.init(eglBase.eglBaseContext, null)

    val webRTCVideo = WebRTCVideo(webRTCVideoParams.videoPlayerId ?: "", webRTCVideoParams, surfaceViewRenderer)
    // When the view detaches, its sinks and audio are reset and the component is unregistered, so
    // no track keeps drawing into a detached renderer.
    surfaceViewRenderer.callback = object : DetachAwareRenderer.DetachCallback {
      override fun onDetached(render: DetachAwareRenderer) {
        resetWebRTCVideo(webRTCVideo)
        webRTCComponentManager.removeWebRTCVideo(webRTCVideo)
      }

    }

    val streamId = getStreamIdFromSrc(webRTCVideoParams.src)
    if (!streamId.isNullOrBlank()) {
      val tracks = getMediaStreamTracks(streamId)
      if (!tracks.isNullOrEmpty()) {
        val muted = webRTCVideoParams.muted
        tracks.forEach {
          if (it is VideoTrack) {
            startCaptureForTrack(it)
            it.addSink(surfaceViewRenderer)
            videoTrackWithRenders.add(VideoTrackWithRender(it, surfaceViewRenderer))
          } else if (it is AudioTrack) {
            if (isRemoteAudioTrack(it)) {
              it.setEnabled(muted != true)
            }
          }
        }
        // Reported whenever the stream had any track, even one without audio.
        webRTCComponentManager.setAudioEnabled(true)
      }
    }

    webRTCComponentManager.addWebRTCVideo(webRTCVideo)
    return webRTCVideo
  }

  /**
   * Creates and registers a local stream with a random id. A non-empty streamId wins: the new
   * stream takes the very same track objects as that stream, so enabling or disabling a track
   * affects both. Otherwise each listed Track is copied from its own stream. The stream is
   * registered before the copy loop because addTrackToMediaStream looks the target up in
   * mediaStreams.
   */
  override fun createMediaStreamWithTracks(
    streamId: String?,
    tracks: List<Track>?
  ): MediaStream {
    val mediaStream = peerConnectionFactory.createLocalMediaStream(UUID.randomUUID().toString())
    mediaStreams.add(mediaStream)

    if (!streamId.isNullOrEmpty()) {
      getMediaStreamTracks(streamId)?.forEach {
        if (it is AudioTrack) {
          mediaStream.addTrack(it)
        } else if (it is VideoTrack) {
          mediaStream.addTrack(it)
        }
      }
    } else if (!tracks.isNullOrEmpty()) {
      tracks.forEach {
        addTrackToMediaStream(mediaStream.id, it)
      }
    }
    return mediaStream
  }

  /**
   * Resets sinks and audio, unregisters the component, then clears its surface; false for an
   * unknown id.
   */
  override fun removeVideo(webRTCVideoId: String): Boolean {
    val webRTCVideo = webRTCComponentManager.getWebRTCVideo(webRTCVideoId)
    if (webRTCVideo != null) {
      resetWebRTCVideo(webRTCVideo)
      webRTCComponentManager.removeWebRTCVideo(webRTCVideo)
      WebRTCViewUtils.clearSurfaceView(webRTCVideo.surfaceView)
      return true
    }
    return false
  }

  override fun createRemoteAudio(webRTCAudioParams: WebRTCAudioParams): WebRTCAudio? {
    val audioPlayerId = webRTCAudioParams.audioPlayerId
    if (audioPlayerId.isNullOrBlank()) return null

    val webRTCAudio = webRTCComponentManager.getWebRTCAudio(audioPlayerId)

    if (webRTCAudio != null) {
      if (webRTCAudioParams.muted == null) {
        webRTCAudioParams.muted = webRTCAudio.params.muted
      }
      if (webRTCAudioParams.src == null) {
        webRTCAudioParams.src = webRTCAudio.params.src
      }

      val streamId = getStreamIdFromSrc(webRTCAudioParams.src)
      val originStreamId = getStreamIdFromSrc(webRTCAudio.params.src)

      if (!streamId.isNullOrBlank()) {
        if (!originStreamId.isNullOrBlank() && streamId != originStreamId) {
          resetWebRTCAudio(webRTCAudio)
        }
        val tracks = getMediaStreamTracks(streamId)
        if (!tracks.isNullOrEmpty()) {
          val muted = webRTCAudioParams.muted
          tracks.forEach {
            if (it is AudioTrack) {
              if (isRemoteAudioTrack(it)) {
                it.setEnabled(muted != true)
              }
            }
          }
          webRTCComponentManager.setAudioEnabled(true)
        }
      } else {
        resetWebRTCAudio(webRTCAudio)
      }
    } else {
      return null
    }

    // The merged params replace the old ones only now, because the reset calls above read the old
    // src.
    webRTCAudio.params = webRTCAudioParams
    return webRTCAudio
  }

  fun notifyPeerConnectionCreated(peerConnection: PeerConnection) {
    notifyPeerConnectionUpdate(peerConnection)
  }

  /**
   * Adds to the registered stream streamId the track found in the stream named by track.streamId,
   * so a track can be copied between streams. Audio tracks go in as audio, and every other track
   * is cast to VideoTrack. Any exception gives false, including a failed cast, and so does a
   * missing stream or track.
   */
  override fun addTrackToMediaStream(streamId: String, track: Track): Boolean {
    try {
      val mediaStream = mediaStreams.find { mediaStreamIdOrNull(it) == streamId }
      if (mediaStream != null) {
        val tracks = getMediaStreamTracks(track.streamId)
        if (tracks != null) {
          val mediaStreamTrack = tracks.find { it.id() == track.id }
          if (mediaStreamTrack != null) {
            val result = when (mediaStreamTrack) {
              is AudioTrack -> mediaStream.addTrack(mediaStreamTrack)
              else -> mediaStream.addTrack(mediaStreamTrack as VideoTrack)
            }
            FinAppTrace.d(TAG, "addTrackToMediaStream track : $mediaStreamTrack")
            return result
          }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return false
  }

  /**
   * True when an enabled local video track is on a renderer or on a sender of any listed peer
   * connection. stopCaptureIfUnused relies on this, so a video track must be removed from these
   * lists before that is called.
   */
  fun hasEnabledVideoTrack(): Boolean {
    if (videoTrackWithRenders.any { isEnabledLocalVideoTrack(it.videoTrack) }) return true

    return peerConnections.any { pc ->
      pc.senders.any { rs ->
        val track = rs.track()
        track is VideoTrack && isEnabledLocalVideoTrack(track)
      }
    }
  }

  /**
   * A disposed track throws on enabled(), which counts as not enabled.
   */
  private fun isEnabledLocalVideoTrack(track: VideoTrack): Boolean {
    return try {
      isLocalVideoTrack(track) && track.enabled()
    } catch (e: IllegalStateException) {
      false
    }
  }

  /**
   * Sends an "update" event carrying the connection, ICE connection, ICE gathering and signaling
   * states as lowercase strings plus both descriptions; a null connection sends nothing.
   */
  fun notifyPeerConnectionUpdate(peerConnection: PeerConnection?) {
    peerConnection ?: return
    val state = peerConnectionStateToString(peerConnection.connectionState())
    sendEvent(
      peerConnectionId(peerConnection),
      "update",
      toJsonObject(
        PeerConnectionParams(
          null,
          state,
          peerConnection.localDescription,
          peerConnection.remoteDescription,
          iceConnectionStateToString(peerConnection.iceConnectionState()),
          iceGatheringStateToString(peerConnection.iceGatheringState()),
          peerConnection.localDescription,
          null,
          null,
          null,
          peerConnection.remoteDescription,
          null,
          signalingStateToString(peerConnection.signalingState())
        )
      )
    )
  }

  /**
   * Creates a registered stream with a random id and fills it with new local tracks from
   * cloneTrack, one per track of the source stream. Tracks that fail to clone are skipped, and an
   * unknown streamId still returns the new empty stream.
   */
  override fun cloneMediaStream(streamId: String): MediaStream? {
    val mediaStream = peerConnectionFactory.createLocalMediaStream(UUID.randomUUID().toString())
    mediaStreams.add(mediaStream)
    getMediaStreamTracks(streamId)?.forEach {
      val cloned = cloneTrack(it)
      if (cloned is VideoTrack) {
        mediaStream.addTrack(cloned)
      } else if (cloned is AudioTrack) {
        mediaStream.addTrack(cloned)
      }
    }
    return mediaStream
  }

  /**
   * 创建一个与给定轨道同类型、同启用状态的新本地轨道，失败时返回 null
   */
  fun cloneTrack(mediaStreamTrack: MediaStreamTrack): MediaStreamTrack? {
    // The new track draws from the shared audio source or camera whatever the source track's
    // origin, its id is recorded as local, and any kind other than "audio" goes the video way.
    val uuid = UUID.randomUUID().toString()
    val enabled = mediaStreamTrack.enabled()
    val track = if (mediaStreamTrack.kind() == "audio") {
      try {
        initAudioSource()
        peerConnectionFactory.createAudioTrack(uuid, audioSource)
          .also {
            localAudioTrackIds.add(it.id())
            it.setEnabled(enabled)
          }
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
    } else {
      try {
        if (startVideoSource()) {
          peerConnectionFactory.createVideoTrack(uuid, videoSource)
            .also {
              localVideoTrackIds.add(it.id())
              it.setEnabled(enabled)
              FinAppTrace.d(TAG, "createTrackAddToMediaStream videoTrack : $it")
            }
        } else {
          null
        }
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
    }
    FinAppTrace.d(TAG, "cloneTrack:$mediaStreamTrack cloned:$track")
    return track
  }

  /**
   * Returns null without creating anything when no ICE servers are given. Each entry may carry
   * urls as an array or as a single string, and a missing username or credential becomes "" since
   * optString returns that for absent keys. The connection is added to the list only after its
   * creation event is queued.
   */
  override fun createPeerConnection(iceServers: List<JSONObject>?): PeerConnection? {
    if (iceServers.isNullOrEmpty()) {
      return null
    }

    // Declared before creation so the observer can capture it; a callback that fires before the
    // assignment sees null, which every notify method ignores.
    var peerConnection: PeerConnection? = null
    val webRTCIceServers = iceServers.map { iceServer ->
      val urls = iceServer.optJSONArray("urls")
        ?.let { array -> (0 until array.length()).map { array.optString(it) } }
        ?: listOf(iceServer.optString("urls"))
      PeerConnection.IceServer.builder(urls)
        .setUsername(iceServer.optString("username"))
        .setPassword(iceServer.optString("credential"))
        .createIceServer()
    }

    peerConnection =
      peerConnectionFactory.createPeerConnection(PeerConnection.RTCConfiguration(webRTCIceServers),
        object : PeerConnection.Observer {
          override fun onAddStream(mediaStream: MediaStream?) {
            FinAppTrace.d(TAG, "createPeerConnection onAddStream mediaStream : $mediaStream")
          }

          // New remote streams are registered and announced by id.
          override fun onAddTrack(rtpReceiver: RtpReceiver?, mediaStreams: Array<out MediaStream>?) {
            FinAppTrace.d(TAG,"createPeerConnection onAddTrack rtpReceiver : $rtpReceiver, mediaStreams : $mediaStreams")
            notifyAddTrack(peerConnection, mediaStreams)
          }

          override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
            FinAppTrace.d(TAG, "createPeerConnection onConnectionChange newState : $newState")
            notifyPeerConnectionUpdate(peerConnection)
          }

          override fun onDataChannel(dataChannel: DataChannel?) {
            FinAppTrace.d(TAG, "createPeerConnection onDataChannel dataChannel : $dataChannel")
          }

          override fun onIceCandidate(iceCandidate: IceCandidate?) {
            FinAppTrace.d(TAG, "createPeerConnection onIceCandidate iceCandidate : $iceCandidate")
            notifyIceCandidate(peerConnection, iceCandidate)
            notifyPeerConnectionUpdate(peerConnection)
          }

          override fun onIceCandidatesRemoved(iceCandidateArray: Array<out IceCandidate>?) {
            FinAppTrace.d(TAG, "createPeerConnection onIceCandidatesRemoved iceCandidateArray : $iceCandidateArray")
            notifyPeerConnectionUpdate(peerConnection)
          }

          override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState?) {
            FinAppTrace.d(TAG, "createPeerConnection onIceConnectionChange iceConnectionState : $iceConnectionState")
            notifyIceConnectionStateChange(peerConnection, iceConnectionState)
            notifyPeerConnectionUpdate(peerConnection)
          }

          override fun onIceConnectionReceivingChange(p0: Boolean) {
            FinAppTrace.d(TAG, "createPeerConnection onIceConnectionReceivingChange p0 : $p0")
            notifyPeerConnectionUpdate(peerConnection)
          }

          override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState?) {
            FinAppTrace.d(TAG, "createPeerConnection onIceGatheringChange iceGatheringState : $iceGatheringState")
            notifyPeerConnectionUpdate(peerConnection)
          }

          override fun onRemoveStream(mediaStream: MediaStream?) {
            FinAppTrace.d(TAG, "createPeerConnection onRemoveStream mediaStream : $mediaStream")
            notifyRemoveStream(peerConnection, mediaStream)
          }

          override fun onRenegotiationNeeded() {
            FinAppTrace.d(TAG, "createPeerConnection onRenegotiationNeeded")
            notifyNegotiationNeeded(peerConnection)
          }

          override fun onSignalingChange(signalingState: PeerConnection.SignalingState?) {
            FinAppTrace.d(TAG, "createPeerConnection onSignalingChange signalingState : $signalingState")
            notifySignalingStateChange(peerConnection, signalingState)
            notifyPeerConnectionUpdate(peerConnection)
          }

          override fun onStandardizedIceConnectionChange(newState: PeerConnection.IceConnectionState?) {
            FinAppTrace.d(TAG, "createPeerConnection onStandardizedIceConnectionChange newState : $newState")
            notifyPeerConnectionUpdate(peerConnection)
          }

          override fun onTrack(rtpTransceiver: RtpTransceiver?) {
            FinAppTrace.d(TAG, "createPeerConnection onTrack transceiver : $rtpTransceiver")
            onTransceiverAdded(peerConnection, rtpTransceiver)
          }
        })
    if (peerConnection != null) {
      FinAppTrace.d(TAG, "createPeerConnection : ${peerConnectionId(peerConnection)}")
      notifyPeerConnectionCreated(peerConnection)
      this.peerConnections.add(peerConnection)
    }
    return peerConnection
  }

  override fun removePeer(streamId: String) {
  }

  /**
   * Removes the sender with this id from the peer, then stops the camera if no enabled local video
   * track is rendered or sent anymore. Returns false when the peer or sender is missing or the
   * call throws.
   */
  override fun removeSender(id: String, senderId: String): Boolean {
    peerConnections.find { id == peerConnectionId(it) }?.run {
      try {
        val rtpSender = senders.find { it.id() == senderId }
        if (rtpSender != null) {
          val result = removeTrack(rtpSender)
          // 没有在使用 sender 时，就 reset 一下
          stopCaptureIfUnused()
          return result
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    return false
  }

  /**
   * Here the track is looked up in the target stream itself, so track.streamId is not used.
   * Returns the library's result, or false when the stream or track is missing or anything throws.
   */
  override fun removeTrackFromMediaStream(streamId: String, track: Track): Boolean {
    try {
      val mediaStream = mediaStreams.find { mediaStreamIdOrNull(it) == streamId }
      if (mediaStream != null) {
        val tracks = getMediaStreamTracks(streamId)
        if (tracks != null) {
          val mediaStreamTrack = tracks.find { it.id() == track.id }
          if (mediaStreamTrack != null) {
            val result = when (mediaStreamTrack) {
              is AudioTrack -> mediaStream.removeTrack(mediaStreamTrack)
              else -> mediaStream.removeTrack(mediaStreamTrack as VideoTrack)
            }
            FinAppTrace.d(TAG, "removeTrackFromMediaStream track : $mediaStreamTrack result=$result")
            return result
          }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return false
  }

  /**
   * The constraints ask to receive audio and video as "true" or "false". Each outcome is posted to
   * the handler: -3 for a create failure, -2 for a null description and -4 for a set failure. An
   * unknown peer id gets -1 at once.
   */
  override fun createOfferWithOptions(id: String, audio: Boolean, video: Boolean, callback: FinCallback<SessionDescription>) {
    peerConnections.find { id == peerConnectionId(it) }
      ?.also {
        it.createOffer(object : SdpObserver {
          override fun onCreateFailure(p0: String?) {
            FinAppTrace.d(TAG, "createOffer onCreateFailure $p0")
            handler.post {
              callback.onError(-3, p0)
            }
          }

          override fun onCreateSuccess(sdp: SessionDescription?) {
            FinAppTrace.d(TAG, "createOffer onCreateSuccess : $sdp")
            handler.post {
              if (sdp != null) {
                callback.onSuccess(sdp)
              } else {
                callback.onError(-2, "sessionDescription is null")
              }
            }
          }

          override fun onSetFailure(p0: String?) {
            FinAppTrace.d(TAG, "createOffer onSetFailure $p0")
            handler.post {
              callback.onError(-4, p0)
            }
          }

          override fun onSetSuccess() {
            FinAppTrace.d(TAG, "createOffer onSetSuccess")
          }
        }, MediaConstraints().apply {
          this.mandatory.add(
            MediaConstraints.KeyValuePair(
              "OfferToReceiveAudio",
              audio.toString()
            )
          )
          this.mandatory.add(
            MediaConstraints.KeyValuePair(
              "OfferToReceiveVideo",
              video.toString()
            )
          )
        })
      } ?: callback.onError(-1, "No peerConnection matched")
  }

  /**
   * Sets the given text as the local description, and LocalSdpObserver posts the outcome; an
   * unknown peer id fails at once with -1.
   */
  override fun setLocalDescription(
    id: String,
    type: SessionDescription.Type,
    description: String,
    callback: FinCallback<SessionDescription>
  ) {
    peerConnections.find { id == peerConnectionId(it) }
      ?.also {
        val sesDescription = SessionDescription(type, description)
        it.setLocalDescription(LocalSdpObserver(callback, sesDescription), sesDescription )
      } ?: callback.onError(-1, "No peerConnection matched")
  }

  /**
   * A create failure posts -3 and a null result posts -2, while set callbacks are only logged; an
   * unknown peer id fails at once with -1.
   */
  override fun createOffer(id: String, callback: FinCallback<SessionDescription>) {
    peerConnections.find { id == peerConnectionId(it) }
      ?.also {
        it.createAnswer(object : SdpObserver {
          override fun onCreateFailure(p0: String?) {
            FinAppTrace.d(TAG, "createAnswer onCreateFailure $p0")
            handler.post {
              callback.onError(-3, p0)
            }
          }

          override fun onCreateSuccess(sdp: SessionDescription?) {
            FinAppTrace.d(TAG, "createAnswer onCreateSuccess : $sdp")
            handler.post {
              if (sdp != null) {
                callback.onSuccess(sdp)
              } else {
                callback.onError(-2, "sessionDescription is null")
              }
            }
          }

          override fun onSetFailure(p0: String?) {
            FinAppTrace.d(TAG, "createAnswer onSetFailure $p0")
          }

          override fun onSetSuccess() {
            FinAppTrace.d(TAG, "createAnswer onSetSuccess")
          }
        }, MediaConstraints().apply {
          this.mandatory.add(
            MediaConstraints.KeyValuePair(
              "voiceActivityDetection",
              true.toString()
            )
          )
        })
      } ?: callback.onError(-1, "No peerConnection matched")
  }

  /**
   * Parses the JSON with Gson into IceCandidateParams; a missing sdpMid or candidate becomes ""
   * and a missing index becomes 0. A parse failure or an unknown peer is only logged, with no
   * callback.
   */
  override fun addIceCandidate(id: String, iceCandidateObject: JSONObject) {
    peerConnections.find { id == peerConnectionId(it) }
      ?.also {
        val iceCandidateParams = try {
          gson.fromJson(iceCandidateObject.toString(), IceCandidateParams::class.java)
        } catch (e: Exception) {
          e.printStackTrace()
          null
        }
        if (iceCandidateParams != null) {
          val sdpMid = iceCandidateParams.sdpMid ?: ""
          val sdpMLineIndex = iceCandidateParams.sdpMLineIndex ?: 0
          val sdp = iceCandidateParams.candidate ?: ""
          it.addIceCandidate(IceCandidate(sdpMid, sdpMLineIndex, sdp))
        } else {
          FinAppTrace.d(TAG, "addIceCandidate iceCandidateParams : $iceCandidateParams")
        }
      } ?: FinAppTrace.d(TAG, "addIceCandidate peerConnection : null")
  }

  /**
   * Only disables the matching track in the stream named by track.streamId; the track isn't
   * released and stays in its stream. For video the renderer image is cleared and the camera stops
   * if nothing else uses it. An unknown stream, or a kind other than "audio" or "video", does
   * nothing.
   */
  override fun disposeTrack(track: Track) {
    val mediaStream = mediaStreams.find { mediaStreamIdOrNull(it) == track.streamId } ?: return
    if (track.kind == "audio") {
      val audioTrack = mediaStream.audioTracks?.find { it.id() == track.id }
      audioTrack?.setEnabled(false)
    } else if (track.kind == "video") {
      val videoTrack = mediaStream.videoTracks?.find { it.id() == track.id } ?: return
      videoTrack.setEnabled(false)
      videoTrackWithRenders.find { it.videoTrack == videoTrack }?.run {
        renderer.clearImage()
      }
      stopCaptureIfUnused()
    }
  }

  fun isLocalVideoTrack(videoTrack: VideoTrack): Boolean {
    return localVideoTrackIds.contains(videoTrack.id())
  }

  /**
   * Any audio track not created here counts as remote, whatever its origin.
   */
  fun isRemoteAudioTrack(audioTrack: AudioTrack): Boolean {
    return !localAudioTrackIds.contains(audioTrack.id())
  }

  /**
   * True when any registered stream has an enabled remote audio track.
   */
  override fun isReady(): Boolean {
    return mediaStreams.any {
      it.audioTracks?.any {
        isRemoteAudioTrack(it) && it.enabled()
      } == true
    }
  }

  /**
   * True only if the track is remote and enabled, and no other component of the kind passed has a
   * src naming a registered stream that holds this very track. If video is given, other video
   * components are checked; otherwise other audio components. With neither it throws
   * NullPointerException. Example: video players A and B both show stream s, so resetting A finds
   * B, gets false, and the track stays enabled.
   */
  override fun isEnabledRemoteAudioTrackNotInOtherComponent(
    audioTrack: AudioTrack,
    video: WebRTCVideo?,
    audio: WebRTCAudio?
  ): Boolean {
    val enabled = isRemoteAudioTrack(audioTrack) && audioTrack.enabled()
    if (enabled) {
      val enabledInOtherComponent: (String?) -> Boolean = {
        getStreamIdFromSrc(it)
          .let { streamId ->
            if (streamId.isNullOrBlank()) {
              false
            } else {
              mediaStreams.find { mediaStreamIdOrNull(it) == streamId }
                ?.run {
                  this.audioTracks?.any { it == audioTrack } == true
                }
            } ?: false
          }
      }
      val enabledNotInOtherComponent = if (video != null) {
        webRTCComponentManager.getWebRTCVideos()
          .any { (it != video && enabledInOtherComponent(it.params.src)) }
          .not()
      } else if (audio != null) {
        webRTCComponentManager.getWebRTCAudios()
          .any { (it != audio && enabledInOtherComponent(it.params.src)) }
          .not()
      } else {
        throw NullPointerException()
      }
      FinAppTrace.d(TAG, "isEnabledRemoteAudioTrackNotInOtherComponent:$enabledNotInOtherComponent")
      return enabledNotInOtherComponent
    }
    FinAppTrace.d(TAG, "isEnabledRemoteAudioTrackNotInOtherComponent:false")
    return false
  }

  /**
   * Returns false and does nothing when the src has no stream id. Otherwise it unhooks every track
   * from this renderer and clears it, stops the camera if unused, and disables the stream's remote
   * audio that no other video component needs. Audio is reported disabled when the stream has
   * audio tracks.
   */
  fun resetWebRTCVideo(webRTCVideo: WebRTCVideo): Boolean {
    val streamId = getStreamIdFromSrc(webRTCVideo.params.src)
    if (streamId.isNullOrBlank()) return false
    FinAppTrace.d(TAG, "resetWebRTCVideo streamId:$streamId")
    val renderer = webRTCVideo.surfaceView as SurfaceViewRenderer
    // Pairs are dropped before stopCaptureIfUnused so that a local track shown only here no longer
    // counts as in use.
    videoTrackWithRenders.removeAll {
      val matched = it.renderer == renderer
      if (matched) {
        try {
          it.videoTrack.removeSink(renderer)
        } catch (e: IllegalStateException) {
          // A disposed track has no sink left to remove.
        }
      }
      matched
    }
    renderer.clearImage()

    stopCaptureIfUnused()

    // Audio tracks are checked one by one so that a track still shown by another player keeps
    // playing.
    val tracks = mediaStreams
      .find { mediaStreamIdOrNull(it) == streamId }
      ?.audioTracks

    if (!tracks.isNullOrEmpty()) {
      tracks.forEach {
        val result = isEnabledRemoteAudioTrackNotInOtherComponent(it, webRTCVideo)
        if (result) {
          it.setEnabled(false)
        }
      }
      webRTCComponentManager.setAudioEnabled(false)
    }
    return true
  }

  /**
   * Updates a video component registered earlier, and returns null for a blank id or an unknown
   * one. Params are merged and the old stream reset as in createRemoteAudio. Each video track of
   * the new stream is then hooked to the component's renderer, with capture started for local
   * ones.
   */
  override fun createLocalVideo(webRTCVideoParams: WebRTCVideoParams): WebRTCVideo? {
    val playerId = webRTCVideoParams.videoPlayerId
    if (playerId.isNullOrBlank()) return null

    val webRTCVideo = webRTCComponentManager.getWebRTCVideo(playerId)

    if (webRTCVideo != null) {
      if (webRTCVideoParams.muted == null) {
        webRTCVideoParams.muted = webRTCVideo.params.muted
      }
      if (webRTCVideoParams.src == null) {
        webRTCVideoParams.src = webRTCVideo.params.src
      }

      val streamId = getStreamIdFromSrc(webRTCVideoParams.src)
      val originStreamId = getStreamIdFromSrc(webRTCVideo.params.src)

      if (!streamId.isNullOrBlank()) {
        if (!originStreamId.isNullOrBlank() && streamId != originStreamId) {
          resetWebRTCVideo(webRTCVideo)
        }
        val tracks = getMediaStreamTracks(streamId)
        if (!tracks.isNullOrEmpty()) {
          val muted = webRTCVideoParams.muted
          val renderer = webRTCVideo.surfaceView as SurfaceViewRenderer
          tracks.forEach {
            if (it is VideoTrack) {
              val videoTrackWithRender = VideoTrackWithRender(it, renderer)
              // A pair already recorded is skipped, so calling again with the same src adds no
              // second sink.
              if (!videoTrackWithRenders.contains(videoTrackWithRender)) {
                startCaptureForTrack(it)
                it.addSink(renderer)
                videoTrackWithRenders.add(videoTrackWithRender)
              }
            } else if (it is AudioTrack) {
              if (isRemoteAudioTrack(it)) {
                it.setEnabled(muted != true)
              }
            }
          }
          webRTCComponentManager.setAudioEnabled(true)
        }
      } else {
        resetWebRTCVideo(webRTCVideo)
      }
    } else {
      return null
    }

    webRTCVideo.params = webRTCVideoParams
    return webRTCVideo
  }

  /**
   * Always creates and registers a new component, with an empty id when none is given. If src
   * names a registered stream, its remote audio tracks are enabled unless muted is true.
   */
  override fun createLocalAudio(webRTCAudioParams: WebRTCAudioParams): WebRTCAudio? {
    val webRTCAudio = WebRTCAudio(webRTCAudioParams.audioPlayerId ?: "", webRTCAudioParams)
    val streamId = getStreamIdFromSrc(webRTCAudioParams.src)
    if (!streamId.isNullOrBlank()) {
      val tracks = getMediaStreamTracks(streamId)
      if (!tracks.isNullOrEmpty()) {
        val muted = webRTCAudioParams.muted
        tracks.forEach {
          if (it is AudioTrack) {
            if (isRemoteAudioTrack(it)) {
              it.setEnabled(muted != true)
            }
          }
        }
        webRTCComponentManager.setAudioEnabled(true)
      }
    }
    webRTCComponentManager.addWebRTCAudio(webRTCAudio)
    return webRTCAudio
  }

  /**
   * Returns false when the src has no stream id. Otherwise it disables each remote audio track of
   * the stream that no other audio component still plays, and reports audio disabled when the
   * stream had audio tracks.
   */
  fun resetWebRTCAudio(webRTCAudio: WebRTCAudio): Boolean {
    val streamId = getStreamIdFromSrc(webRTCAudio.params.src)
    if (streamId.isNullOrBlank()) return false
    FinAppTrace.d(TAG, "resetWebRTCAudio streamId:$streamId")
    val tracks = mediaStreams
      .find { mediaStreamIdOrNull(it) == streamId }
      ?.audioTracks

    if (!tracks.isNullOrEmpty()) {
      tracks.forEach {
        val result = isEnabledRemoteAudioTrackNotInOtherComponent(it, audio = webRTCAudio)
        if (result) {
          it.setEnabled(false)
        }
      }
      webRTCComponentManager.setAudioEnabled(false)
    }
    return true
  }

  /**
   * Sends an "icecandidate" event shaped as {"candidate": {...}}. Only the server url, sdp, sdpMid
   * and line index are set, and Gson leaves null fields out by default, so the JSON holds just
   * those.
   */
  fun notifyIceCandidate(peerConnection: PeerConnection?, iceCandidate: IceCandidate?) {
    if (peerConnection != null && iceCandidate != null) {
      val iceCandidateParams = IceCandidateParams(
        iceCandidate.serverUrl,
        iceCandidate.sdp,
        null,
        null,
        null,
        null,
        null,
        null,
        iceCandidate.sdpMid,
        iceCandidate.sdpMLineIndex,
        null,
        null,
        null
      )
      sendEvent(
        peerConnectionId(peerConnection), "icecandidate", JSONObject()
          .put(
            "candidate",
            JSONObject(gson.toJson(iceCandidateParams))
          )
      )
    }
  }

  /**
   * Runs on the handler. It drops ended streams, then registers the live received ones and sends a
   * "track" event listing ids built by buildRemoteStreamId. Streams already disposed are logged
   * and left out, and the event is sent even if none remain.
   */
  fun notifyAddTrack(peerConnection: PeerConnection?, mediaStreams: Array<out MediaStream>?) {
    if (peerConnection != null && mediaStreams != null && mediaStreams.isNotEmpty()) {
      handler.post {
        // 先移除无效对象，再更新
        removeEndedStreams()
        // A received stream replaces any registered object with the same id, so the list keeps one
        // entry per id.
        this.mediaStreams.removeAll {
          mediaStreams.any { mediaStream ->
            mediaStreamIdOrNull(mediaStream) == mediaStreamIdOrNull(it)
          }
        }
        val streams = JSONObject()
        val streamArray = JSONArray()
        for (mediaStream in mediaStreams) {
          val streamId = mediaStreamIdOrNull(mediaStream)
          if (streamId != null) {
            this.mediaStreams.add(mediaStream)
            val peerId = buildRemoteStreamId(peerConnection, streamId)
            streamArray.put(JSONObject().put("streamId", peerId))
          } else {
            FinAppTrace.d(
              TAG,
              "onAddTrack mediaStream disposed:${mediaStream.hashCode()}"
            )
          }
        }
        streams.put("streams", streamArray)
        sendEvent(peerConnectionId(peerConnection), "track", streams)
      }
    }
  }

  /**
   * Runs on the handler: drops ended streams and any with the removed stream's id, then sends
   * "removestream" with no data.
   */
  fun notifyRemoveStream(peerConnection: PeerConnection?, mediaStream: MediaStream?) {
    if (peerConnection != null && mediaStream != null) {
      handler.post {
        // 先移除无效对象，再更新
        removeEndedStreams()
        this@WebRTCClient.mediaStreams.removeAll {
          mediaStreamIdOrNull(it) == mediaStreamIdOrNull(mediaStream)
        }
        sendEvent(peerConnectionId(peerConnection), "removestream", null)
      }
    }
  }

  fun notifyNegotiationNeeded(peerConnection: PeerConnection?) {
    peerConnection ?: return
    sendEvent(peerConnectionId(peerConnection), "negotiationneeded", null)
  }

  fun notifySignalingStateChange(
    peerConnection: PeerConnection?,
    signalingState: PeerConnection.SignalingState?
  ) {
    peerConnection ?: return
    sendEvent(
      peerConnectionId(peerConnection), "signalingstatechange", JSONObject()
        .put(
          "signalingState",
          signalingState?.let { signalingStateToString(it) }
        )
    )
  }

  fun notifyIceConnectionStateChange(
    peerConnection: PeerConnection?,
    iceConnectionState: PeerConnection.IceConnectionState?
  ) {
    // The event carries the state string and the current time in milliseconds.
    peerConnection ?: return
    sendEvent(
      peerConnectionId(peerConnection),
      "iceconnectionstatechange",
      JSONObject().put(
          "iceConnectionState",
          iceConnectionState?.let { iceConnectionStateToString(it) }
        ).put("timeStamp", System.currentTimeMillis())
    )
  }

  fun onTransceiverAdded(peerConnection: PeerConnection?, transceiver: RtpTransceiver?) {

  }

  fun buildRemoteStreamId(peerConnection: PeerConnection, streamId: String) =
    "${peerConnectionId(peerConnection)}_${streamId}"

  /**
   * Posts to the handler, casts the context to the home activity and sends the JSON text {"id",
   * "data", "type"}. org.json drops a key put with null, so events without data carry no data
   * field. The reply is only logged.
   */
  fun sendEvent(id: String, type: String, data: Any?) {
    handler.post {
      (context as FinAppHomeActivity).serviceSubscribeCallbackHandlerCompat(
        "custom_event_onRTCPeerConnection",
        JSONObject()
          .put("id", id)
          .put("data", data)
          .put("type", type)
          .toString(), 0,
        object : OnValueCallback<String> {
          override fun onReceiveValue(p0: String?) {
            FinAppTrace.d(TAG, "onRTCPeerConnection $id, $type ${data?.toString()}: $p0")
          }
        }
      )
    }
  }

    object DisposedStreamFilter : (MediaStream) -> Boolean {
        override fun invoke(mediaStream: MediaStream): Boolean {
            val isDisposedStream = mediaStream.idNotDisposed() == null
            if (isDisposedStream) {
                FinAppTrace.d("WebRTCClient", "removeDisposedMediaStream mediaStream:" + mediaStream.hashCode())
            }
            return isDisposedStream
        }
    }

    /**
     * Set success and each failure are logged and posted to the handler as a task holding this
     * observer; create success is only logged.
     */
    inner class LocalSdpObserver(
        val callback: FinCallback<SessionDescription>,
        val description: SessionDescription
    ) : SdpObserver {
        override fun onCreateFailure(p0: String?) {
            FinAppTrace.d("WebRTCClient", "setLocalDescription onCreateFailure $p0")
            handler.post(LocalCreateFailureTask(this, p0))
        }

        override fun onCreateSuccess(p0: SessionDescription?) {
            FinAppTrace.d("WebRTCClient", "setLocalDescription onCreateSuccess : $p0")
        }

        override fun onSetFailure(p0: String?) {
            FinAppTrace.d("WebRTCClient", "setLocalDescription onSetFailure $p0")
            handler.post(LocalSetFailureTask(this, p0))
        }

        override fun onSetSuccess() {
            FinAppTrace.d("WebRTCClient", "setLocalDescription onSetSuccess")
            handler.post(LocalSetSuccessTask(this))
        }

    }

    /**
     * Same shape for setRemoteDescription; create success only logs whether the library passed
     * back the same description object.
     */
    inner class RemoteSdpObserver(
        val description: SessionDescription, val callback: FinCallback<SessionDescription>
    ) : SdpObserver {
        override fun onCreateFailure(p0: String?) {
            FinAppTrace.d("WebRTCClient", "setRemoteDescription onCreateFailure $p0")
            handler.post(RemoteCreateFailureTask(this, p0))
        }

        override fun onCreateSuccess(p0: SessionDescription?) {
            FinAppTrace.d("WebRTCClient", "setRemoteDescription onCreateSuccess : ${p0 === description}")
        }

        override fun onSetFailure(p0: String?) {
            FinAppTrace.d("WebRTCClient", "setRemoteDescription onSetFailure $p0")
            handler.post(RemoteSetFailureTask(this, p0))
        }

        override fun onSetSuccess() {
            FinAppTrace.d("WebRTCClient", "setRemoteDescription onSetSuccess")
            handler.post(RemoteSetSuccessTask(this))
        }
    }
}
