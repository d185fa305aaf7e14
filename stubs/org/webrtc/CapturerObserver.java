package org.webrtc;

/** Stands in for Google WebRTC (org.webrtc.CapturerObserver): told when a capturer starts and stops. */
public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();
}
