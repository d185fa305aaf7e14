package app.ads.core;

import app.internal.LogBase;
import app.internal.RequestError;
import app.internal.RequestErrorListener;

/**
 * On a request error, logs the URL and the error, then resolves the callback with null so that
 * waiters get null rather than an exception.
 */
public final class UrlLoadErrorListener implements RequestErrorListener {
    public final String url;
    public final AdResponseCallback callback;

    public UrlLoadErrorListener(String url, AdResponseCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onError(RequestError volleyError) {
        String msg = "Failed to load URL: " + this.url + "\n" + volleyError.toString();
        LogBase.warn(msg);
        callback.resolve(null);
    }
}
