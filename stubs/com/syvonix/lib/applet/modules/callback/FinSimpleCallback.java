// Stand-in for the mini-program host SDK's FinSimpleCallback: a FinCallback whose progress
// reports are ignored.
package com.syvonix.lib.applet.modules.callback;

import com.syvonix.lib.applet.interfaces.FinCallback;

public abstract class FinSimpleCallback<T> implements FinCallback<T> {

    @Override
    public void onProgress(int status, String info) {
    }
}
