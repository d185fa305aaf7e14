package org.webrtc;

/** Stands in for Google WebRTC (org.webrtc.SurfaceTextureHelper): the capture thread's texture helper. */
public class SurfaceTextureHelper {
    final String threadName;

    SurfaceTextureHelper(String threadName) {
        this.threadName = threadName;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    /** The SDK stops the capture thread here; there is none in-process. */
    public void dispose() {
    }
}
