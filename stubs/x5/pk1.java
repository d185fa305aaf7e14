// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): takes an outcome.
package x5;

public interface pk1 {
    void a(kk1 outcome);
}
