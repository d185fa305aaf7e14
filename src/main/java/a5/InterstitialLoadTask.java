/*
 * Defers a Google interstitial load into a Runnable. The constructor captures the context, ad unit
 * id, request and callback, and run passes them unchanged to InterstitialAd.load. An
 * IllegalStateException from that call goes to the reporter returned by cy.b(context), so the
 * thread running the task never sees it.
 */
package a5;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import x5.cy;

/**
 * Runs one load with the arguments captured at construction. An IllegalStateException is reported
 * under "InterstitialAd.load" instead of escaping run.
 */
public final class InterstitialLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final InterstitialAdLoadCallback callback;

    public InterstitialLoadTask(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            InterstitialAd.load(context, adUnitId, request, callback);
        } catch (IllegalStateException ex) {
            cy.b(context).a("InterstitialAd.load", ex);
        }
    }
}
