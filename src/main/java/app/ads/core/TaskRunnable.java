/*
 * Wraps one of two deferred jobs: initializing a ContextInitializer with a context, or attaching
 * an adapter task to the AdapterManager's current host. The second job does nothing when the host
 * reference is empty, and reports the network's state as false when attach throws.
 */
package app.ads.core;

import android.content.Context;

import app.internal.AdapterManager;
import app.internal.AdapterTask;

public final class TaskRunnable implements Runnable {
    // 0 initializes with a context, 1 hands the current host to a task
    public final int kind;
    public final Object target;
    public final Object argument;
    public final String network;

    public TaskRunnable(ContextInitializer target, Context argument) {
        kind = 0;
        this.target = target;
        this.argument = argument;
        network = "admob";
    }

    public TaskRunnable(AdapterManager target, AdapterTask task, String argument) {
        kind = 1;
        this.target = target;
        this.argument = task;
        this.network = argument;
    }

    public final void run() {
        switch (kind) {
            case 0:
                ((ContextInitializer) target).initialize((Context) argument);
                return;
            default:
                AdapterManager manager = (AdapterManager) target;
                AdapterTask task = (AdapterTask) argument;
                if (manager.hostRef.get() != null) {
                    try {
                        task.attach(manager.hostRef.get());
                        return;
                    } catch (Exception unused) {
                        manager.reportState(network, false);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
