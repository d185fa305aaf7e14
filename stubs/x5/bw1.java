// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): a future callback, d
// on success, l on failure.
package x5;

public interface bw1 {
    void d(Object result);

    void l(Throwable error);
}
