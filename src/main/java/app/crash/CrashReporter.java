package app.crash;

import android.content.Context;
import android.util.Log;

/** Reports a crash in the given app's ad code. */
public final class CrashReporter {
    public static void report(Context context, Throwable throwable) {
        Log.e("Ads", "Crash in " + context.getPackageName(), throwable);
    }
}
