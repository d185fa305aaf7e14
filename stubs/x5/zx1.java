// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's
// PrimitiveSet.Entry (d output prefix type, e key id, f type URL, h status).
package x5;

public class zx1 {
    public int d;
    public int e;
    public String f;
    public int h;
}
