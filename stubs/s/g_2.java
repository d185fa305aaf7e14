// Stand-in for a minified helper of bundled Tink (the SDK is not served): R8 stores Tink's
// OutputPrefixType enum unboxed as ordinal + 1 (UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY,
// UNRECOGNIZED); b gives the ordinal, which is the proto number for all but UNRECOGNIZED.
package s;

public final class g_2 {
    public static int b(int value) {
        return value - 1;
    }
}
