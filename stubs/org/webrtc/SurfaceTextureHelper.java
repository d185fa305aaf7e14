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

    /** A lambda of the SDK that the app calls by its minified name; it has nothing to do here. */
    public static void d(SurfaceTextureHelper helper) {
    }
}
