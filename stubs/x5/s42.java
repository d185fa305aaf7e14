// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's
// MonitoringKeysetInfo.Entry.
package x5;

import com.google.crypto.tink.KeyStatus;

public final class s42 {
    public final KeyStatus a;
    public final int b;
    public final String c;
    public final String d;

    public s42(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.a = status;
        this.b = keyId;
        this.c = keyType;
        this.d = keyPrefix;
    }
}
