// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdLoader.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main looper: renders the ad into the view, or reports NO_FILL. */
    public void loadAd(final MaxNativeAdView view) {
        final MaxNativeAdListener l = listener;
        MaxError.answer(ad -> {
            view.render(adUnitId);
            if (l != null) l.onNativeAdLoaded(view, ad);
        }, error -> {
            if (l != null) l.onNativeAdLoadFailed(adUnitId, error);
        });
    }
}
