/*
 * Checks that the completer passes the delegate's success on to the worker's future while
 * constraints hold, but yields retry once onAllConstraintsNotMet has been called on that worker.
 */
package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.Futures;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackingWorkerCompleterTest {
    @Test
    public void passesOnTheDelegateResultUnlessConstraintsBecameUnmet() throws Exception {
        ConstraintTrackingWorker met = worker();
        new TrackingWorkerCompleter(met, Futures.immediateFuture(ListenableWorker.Result.success())).run();
        assertEquals(ListenableWorker.Result.success(), met.mFuture.get());

        ConstraintTrackingWorker unmet = worker();
        // Marking this worker's constraints unmet before the completer runs is what turns its
        // outcome from success into retry.
        unmet.onAllConstraintsNotMet(Collections.emptyList());
        new TrackingWorkerCompleter(unmet, Futures.immediateFuture(ListenableWorker.Result.success())).run();
        assertEquals(ListenableWorker.Result.retry(), unmet.mFuture.get());
    }

    private static ConstraintTrackingWorker worker() {
        // Runnable::run as the executor runs handed-off work at once on the test thread; the
        // random id keeps the two workers distinct.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        return new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(), parameters);
    }
}
