// Stand-in for the mini-program host SDK's FinEventHandler: where an extension event handler
// sends its answer to a page event (event name, callback id, result object).
package com.syvonix.lib.applet.sdk.event.handler;

public interface FinEventHandler {

    void invoke(String event, String callbackId, Object result);
}
