package app.internal;

import android.util.Log;

import com.google.common.base.Splitter;

/** The "Ads" log: level checks, a warning, and the splitter for long messages. */
public class LogBase {
    public static final Splitter splitter = Splitter.fixedLength(4000);

    public static boolean isLevelEnabled(int level) {
        return Log.isLoggable("Ads", level);
    }

    public static void warn(String message) {
        if (isLevelEnabled(Log.WARN)) {
            Log.w("Ads", message);
        }
    }
}
