package app.internal;

/** Tracks one piece of ad work until it is finished. */
public abstract class ActivityTracker {
    public boolean finished;

    public abstract void finish();
}
