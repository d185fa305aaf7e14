// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): protobuf's
// ExtensionRegistryLite; c is the empty registry.
package x5;

public final class ma2 {
    public static final ma2 c = new ma2();
}
