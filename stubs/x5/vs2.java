// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): a consumer.
package x5;

public interface vs2 {
    void b(Object target);
}
