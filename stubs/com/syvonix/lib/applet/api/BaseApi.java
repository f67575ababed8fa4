// Stand-in for the mini-program host SDK's BaseApi: an AbsApi that keeps the Context it was made
// with.
package com.syvonix.lib.applet.api;

import android.content.Context;

public abstract class BaseApi extends AbsApi {

    private final Context context;

    public BaseApi(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
