package app.api;

/** Holds the sink its results go to. */
public class ResultSource {
    public ResultSink sink;
}
