/*
 * Serves media-device requests from an applet by routing each request's method field, and only
 * getUserMedia yields a stream. getUserMedia validates the params object and picks the Android
 * permissions that match the requested audio and video. It then builds the stream at once, or asks
 * for permission first and builds it on grant. The stream comes from the shared PeerController,
 * and only its id goes back to the caller, as data.streamId.
 */
package com.syvonix.mop.plugins.apis.webrtc.mediadevices

import android.Manifest
import android.content.Context
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import com.syvonix.mop.plugins.apis.webrtc.BaseFailInfoProvider
import com.syvonix.mop.plugins.apis.webrtc.client.PeerController
import com.syvonix.mop.plugins.apis.webrtc.convert.isEmpty
import org.json.JSONObject

class MediaDevicesHandler(private val context: Context, private val webRTCClient: PeerController) : BaseFailInfoProvider(), MediaDevicesApi {

    override fun handle(param: JSONObject, callback: ICallback) {
        FinAppTrace.d("MediaDevices", "invoke $param")
        // An absent or unknown method falls to the else branch and fails without fail info.
        when (param.optString("method")) {
            "getUserMedia" -> {
                // 安卓侧调用getUserMedia插件的时候，会直接携带着权限校验，如果无需权限校验，就表示权限已经存在
                getUserMedia(param, callback)
            }
            "enumerateDevices" -> {
                enumerateDevices()
            }
            "getSupportedConstraints" -> {
                getSupportedConstraints()
            }
            else -> {
                callback.onFail()
            }
        }
    }

    fun getUserMedia(param: JSONObject, callback: ICallback) {
        val constraint = param.optJSONObject("params")
        // A missing or empty params object fails before any permission is checked.
        if (constraint == null || constraint.isEmpty()) {
            callback.fail(getFailInfo("getUserMedia", "params is $constraint"))
            return
        }
        // optBoolean yields false for an absent key, so {"video": true} alone means video only.
        val audio = constraint.optBoolean("audio")
        val video = constraint.optBoolean("video")
        if (!audio && !video) {
            callback.fail(getFailInfo("getUserMedia", "audio is $audio, video is $video"))
            return
        }
        // Deferred so it can run either immediately or from the grant callback; it ends in Unit so
        // the lambda type is () -> Unit.
        val getStream = {
            val mediaStream = webRTCClient.createMediaStream(audio, video)
            FinAppTrace.d("MediaDevices", "getUserMedia mediaStream : $mediaStream")
            if (mediaStream == null) {
                callback.fail(getFailInfo("getUserMedia", "mediaStream is $mediaStream"))
            } else {
                val data = JSONObject().put("streamId", mediaStream.id)
                callback.onSuccess(JSONObject().put("data", data))
            }
            Unit
        }
        // The else branch is audio only, since the case with both false has already returned.
        val permissions: Array<String> = if (video && audio) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        } else if (video) {
            arrayOf(
                    Manifest.permission.CAMERA
            )
        } else {
            arrayOf(
                    Manifest.permission.RECORD_AUDIO
            )
        }
        if (context.isPermissionGranted(*permissions)) {
            getStream()
        } else {
            // Requesting permission requires context to be a FinAppHomeActivity; any other Context
            // makes this cast throw.
            val finAppContext = context as FinAppHomeActivity
            // Denial and applet disallow both fail without fail info; go() comes last, after every
            // handler is registered.
            finAppContext.askForPermissions(*permissions)
                    .onGranted { getStream() }
                    .onDenied { callback.onFail() }
                    .onDisallowByApplet { callback.onFail() }
                    .go()
        }
    }

    fun enumerateDevices() {}

    fun getSupportedConstraints() {}

    companion object

}
