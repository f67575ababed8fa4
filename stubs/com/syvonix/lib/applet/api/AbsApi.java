// Stand-in for the mini-program host SDK's AbsApi: an extension API the host calls by name. It
// names its APIs in apis() and answers each call through the ICallback.
package com.syvonix.lib.applet.api;

import com.syvonix.lib.applet.interfaces.ICallback;

import org.json.JSONObject;

public abstract class AbsApi {

    public abstract String[] apis();

    public abstract void invoke(String event, JSONObject param, ICallback callback);

    /** Called once when the host registers the API. */
    public void onCreate() {
    }

    /** Called when the host drops the API. */
    public void onDestroy() {
    }
}
