package app.internal;

/** A response body as logged by {@link NetworkLogger}. */
public final class ResponseBytes {
    public final byte[] data;

    public ResponseBytes(byte[] data) {
        this.data = data;
    }
}
