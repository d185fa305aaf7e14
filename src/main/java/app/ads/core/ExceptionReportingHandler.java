/*
 * A Handler that reports failures raised while it processes messages. Exceptions from
 * handleMessage are recorded with the exception tracker and swallowed, while any throwable
 * escaping dispatchMessage may go to the crash reporter and is then rethrown.
 */
package app.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.crash.CrashReporter;
import app.internal.CrashFlags;
import app.services.ServiceRegistry;

public final class ExceptionReportingHandler extends Handler {
    public ExceptionReportingHandler(Looper looper) {
        super(looper);
    }

    public final void handleMessage(Message message) {
        // Handler.dispatchMessage calls handleMessage only for messages without a callback, so
        // those failures stop here and never reach the crash report path; failures in posted
        // runnables do reach it.
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            ServiceRegistry.instance.exceptionTracker.recordException("AdMobHandler.handleMessage", e);
        }
    }

    @Override
    public final void dispatchMessage(Message message) {
        // Any Throwable from dispatchMessage is reported when a context exists and the flag is on,
        // then rethrown unchanged.
        try {
            super.dispatchMessage(message);
        } catch (Throwable th) {
            Context context = ServiceRegistry.instance.exceptionTracker.context;
            if (context != null) {
                // A flag lookup that fails skips the crash report
                boolean enabled;
                try {
                    enabled = CrashFlags.reportEnabled.get();
                } catch (IllegalStateException unused) {
                    enabled = false;
                }
                if (enabled) {
                    CrashReporter.report(context, th);
                }
            }
            throw th;
        }
    }
}
