// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): something started by
// A().
package x5;

public interface tj0 {
    void A();
}
