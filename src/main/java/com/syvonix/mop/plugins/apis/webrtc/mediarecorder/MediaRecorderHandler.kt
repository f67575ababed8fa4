/*
 * Serves media-recorder requests by routing each request's method field to one of three methods,
 * and any other method fails. Only createMediaRecorder acts. It walks params.stream.streamId and
 * fails with a named reason at the first missing level. It then hands the id to the shared
 * PeerController and reports success with no data.
 */
package com.syvonix.mop.plugins.apis.webrtc.mediarecorder

import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.mop.plugins.apis.webrtc.BaseFailInfoProvider
import com.syvonix.mop.plugins.apis.webrtc.client.PeerController
import com.syvonix.mop.plugins.apis.webrtc.convert.isEmpty
import org.json.JSONObject

class MediaRecorderHandler(private val webRTCClient: PeerController) : BaseFailInfoProvider(), MediaRecorderApi {

    override fun handle(param: JSONObject, callback: ICallback) {
        FinAppTrace.d("MediaRecorder", "invoke $param")
        // An absent or unknown method fails with no fail info.
        when (param.optString("method")) {
            "createMediaRecorder" -> {
                createMediaRecorder(param, callback)
            }
            "start" -> {
                start(param, callback)
            }
            "stop" -> {
                stop(param, callback)
            }
            else -> {
                callback.onFail()
            }
        }
    }

    fun createMediaRecorder(param: JSONObject, callback: ICallback) {
        val params = param.optJSONObject("params")
        if (params == null || params.isEmpty()) {
            callback.fail(getFailInfo("createMediaRecorder", "params is $params"))
            return
        }
        // The id sits one level down, e.g. {"params": {"stream": {"streamId": "s1"}}}.
        val streamJson = params.optJSONObject("stream")
        if (streamJson == null) {
            callback.fail(getFailInfo("createMediaRecorder", "stream is $streamJson"))
            return
        }
        val streamId = streamJson.optString("streamId")
        if (streamId == null || streamId.isBlank()) {
            callback.fail(getFailInfo("createMediaRecorder", "streamId is $streamId"))
            return
        }
        // also ignores whatever removePeer returns; the reply is always onSuccess(null).
        webRTCClient.removePeer(streamId).also {
            callback.onSuccess(null)
        }
    }

    fun start(param: JSONObject, callback: ICallback) {
        // 暂未实现
    }

    fun stop(param: JSONObject, callback: ICallback) {
        // 暂未实现
    }

    companion object
}
