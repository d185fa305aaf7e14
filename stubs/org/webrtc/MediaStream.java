package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Google WebRTC (org.webrtc.MediaStream): a labelled set of tracks. */
public class MediaStream {
    final String id;
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();

    MediaStream(String id) {
        this.id = id;
    }

    public boolean addTrack(AudioTrack track) {
        return audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        return videoTracks.add(track);
    }
}
