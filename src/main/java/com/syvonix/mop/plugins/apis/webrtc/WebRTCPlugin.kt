/*
 * Exposes four WebRTC APIs and dispatches each call by name to its handler, and all four handlers
 * share one lazily built PeerController. The handlers and the event handler are created on first
 * use. onCreate registers the event handler with ExtFinEventHelper, and onDestroy unregisters it
 * and then tears down the controller if it was ever built. Names not in apis() are rejected
 * through callback.onFail.
 */
package com.syvonix.mop.plugins.apis.webrtc

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.sdk.event.helper.ExtFinEventHelper
import com.syvonix.mop.plugins.apis.webrtc.client.PeerController
import com.syvonix.mop.plugins.apis.webrtc.client.WebRTCClient
import com.syvonix.mop.plugins.apis.webrtc.rtcpeerconnection.IRTCPeerConnection
import com.syvonix.mop.plugins.apis.webrtc.rtcpeerconnection.RTCPeerConnection
import com.syvonix.mop.plugins.apis.webrtc.mediadevices.MediaDevicesApi
import com.syvonix.mop.plugins.apis.webrtc.mediadevices.MediaDevicesHandler
import com.syvonix.mop.plugins.apis.webrtc.mediarecorder.MediaRecorderApi
import com.syvonix.mop.plugins.apis.webrtc.mediarecorder.MediaRecorderHandler
import com.syvonix.mop.plugins.apis.webrtc.mediastream.MediaStreamApi
import com.syvonix.mop.plugins.apis.webrtc.mediastream.MediaStreamHandler
import org.json.JSONObject

class WebRTCPlugin : BaseApi {

    companion object {
        private const val TAG = "WebRTCPlugin"
        const val API_MEDIA_DEVICES = "mediaDevices"
        private const val API_RTC_PEER_CONNECTION = "rtcPeerConnection"
        private const val API_MEDIA_STREAM = "mediaStream"
        private const val API_MEDIA_RECORDER = "mediaRecorder"
    }

    /**
     * The Lazy is held on its own so onDestroy can ask isInitialized without forcing a client into
     * existence.
     */
    private val webRTCClientDelegate = lazy { WebRTCClient(context) }

    /**
     * Public so WebRTCEventHandler reaches the same controller instance as the API handlers.
     */
    val webRTCClient: PeerController by webRTCClientDelegate

    private val mediaDevices: MediaDevicesApi by lazy { MediaDevicesHandler(context, webRTCClient) }

    private val rtcPeerConnection: IRTCPeerConnection by lazy { RTCPeerConnection(webRTCClient) }

    private val mediaStream: MediaStreamApi by lazy { MediaStreamHandler(webRTCClient) }

    private val mediaRecorder: MediaRecorderApi by lazy { MediaRecorderHandler(webRTCClient) }

    private val webRTCEventHandler: WebRTCEventHandler by lazy { WebRTCEventHandler(this) }

    private constructor() : super(null)

    constructor(context: Context) : super(context)

    override fun onCreate() {
        super.onCreate()
        // Reading webRTCEventHandler here builds it, so events can be handled before any API call.
        ExtFinEventHelper.registerEventHandler(webRTCEventHandler)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FinAppTrace.d(TAG, "invoke $event, $param")
        // Unknown names reach the else branch and fail the callback at once.
        when (event) {
            API_MEDIA_DEVICES -> {
                mediaDevices.handle(param, callback)
            }
            API_RTC_PEER_CONNECTION -> {
                rtcPeerConnection.handle(param, callback)
            }
            API_MEDIA_STREAM -> {
                mediaStream.handle(param, callback)
            }
            API_MEDIA_RECORDER -> {
                mediaRecorder.handle(param, callback)
            }
            else -> callback.onFail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ExtFinEventHelper.unregisterEventHandler(webRTCEventHandler)
        // Skips destruction when no API or event ever used the client, so a client is not built
        // just to destroy it.
        if (webRTCClientDelegate.isInitialized()) {
            webRTCClient.onDestroy()
        }
    }

    /**
     * Lists the same four names that invoke matches.
     */
    override fun apis(): Array<String> {
        return arrayOf(
            API_MEDIA_DEVICES,
            API_RTC_PEER_CONNECTION,
            API_MEDIA_STREAM,
            API_MEDIA_RECORDER
        )
    }

}
