// Stand-in for a minified helper R8 placed in this package (not part of androidx.fragment): names
// of bundled Tink's OutputPrefixType values, stored unboxed as described in s.g_2.
package androidx.fragment.app;

public final class r_2 {
    private static final String[] NAMES = {"UNKNOWN_PREFIX", "TINK", "LEGACY", "RAW", "CRUNCHY", "UNRECOGNIZED"};

    public static String a(int value) {
        return NAMES[value - 1];
    }

    // The prefix name a monitoring entry shows; UNKNOWN for anything but the four real types.
    public static String f(int value) {
        int ordinal = s.g_2.b(value);
        return ordinal >= 1 && ordinal <= 4 ? NAMES[ordinal] : "UNKNOWN";
    }
}
