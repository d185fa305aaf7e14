// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's
// SecretBytes (c copies the given bytes).
package x5;

public final class g61 {
    public final byte[] bytes;

    private g61(byte[] bytes) {
        this.bytes = bytes;
    }

    public static g61 c(byte[] bytes) {
        return new g61(bytes.clone());
    }
}
