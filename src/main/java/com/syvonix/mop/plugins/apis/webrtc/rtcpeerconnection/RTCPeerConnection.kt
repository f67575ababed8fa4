/*
 * Turns the mini-program's bridge calls into PeerController calls and writes each result back
 * through the ICallback. handle reads the top-level "method" to pick a handler. Each handler reads
 * its arguments from the "params" object, checks them, and fails early through getFailInfo with
 * the method name and the bad value. createPeerConnection has to come first: the id it answers is
 * what every later call passes, and peerId reads that id back the same way in each handler.
 * Offers, answers and both set-description calls answer through descriptionCallback once the
 * client calls back.
 */
package com.syvonix.mop.plugins.apis.webrtc.rtcpeerconnection

import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.mop.plugins.apis.webrtc.BaseFailInfoProvider
import com.syvonix.mop.plugins.apis.webrtc.client.PeerController
import com.syvonix.mop.plugins.apis.webrtc.convert.getSessionDescriptionType
import com.syvonix.mop.plugins.apis.webrtc.convert.id
import com.syvonix.mop.plugins.apis.webrtc.convert.isEmpty
import com.syvonix.mop.plugins.apis.webrtc.convert.stringValue
import com.syvonix.mop.plugins.apis.webrtc.convert.toEntity
import com.syvonix.mop.plugins.apis.webrtc.convert.toList
import com.syvonix.mop.plugins.apis.webrtc.model.Track
import org.json.JSONObject
import org.webrtc.SessionDescription

/**
 * The mini-program's RTCPeerConnection. Every call but createPeerConnection names its connection
 * by params.id, the id that createPeerConnection answered and that every connection event
 * carries. Descriptions go both ways as {type, sdp}.
 */
class RTCPeerConnection(private val webRTCClient: PeerController) : BaseFailInfoProvider(), IRTCPeerConnection {

    override fun handle(param: JSONObject, callback: ICallback) {
        FinAppTrace.d("RTCPeerConnection", "invoke $param")
        // optString gives "" for a missing method, so a call without one reaches the bare onFail
        // with no fail info, just like an unknown name.
        when (param.optString("method")) {
            "createPeerConnection" -> createPeerConnection(param, callback)
            "close" -> close(param, callback)
            "addTrack" -> addTrack(param, callback)
            "removeTrack" -> removeTrack(param, callback)
            "createOffer" -> createOffer(param, callback)
            "createAnswer" -> createAnswer(param, callback)
            "setLocalDescription" -> setDescription(param, callback, true)
            "setRemoteDescription" -> setDescription(param, callback, false)
            "addIceCandidate" -> addIceCandidate(param, callback)
            else -> callback.onFail()
        }
    }

    fun createPeerConnection(param: JSONObject, callback: ICallback) {
        val iceServers = toList<JSONObject>(param.optJSONObject("params")?.optJSONArray("iceServers"))
        val peerConnection = webRTCClient.createPeerConnection(iceServers)
        // A null connection is reported with the server list in the message, since that list is
        // the only input this call takes.
        if (peerConnection == null) {
            callback.fail(getFailInfo("createPeerConnection", "iceServers is $iceServers"))
            return
        }
        // Answers {data:{id}}. The id comes from PeerConnection.id() and is what later calls send
        // back as params.id.
        callback.onSuccess(JSONObject().put("data", JSONObject().put("id", peerConnection.id())))
    }

    fun close(param: JSONObject, callback: ICallback) {
        // Any non-blank id is answered with success; the result of closePeer is not read.
        val id = peerId(param) ?: return callback.fail(getFailInfo("close", "id is blank"))
        webRTCClient.closePeer(id)
        callback.onSuccess(null)
    }

    fun addTrack(param: JSONObject, callback: ICallback) {
        val id = peerId(param) ?: return callback.fail(getFailInfo("addTrack", "id is blank"))
        // Any null in this chain, including a null from toEntity, fails as "track is null".
        val track = param.optJSONObject("params")?.optJSONObject("track")?.toEntity(Track::class.java)
            ?: return callback.fail(getFailInfo("addTrack", "track is null"))
        // A null sender fails with only the method name, because there is no further detail at
        // this point.
        val sender = webRTCClient.addTrackAndGetSender(id, track)
            ?: return callback.fail(getFailInfo("addTrack"))
        // The senderId answered here is what removeTrack takes back to find the sender.
        callback.onSuccess(JSONObject().put("data", JSONObject().put("senderId", sender.id())))
    }

    fun removeTrack(param: JSONObject, callback: ICallback) {
        val id = peerId(param) ?: return callback.fail(getFailInfo("removeTrack", "id is blank"))
        // optString yields "" for a missing key, so null appears only when the params object is
        // missing. The blank check below catches both cases.
        val senderId = param.optJSONObject("params")?.optString("senderId")
        if (senderId.isNullOrBlank()) {
            callback.fail(getFailInfo("removeTrack", "senderId is blank"))
            return
        }
        // The Boolean from removeSender chooses between success and a failure with no detail.
        if (webRTCClient.removeSender(id, senderId)) {
            callback.onSuccess(null)
        } else {
            callback.fail(getFailInfo("removeTrack"))
        }
    }

    fun createOffer(param: JSONObject, callback: ICallback) {
        val id = peerId(param) ?: return callback.fail(getFailInfo("createOffer", "id is blank"))
        // When params is absent, both receive flags default to false; optBoolean also gives false
        // for a missing key.
        val params = param.optJSONObject("params")
        // The client's createOfferWithOptions creates the offer with what to receive.
        webRTCClient.createOfferWithOptions(
            id,
            params?.optBoolean("offerToReceiveAudio") ?: false,
            params?.optBoolean("offerToReceiveVideo") ?: false,
            descriptionCallback("createOffer", callback)
        )
    }

    fun createAnswer(param: JSONObject, callback: ICallback) {
        val id = peerId(param) ?: return callback.fail(getFailInfo("createAnswer", "id is blank"))
        // The client's createOffer creates the answer.
        webRTCClient.createOffer(id, descriptionCallback("createAnswer", callback))
    }

    fun setDescription(param: JSONObject, callback: ICallback, local: Boolean) {
        // method names the bridge call in both fail messages and in the description callback.
        val method = if (local) "setLocalDescription" else "setRemoteDescription"
        val id = peerId(param) ?: return callback.fail(getFailInfo(method, "id is blank"))
        val params = param.optJSONObject("params")
        val typeName = params?.optString("type")
        // The type must be one of the exact lowercase names. "Offer" fails as "type is Offer", a
        // missing key fails as "type is " because optString gives "", and a missing params object
        // shows "type is null".
        val type = typeName?.getSessionDescriptionType()
            ?: return callback.fail(getFailInfo(method, "type is $typeName"))
        // A missing sdp is passed on as an empty string rather than failing.
        val sdp = params?.optString("sdp").orEmpty()
        if (local) {
            webRTCClient.setLocalDescription(id, type, sdp, descriptionCallback(method, callback))
        } else {
            webRTCClient.setRemoteDescription(id, type, sdp, descriptionCallback(method, callback))
        }
    }

    fun addIceCandidate(param: JSONObject, callback: ICallback) {
        val id = peerId(param) ?: return callback.fail(getFailInfo("addIceCandidate", "id is blank"))
        val candidate = param.optJSONObject("params")?.optJSONObject("candidate")
        // An empty candidate object fails the same way as a missing one; the message prints the
        // object or null.
        if (candidate == null || candidate.isEmpty()) {
            callback.fail(getFailInfo("addIceCandidate", "candidate is $candidate"))
            return
        }
        // Success is answered as soon as the candidate is handed to the client; no client result
        // is awaited.
        webRTCClient.addIceCandidate(id, candidate)
        callback.onSuccess(null)
    }

    private fun peerId(param: JSONObject): String? {
        // Blank ids, including the "" that optString gives for a missing key, become null, so each
        // caller fails with "id is blank".
        return param.optJSONObject("params")?.optString("id")?.takeIf { it.isNotBlank() }
    }

    /**
     * Each call builds a fresh callback bound to its own method name, so every failure names the
     * call that made it.
     */
    private fun descriptionCallback(method: String, callback: ICallback) = object : FinCallback<SessionDescription> {
        override fun onSuccess(result: SessionDescription) {
            val data = JSONObject()
                .put("type", result.type.stringValue())
                .put("sdp", result.description)
            callback.onSuccess(JSONObject().put("data", data))
        }

        override fun onError(code: Int, error: String?) {
            // Errors become "<code> <error>". For example, code -4 and error "bad sdp" give "-4
            // bad sdp", and a null error prints as "null".
            callback.fail(getFailInfo(method, "$code $error"))
        }

        // Progress reports are dropped; only success or error reaches the mini-program.
        override fun onProgress(status: Int, info: String?) {
        }
    }

    companion object
}
