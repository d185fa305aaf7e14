/*
 * Pairs an SDP text with its type, whose canonical form is its lowercase name.
 */
package org.webrtc;

import java.util.Locale;

/** Stands in for Google WebRTC (org.webrtc.SessionDescription): an SDP text and its type. */
public class SessionDescription {
    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }

    public enum Type {
        OFFER, PRANSWER, ANSWER;

        public String canonicalForm() {
            return name().toLowerCase(Locale.US);
        }

        public static Type fromCanonicalForm(String canonical) {
            return valueOf(canonical.toUpperCase(Locale.US));
        }
    }
}
