package org.webrtc;

/** Stands in for Google WebRTC (org.webrtc.AudioTrack). */
public class AudioTrack {
    final String id;
    final AudioSource source;

    AudioTrack(String id, AudioSource source) {
        this.id = id;
        this.source = source;
    }
}
