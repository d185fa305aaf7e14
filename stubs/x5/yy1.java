// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's AES-
// EAX proto serialization; a is its key parser.
package x5;

public final class yy1 {
    public static final r22 a = new r22();
}
