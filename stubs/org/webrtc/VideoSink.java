package org.webrtc;

/** Stands in for Google WebRTC (org.webrtc.VideoSink): where a track's frames go (frames are not modelled). */
public interface VideoSink {
}
