// Stand-in for the mini-program host SDK's webrtc-audio component: its id and its current
// parameters.
package com.syvonix.lib.applet.model;

public class WebRTCAudio {

    private final String id;
    private WebRTCAudioParams params;

    public WebRTCAudio(String id, WebRTCAudioParams params) {
        this.id = id;
        this.params = params;
    }

    public String getId() {
        return id;
    }

    public WebRTCAudioParams getParams() {
        return params;
    }

    public void setParams(WebRTCAudioParams params) {
        this.params = params;
    }
}
