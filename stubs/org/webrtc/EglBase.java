package org.webrtc;

/** Stands in for Google WebRTC (org.webrtc.EglBase): the shared rendering context (no GL here). */
public class EglBase {
    final Context context = new Context();

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    /** The SDK releases the EGL context here; there is no GL. */
    public void release() {
    }

    public static class Context {
    }
}
