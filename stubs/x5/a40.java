// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): a callback run once a
// custom event has been handled.
package x5;

public interface a40 {
    void e();
}
