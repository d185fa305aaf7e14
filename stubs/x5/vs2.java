// Stand-in for a minified Google Mobile Ads internal class (the SDK is not served): a consumer.
package x5;

public interface vs2 {
    void b(Object target);
}
