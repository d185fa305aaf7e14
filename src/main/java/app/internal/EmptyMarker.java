package app.internal;

/** Marks a slot that holds no value. */
public enum EmptyMarker {
    INSTANCE
}
