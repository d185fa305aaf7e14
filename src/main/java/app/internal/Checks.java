/*
 * Fails fast when a required builder value is null, naming its type.
 */
package app.internal;

/** Builder checks. */
public final class Checks {
    public static <T> void ensureSet(Class<T> type, T value) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
