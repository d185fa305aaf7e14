/*
 * Runs one of four small jobs on a stored target, chosen by kind: executing a scheduled task,
 * delivering status code 4 to a result sink, finishing an activity tracker, or completing a
 * pending signal's future with true.
 */
package app.ads.core;

import app.api.ResultDispatcher;
import app.api.ResultSink;
import app.api.ResultSource;
import app.common.StatusCode;
import app.internal.ActivityTracker;
import app.internal.PendingSignal;
import app.internal.TrackerOwner;

public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs on the target
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                ScheduledTask task = (ScheduledTask) this.target;
                Thread.currentThread();
                task.getClass();
                ((ScheduledTask) this.target).execute();
                return;
            case 1:
                ResultSink sink = ((ResultSource) this.target).sink;
                StatusCode status = new StatusCode(4);
                ((ResultDispatcher) sink).deliver(status);
                return;
            case 2:
                ActivityTracker tracker = ((TrackerOwner) this.target).holder.tracker;
                // Holding the tracker's lock across both steps means code that also locks the
                // tracker sees finish and the finished flag change together.
                synchronized (tracker) {
                    tracker.finish();
                    tracker.finished = true;
                }
                return;
            // Every kind other than 0, 1 and 2 lands here. Checking isDone inside the signal's
            // lock keeps a second run from completing the future again.
            default:
                PendingSignal signal = (PendingSignal) this.target;
                synchronized (signal) {
                    if (!signal.future.isDone()) {
                        signal.future.complete(Boolean.TRUE);
                    }
                }
                return;
        }
    }
}
