/*
 * Writes verbose log lines under the tag Ads, but only when isLoggable finds both the verbose log
 * level and the verbose flag enabled.
 */
package app.ads.core;

import android.util.Log;

import java.util.Iterator;

import app.internal.LogBase;
import app.internal.LogFlags;

public final class AdLog extends LogBase {
    public static void logMessage(String str) {
        if (isLoggable()) {
            if (str != null && str.length() > 4000) {
                // Messages over 4000 characters are cut by the shared splitter. The first piece is
                // tagged Ads and every later piece Ads-cont, with i marking the first pass.
                Iterator iterator = LogBase.splitter.split(str).iterator();
                int i = 1;
                while (iterator.hasNext()) {
                    String str2 = (String) iterator.next();
                    if (i != 0) {
                        Log.v("Ads", str2);
                    } else {
                        Log.v("Ads-cont", str2);
                    }
                    i = 0;
                }
                return;
            }
            Log.v("Ads", str);
        }
    }

    public static void logError(String str, Throwable th) {
        if (isLoggable()) {
            Log.v("Ads", str, th);
        }
    }

    public static boolean isLoggable() {
        return LogBase.isLevelEnabled(Log.VERBOSE) && LogFlags.verboseEnabled.get();
    }
}
