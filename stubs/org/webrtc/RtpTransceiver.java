package org.webrtc;

/** Stands in for Google WebRTC (org.webrtc.RtpTransceiver): a type only; with Plan B SDP none is made. */
public class RtpTransceiver {
    boolean stopped;

    public boolean isStopped() {
        return stopped;
    }
}
