// Stand-in for the mini-program host SDK's ExtFinEventHandler: an app- or plug-in-supplied handler
// of page events (e.g. native components); it answers through the FinEventHandler it is given.
package com.syvonix.lib.applet.sdk.event.handler;

public abstract class ExtFinEventHandler {

    public abstract void invoke(String event, String params, String callbackId, FinEventHandler eventHandler);
}
