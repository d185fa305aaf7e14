package app.api;

import app.common.StatusCode;

/** A sink that takes a status. */
public interface ResultDispatcher extends ResultSink {
    void deliver(StatusCode status);
}
