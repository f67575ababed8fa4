// Stand-in for the mini-program host SDK's webrtc-video component parameters, read with Gson from
// the page's insert/update/remove events: the player id, the stream source ("webrtc://..."), and
// whether it is muted.
package com.syvonix.lib.applet.model;

public class WebRTCVideoParams {

    private String videoPlayerId;
    private String src;
    private Boolean muted;

    public String getVideoPlayerId() {
        return videoPlayerId;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public Boolean getMuted() {
        return muted;
    }

    public void setMuted(Boolean muted) {
        this.muted = muted;
    }
}
