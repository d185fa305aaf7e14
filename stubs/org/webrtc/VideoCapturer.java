package org.webrtc;

import android.content.Context;

/** Stands in for Google WebRTC (org.webrtc.VideoCapturer): a source of frames for a video source. */
public interface VideoCapturer {
    void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer);

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();

    boolean isScreencast();
}
