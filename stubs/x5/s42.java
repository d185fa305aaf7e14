// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's
// MonitoringKeysetInfo.Entry.
package x5;

public final class s42 {
    public final nx1 a;
    public final int b;
    public final String c;
    public final String d;

    public s42(nx1 status, int keyId, String keyType, String keyPrefix) {
        this.a = status;
        this.b = keyId;
        this.c = keyType;
        this.d = keyPrefix;
    }
}
