// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's
// PrimitiveSet (a entries by prefix, b primary entry, d annotations).
package x5;

import com.google.crypto.tink.internal.MonitoringAnnotations;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

public class yn1 {
    public ConcurrentMap<Object, List<zx1>> a;
    public zx1 b;
    public MonitoringAnnotations d;
}
