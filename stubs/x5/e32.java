// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's
// Serialization.
package x5;

public interface e32 {
}
