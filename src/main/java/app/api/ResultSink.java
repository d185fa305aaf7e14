package app.api;

/** Where a {@link ResultSource} sends its results. */
public interface ResultSink {
}
