// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's
// ProtoKeySerialization: type URL (c), serialized key (e), output prefix type (g, an R8-unboxed
// enum value, see s.g_2) and id requirement (h).
package x5;

public class b32 implements e32 {
    public String c;
    public byte[] e;
    public int g;
    public Integer h;
}
