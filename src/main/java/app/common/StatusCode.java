/*
 * Wraps one int status code, fixed at construction.
 */
package app.common;

/** A status code. */
public final class StatusCode {
    public final int code;

    public StatusCode(int code) {
        this.code = code;
    }
}
