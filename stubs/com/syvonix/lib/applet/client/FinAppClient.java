// Stand-in for the mini-program host SDK's client singleton (a Kotlin object in the SDK, hence
// FinAppClient.INSTANCE from Java). It runs no mini-program: it keeps the applet manager, which
// records start requests, and the extension-API registry.
package com.syvonix.lib.applet.client;

public class FinAppClient {

    public static final FinAppClient INSTANCE = new FinAppClient();

    private final AppletApiManager appletApiManager = new AppletApiManager();
    private final ExtensionApiManager extensionApiManager = new ExtensionApiManager();

    private FinAppClient() {
    }

    public AppletApiManager getAppletApiManager() {
        return appletApiManager;
    }

    public ExtensionApiManager getExtensionApiManager() {
        return extensionApiManager;
    }
}
