// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's key
// parser (c parses a serialization into a key).
package x5;

import java.security.GeneralSecurityException;

public interface a22 {
    jf1 c(e32 serialization) throws GeneralSecurityException;
}
