// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's
// AesEaxParameters.Variant (b TINK, c CRUNCHY, d NO_PREFIX).
package x5;

public final class wy1 {
    public static final wy1 b = new wy1("TINK");
    public static final wy1 c = new wy1("CRUNCHY");
    public static final wy1 d = new wy1("NO_PREFIX");

    public final String name;

    private wy1(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
