// Part of the Google Mobile Ads stand-in: what InterstitialAd and AppOpenAd share.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {

    /** Set by tests: show() reports a failure to show instead. */
    public static boolean showFails;

    private FullScreenContentCallback fullScreenContentCallback;

    /** Fills (after posting to the main looper) unless LoadAdError.noFill is set. */
    protected static <T extends FullScreenAd> void load(T ad, AdLoadCallback<T> callback) {
        LoadAdError.answer(() -> callback.onAdLoaded(ad), callback, null);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Reports shown, then dismissed (or failed to show), on the main looper. */
    public void show(Activity activity) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        if (showFails) {
            handler.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(0, "show failed", "stand-in")));
            return;
        }
        handler.post(callback::onAdShowedFullScreenContent);
        handler.post(callback::onAdDismissedFullScreenContent);
    }
}
