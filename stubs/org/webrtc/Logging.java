package org.webrtc;

import android.util.Log;

/** Stands in for Google WebRTC (org.webrtc.Logging): debug logging. */
public class Logging {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
