// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's
// MonitoringAnnotations; b is the empty set.
package x5;

public final class q42 {
    public static final q42 b = new q42();
}
