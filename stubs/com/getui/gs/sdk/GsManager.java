// Stand-in for Getui's analytics GsManager. There is no analytics service behind it: events are
// dropped (the app's own report goes through KKAddSdk).
package com.getui.gs.sdk;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId) {
    }
}
