// Stand-in for the mini-program host SDK's ICallback: how an extension API answers the
// mini-program (a result object, or a failure with or without detail).
package com.syvonix.lib.applet.interfaces;

import org.json.JSONObject;

public interface ICallback {

    void onSuccess(JSONObject result);

    void onFail(JSONObject result);

    void onFail();
}
