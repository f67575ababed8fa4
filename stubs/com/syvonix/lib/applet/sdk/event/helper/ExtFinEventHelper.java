// Stand-in for the mini-program host SDK's registry of ExtFinEventHandlers: page events are handed
// to every registered handler. No page runs here, so only the host itself would call invoke().
package com.syvonix.lib.applet.sdk.event.helper;

import com.syvonix.lib.applet.sdk.event.handler.ExtFinEventHandler;
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExtFinEventHelper {

    private static final List<ExtFinEventHandler> HANDLERS = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(ExtFinEventHandler handler) {
        if (!HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static void unregisterEventHandler(ExtFinEventHandler handler) {
        HANDLERS.remove(handler);
    }

    public static void invoke(String event, String params, String callbackId, FinEventHandler eventHandler) {
        for (ExtFinEventHandler handler : new ArrayList<>(HANDLERS)) {
            handler.invoke(event, params, callbackId, eventHandler);
        }
    }
}
