package org.webrtc;

/** Stands in for Google WebRTC (org.webrtc.VideoSource): fed by a capturer through its observer. */
public class VideoSource {
    boolean capturing;

    /** The SDK frees the native source here; nothing to free in-process. */
    public void dispose() {
    }

    public CapturerObserver getCapturerObserver() {
        return new CapturerObserver() {
            @Override
            public void onCapturerStarted(boolean success) {
                capturing = success;
            }

            @Override
            public void onCapturerStopped() {
                capturing = false;
            }
        };
    }
}
