package app.internal;

/** Tells which characters separate the pieces a {@link SeparatorTokenizer} hands out. */
public interface SeparatorMatcher {
    boolean matches(char c);
}
