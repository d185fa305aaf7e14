package org.webrtc;

/** Stands in for Google WebRTC (org.webrtc.RendererCommon): the renderer events type. */
public class RendererCommon {
    public interface RendererEvents {
    }
}
