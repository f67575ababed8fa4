/*
 * Contract for each WebRTC API: handle replies through the callback, and getFailInfo formats error
 * text with an optional extra.
 */
package com.syvonix.mop.plugins.apis.webrtc

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

interface WebRTCApiHandler {

    fun handle(param: JSONObject, callback: ICallback)

    fun getFailInfo(method: String, extra: String? = null): String

}
