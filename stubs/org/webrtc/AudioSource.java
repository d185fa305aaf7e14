package org.webrtc;

/** Stands in for Google WebRTC (org.webrtc.AudioSource): the microphone source of an audio track. */
public class AudioSource {
}
