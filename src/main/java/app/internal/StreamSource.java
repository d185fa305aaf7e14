package app.internal;

/** Tells which characters separate the pieces a {@link StreamWrapper} hands out. */
public interface StreamSource {
    boolean matches(char c);
}
