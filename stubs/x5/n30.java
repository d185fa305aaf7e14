// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): the SDK's "Ads" log.
package x5;

import android.util.Log;

public final class n30 {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
