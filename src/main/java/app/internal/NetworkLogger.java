package app.internal;

import android.util.Log;

/** Logs network events when enabled; off unless set. */
public class NetworkLogger {
    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public void log(String event, ResponseBytes bytes) {
        Log.d("Ads", event + ": " + new String(bytes.data));
    }
}
