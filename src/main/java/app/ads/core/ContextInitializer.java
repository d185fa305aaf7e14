package app.ads.core;

import android.content.Context;

/** Work run with a context by a kind 0 {@link TaskRunnable}. */
public interface ContextInitializer {
    void initialize(Context context);
}
