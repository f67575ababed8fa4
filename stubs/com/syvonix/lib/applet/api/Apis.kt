// Stand-in for the mini-program host SDK's API answer helpers (Kotlin extensions): a failure
// carries its message as "errMsg".
package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

fun ICallback.fail(errMsg: String) {
    onFail(JSONObject().put("errMsg", errMsg))
}
