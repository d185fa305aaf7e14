package app.internal;

/** A token passed to {@link Disposable#onAccept}. */
public interface Event {
}
