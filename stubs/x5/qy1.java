// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's
// AesEaxKey.Builder (a parameters, b key bytes, c id requirement; a() builds).
package x5;

import java.security.GeneralSecurityException;

public final class qy1 {
    public xy1 a;
    public g61 b;
    public Integer c;

    public jf1 a() throws GeneralSecurityException {
        if (a == null || b == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (a.keySizeBytes != b.bytes.length) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        return new jf1(a, b, c);
    }
}
