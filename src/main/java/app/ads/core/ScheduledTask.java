package app.ads.core;

/** Work run by a kind 0 {@link DispatchRunnable}. */
public interface ScheduledTask {
    void execute();
}
