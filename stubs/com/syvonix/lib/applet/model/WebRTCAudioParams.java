// Stand-in for the mini-program host SDK's webrtc-audio component parameters, read with Gson from
// the page's insert/update/remove events: the player id, the stream source ("webrtc://..."), and
// whether it is muted.
package com.syvonix.lib.applet.model;

public class WebRTCAudioParams {

    private String audioPlayerId;
    private String src;
    private Boolean muted;

    public String getAudioPlayerId() {
        return audioPlayerId;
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
