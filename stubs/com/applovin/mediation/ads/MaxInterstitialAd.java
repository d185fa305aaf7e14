// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxInterstitialAd.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main looper. */
    public void loadAd() {
        MaxError.answer(ad -> {
            loadedAd = ad;
            if (listener != null) listener.onAdLoaded(ad);
        }, error -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, error);
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    /** Reports displayed, then hidden, on the main looper. */
    public void showAd() {
        final MaxAd ad = loadedAd;
        final MaxAdListener l = listener;
        if (ad == null || l == null) {
            return;
        }
        loadedAd = null;
        Handler handler = new Handler(Looper.getMainLooper());
        // Unlike the SDK, nothing appears on screen here; only the displayed and hidden callbacks
        // are posted.
        handler.post(() -> l.onAdDisplayed(ad));
        handler.post(() -> l.onAdHidden(ad));
    }

    public void destroy() {
        loadedAd = null;
        listener = null;
    }
}
