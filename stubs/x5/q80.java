// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): told when a custom
// event adapter has loaded.
package x5;

public interface q80 {
    void e(boolean loaded);
}
