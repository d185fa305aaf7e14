package org.webrtc;

/** Stands in for Google WebRTC (org.webrtc.DefaultVideoDecoderFactory): codecs are not modelled. */
public class DefaultVideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context sharedContext) {
    }
}
