// Stand-in for the mini-program host SDK's webrtc-video component: its id, its current
// parameters and the view it draws into.
package com.syvonix.lib.applet.model;

import android.view.SurfaceView;

public class WebRTCVideo {

    private final String id;
    private WebRTCVideoParams params;
    private final SurfaceView surfaceView;

    public WebRTCVideo(String id, WebRTCVideoParams params, SurfaceView surfaceView) {
        this.id = id;
        this.params = params;
        this.surfaceView = surfaceView;
    }

    public String getId() {
        return id;
    }

    public WebRTCVideoParams getParams() {
        return params;
    }

    public void setParams(WebRTCVideoParams params) {
        this.params = params;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
