// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): the exception
// reporter of a context (b); a records an exception caught at the named place.
package x5;

import android.content.Context;
import android.util.Log;

public final class cy {
    public final Context context;

    private cy(Context context) {
        this.context = context;
    }

    public static cy b(Context context) {
        return new cy(context);
    }

    public void a(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
