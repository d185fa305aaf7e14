// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's
// AesEaxParameters.
package x5;

public final class xy1 {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final wy1 variant;

    public xy1(int keySizeBytes, int ivSizeBytes, wy1 variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.variant = variant;
    }
}
