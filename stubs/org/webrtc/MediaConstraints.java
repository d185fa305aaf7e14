package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Google WebRTC (org.webrtc.MediaConstraints): key/value constraints. */
public class MediaConstraints {
    public final List<KeyValuePair> mandatory = new ArrayList<>();
    public final List<KeyValuePair> optional = new ArrayList<>();

    /**
     * Unlike WebRTC's, this pair offers no getKey or getValue.
     */
    public static class KeyValuePair {
        final String key;
        final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
