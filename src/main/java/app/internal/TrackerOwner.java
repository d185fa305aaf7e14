package app.internal;

/** Owns the holder of an {@link ActivityTracker}. */
public class TrackerOwner {
    public Holder holder;

    public static class Holder {
        public ActivityTracker tracker;
    }
}
