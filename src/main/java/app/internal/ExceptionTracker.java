package app.internal;

import android.content.Context;
import android.util.Log;

/** Records exceptions caught in ad code; context stays null until set. */
public class ExceptionTracker {
    public Context context;

    public void recordException(String where, Throwable throwable) {
        Log.e("Ads", where, throwable);
    }
}
