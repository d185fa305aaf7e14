package org.webrtc;

/** Stands in for Google WebRTC (org.webrtc.SdpObserver): results of creating and setting SDPs. */
public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
