/*
 * Serves media-stream requests from an applet: handle routes the method field to one method per
 * operation, and most methods validate their params before calling the shared PeerController.
 * Streams are named by streamId strings. Tracks travel as JSON objects, converted to Track with
 * toEntity and back with toJsonArray. Replies put their payload under data, e.g. {"data":
 * {"streamId": ...}}, or pass null on plain success. getTracks is the one way to list tracks; the
 * audio, video and by-id queries always fail and point to it. A method that is absent or not
 * listed fails with no fail info.
 */
package com.syvonix.mop.plugins.apis.webrtc.mediastream

import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.mop.plugins.apis.webrtc.BaseFailInfoProvider
import com.syvonix.mop.plugins.apis.webrtc.client.PeerController
import com.syvonix.mop.plugins.apis.webrtc.convert.isEmpty
import com.syvonix.mop.plugins.apis.webrtc.convert.toEntity
import com.syvonix.mop.plugins.apis.webrtc.convert.toJsonArray
import com.syvonix.mop.plugins.apis.webrtc.model.Track
import org.json.JSONObject

class MediaStreamHandler(private val webRTCClient: PeerController) : BaseFailInfoProvider(), MediaStreamApi {

    override fun handle(param: JSONObject, callback: ICallback) {
        FinAppTrace.d("MediaStream", "invoke $param")
        // The applet method named stop maps to stopTrack.
        when (param.optString("method")) {
            "addTrack" -> {
                addTrack(param, callback)
            }
            "removeTrack" -> {
                removeTrack(param, callback)
            }
            "getAudioTracks" -> {
                getAudioTracks(param, callback)
            }
            "stop" -> {
                stopTrack(param, callback)
            }
            "clone" -> {
                clone(param, callback)
            }
            "createMediaStream" -> {
                createMediaStream(param, callback)
            }
            "getVideoTracks" -> {
                getVideoTracks(param, callback)
            }
            "getTrackById" -> {
                getTrackById(param, callback)
            }
            "getTracks" -> {
                getTracks(param, callback)
            }
            else -> {
                callback.onFail()
            }
        }
    }

    fun getTracks(param: JSONObject, callback: ICallback) {
        val params = param.optJSONObject("params")
        // params must be present and non-empty, and streamId must be a non-blank string, e.g.
        // {"params": {"streamId": "s1"}}; the first check that fails names itself in the fail
        // info.
        if (params == null || params.isEmpty()) {
            callback.fail(getFailInfo("getTracks", "params is $params"))
            return
        }
        val streamId = params.optString("streamId")
        if (streamId == null || streamId.isBlank()) {
            callback.fail(getFailInfo("getTracks", "streamId is $streamId"))
            return
        }
        val tracks = webRTCClient.getTracks(streamId)
        FinAppTrace.d("MediaStream", "getTracks tracks : $tracks")
        // The reply is {"data": {"tracks": [...]}}, built from whatever list getTracks returns for
        // streamId.
        val data = JSONObject().put("tracks", toJsonArray(tracks))
        callback.onSuccess(JSONObject().put("data", data))
    }

    fun getVideoTracks(param: JSONObject, callback: ICallback) {
        // Always fails, whatever param holds, steering callers to getTracks.
        callback.fail(getFailInfo("getVideoTracks", "use getTracks instead"))
    }

    fun getTrackById(param: JSONObject, callback: ICallback) {
        callback.fail(getFailInfo("getTrackById", "use getTracks instead"))
    }

    fun addTrack(param: JSONObject, callback: ICallback) {
        // Declared before the checks and assigned once below, after params is known to be
        // non-null.
        val streamId: String
        val params = param.optJSONObject("params")
        if (params == null || params.isEmpty()) {
            callback.fail(getFailInfo("addTrack", "params is $params"))
            return
        }
        streamId = params.optString("streamId")
        if (streamId == null || streamId.isBlank()) {
            callback.fail(getFailInfo("addTrack", "streamId is $streamId"))
            return
        }
        // Unlike stopTrack, the track comes from the nested params.track object, alongside
        // streamId.
        val trackInfo = params.optJSONObject("track")
        if (trackInfo == null) {
            callback.fail(getFailInfo("addTrack", "track JSONObject is $trackInfo"))
            return
        }
        // A null from toEntity fails here before the PeerController is called.
        val track = trackInfo.toEntity(Track::class.java)
        if (track == null) {
            callback.fail(getFailInfo("addTrack", "track is $track"))
            return
        }
        // Success depends only on the boolean that addTrackToMediaStream returns.
        if (webRTCClient.addTrackToMediaStream(streamId, track)) {
            callback.onSuccess(null)
        } else {
            callback.fail(getFailInfo("addTrack"))
        }
    }

    fun removeTrack(param: JSONObject, callback: ICallback) {
        val params = param.optJSONObject("params")
        if (params == null || params.isEmpty()) {
            callback.fail(getFailInfo("removeTrack", "params is $params"))
            return
        }
        val streamId = params.optString("streamId")
        if (streamId == null || streamId.isBlank()) {
            callback.fail(getFailInfo("removeTrack", "streamId is $streamId"))
            return
        }
        // Same shape as addTrack: params.streamId plus params.track, both required.
        val trackInfo = params.optJSONObject("track")
        if (trackInfo == null) {
            callback.fail(getFailInfo("removeTrack", "track JSONObject is $trackInfo"))
            return
        }
        val track = trackInfo.toEntity(Track::class.java)
        if (track == null) {
            callback.fail(getFailInfo("removeTrack", "track is $track"))
            return
        }
        // Success depends only on the boolean that removeTrackFromMediaStream returns.
        if (webRTCClient.removeTrackFromMediaStream(streamId, track)) {
            callback.onSuccess(null)
        } else {
            callback.fail(getFailInfo("removeTrack"))
        }
    }

    fun clone(param: JSONObject, callback: ICallback) {
        val params = param.optJSONObject("params")
        if (params == null || params.isEmpty()) {
            callback.fail(getFailInfo("clone", "params is $params"))
            return
        }
        val streamId = params.optString("streamId")
        if (streamId == null || streamId.isBlank()) {
            callback.fail(getFailInfo("clone", "streamId is $streamId"))
            return
        }
        // The reply carries the id of the new stream cloned from streamId.
        val stream = webRTCClient.cloneMediaStream(streamId)
        FinAppTrace.d("MediaStream", "clone mediaStream : $stream")
        // If cloneMediaStream returns null, org.json's put with a null value leaves data as {} and
        // the call still reports success.
        val data = JSONObject().put("streamId", stream?.id)
        callback.onSuccess(JSONObject().apply {
            put("data", data)
        })
    }

    fun createMediaStream(param: JSONObject, callback: ICallback) {
        // Every part of params is optional here, so this method never calls fail.
        val params = param.optJSONObject("params")
        // id is null when params is absent and is passed through as null to
        // createMediaStreamWithTracks.
        val id = params?.optString("streamId")
        val tracks:List<Track>? = if (params == null) {
            null
        } else {
            val tracksArray = params.optJSONArray("tracks")
            // A missing or empty tracks array gives null, not an empty list.
            if (tracksArray == null || tracksArray.length() <= 0) {
                null
            } else {
                val trackList: MutableList<Track> = mutableListOf()
                for (i in 0 until tracksArray.length()) {
                    // Entries whose toEntity result is null are skipped, so three entries with one
                    // failing give a list of two, and all failing give an empty list rather than
                    // null.
                    tracksArray.optJSONObject(i).toEntity(Track::class.java)?.let {
                        trackList.add(it)
                    }
                }
                trackList
            }
        }
        val mediaStream = webRTCClient.createMediaStreamWithTracks(id, tracks)
        FinAppTrace.d("MediaStream", "createMediaStream mediaStream : $mediaStream")
        // The result of createMediaStreamWithTracks is dereferenced directly, and its id is
        // returned as data.streamId.
        val data = JSONObject().put("streamId", mediaStream.id)
        callback.onSuccess(JSONObject().apply {
            put("data", data)
        })
    }

    fun getAudioTracks(param: JSONObject, callback: ICallback) {
        // Always fails; audio tracks are read through getTracks.
        callback.fail(getFailInfo("getAudioTracks", "use getTracks instead"))
    }

    fun stopTrack(param: JSONObject, callback: ICallback) {
        val params = param.optJSONObject("params")
        if (params == null || params.isEmpty()) {
            callback.fail(getFailInfo("stop", "params is $params"))
            return
        }
        // Here the whole params object is converted to a Track, so the track fields sit directly
        // in params, not under a track key.
        val track = params.toEntity(Track::class.java)
        if (track == null) {
            callback.fail(getFailInfo("stop", "track is $track"))
            return
        }
        // Success is reported unconditionally once disposeTrack returns.
        webRTCClient.disposeTrack(track)
        callback.onSuccess(null)
    }

    companion object

}
