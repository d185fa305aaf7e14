package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Completes the tracking worker's future from the delegate's future. Holding the worker's lock
 * keeps the unmet-constraints flag from changing while the outcome is chosen. It lives in
 * WorkManager's package because the worker's lock, flag and future are package-private there.
 */
public final class TrackingWorkerCompleter implements Runnable {

    public final ConstraintTrackingWorker worker;

    public final ListenableFuture<ListenableWorker.Result> future;

    public TrackingWorkerCompleter(ConstraintTrackingWorker worker, ListenableFuture<ListenableWorker.Result> future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public final void run() {
        synchronized (worker.mLock) {
            // Retry if the constraints became unmet meanwhile, else pass on the delegate's result.
            if (worker.mAreConstraintsUnmet) {
                worker.mFuture.set(new ListenableWorker.Result.Retry());
            } else {
                worker.mFuture.setFuture(future);
            }
        }
    }
}
