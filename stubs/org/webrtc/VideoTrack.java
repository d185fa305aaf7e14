package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Google WebRTC (org.webrtc.VideoTrack): a video source and the sinks it feeds. */
public class VideoTrack {
    final String id;
    final VideoSource source;
    final List<VideoSink> sinks = new ArrayList<>();

    VideoTrack(String id, VideoSource source) {
        this.id = id;
        this.source = source;
    }

    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }
}
