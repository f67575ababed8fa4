// Stand-in for the mini-program host SDK's extension-API registry: the app registers its own APIs
// (AbsApi/BaseApi), and a call from a mini-program is handed by API name to the API that named
// it in apis(). An unknown name fails through the callback.
package com.syvonix.lib.applet.client;

import com.syvonix.lib.applet.api.AbsApi;
import com.syvonix.lib.applet.interfaces.ICallback;

import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ExtensionApiManager {

    private final Map<String, AbsApi> apis = new LinkedHashMap<>();

    public synchronized void registerApi(AbsApi api) {
        String[] names = api.apis();
        if (names == null) {
            return;
        }
        for (String name : names) {
            apis.put(name, api);
        }
        api.onCreate();
    }

    public synchronized void unregisterApi(AbsApi api) {
        if (apis.values().removeIf(registered -> registered == api)) {
            api.onDestroy();
        }
    }

    public synchronized Map<String, AbsApi> getRegisteredApis() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(apis));
    }

    public void invoke(String name, JSONObject params, ICallback callback) {
        AbsApi api;
        synchronized (this) {
            api = apis.get(name);
        }
        if (api == null) {
            FinAppTrace.d("ExtensionApiManager", "no api registered for " + name);
            callback.onFail();
            return;
        }
        api.invoke(name, params == null ? new JSONObject() : params, callback);
    }
}
