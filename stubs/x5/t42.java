// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's
// MonitoringKeysetInfo.
package x5;

import com.google.crypto.tink.internal.MonitoringAnnotations;

import java.util.List;

public final class t42 {
    public final MonitoringAnnotations a;
    public final List b;
    public final Integer c;

    public t42(MonitoringAnnotations annotations, List entries, Integer primaryKeyId) {
        this.a = annotations;
        this.b = entries;
        this.c = primaryKeyId;
    }
}
