/*
 * Handles a failed Volley request by logging a warning with the URL and error, then resolving the
 * callback with null, so a waiting caller gets null rather than an exception.
 */
package app.ads.core;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.internal.LogBase;

public final class UrlLoadErrorListener implements Response.ErrorListener {
    public final String url;
    public final AdResponseCallback callback;

    public UrlLoadErrorListener(String url, AdResponseCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        String msg = "Failed to load URL: " + this.url + "\n" + volleyError.toString();
        LogBase.warn(msg);
        callback.resolve(null);
    }
}
