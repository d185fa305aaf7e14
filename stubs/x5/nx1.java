// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's
// KeyStatus (b ENABLED, c DISABLED, d DESTROYED).
package x5;

public final class nx1 {
    public static final nx1 b = new nx1("ENABLED");
    public static final nx1 c = new nx1("DISABLED");
    public static final nx1 d = new nx1("DESTROYED");

    public final String name;

    private nx1(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
