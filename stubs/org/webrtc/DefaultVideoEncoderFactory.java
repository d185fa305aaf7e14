package org.webrtc;

/** Stands in for Google WebRTC (org.webrtc.DefaultVideoEncoderFactory): codecs are not modelled. */
public class DefaultVideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context sharedContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
