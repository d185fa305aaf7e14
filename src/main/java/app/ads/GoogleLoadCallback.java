package app.ads;

import android.app.Activity;

import ads.loader.a_2;
import ads.loader.b_2;

import ads2.AdDialogLoader;
import app.ads3.AdManager;

import r4.j_2;

public final class GoogleLoadCallback extends b_2 {
    public final Activity activity;
    public final String adUnitId;

    public GoogleLoadCallback(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void b(j_2 loadAdError) {
        AdManager.logAd("LoadDialogAd", "onAdFailedToLoad: Google InterstitialAd");
        AdManager.cancelCountDown();
        // Stop the countdown before the fallback ad takes over, as the success path also does.
        AdDialogLoader.showOnFailAd(this.activity, FullscreenAdManager.currentIntent, this.adUnitId);
    }

    @Override
    public void c(Object adObj) {
        a_2 ad = (a_2) adObj;
        AdManager.logAd("LoadDialogAd", "onAdLoaded: Google InterstitialAd");
        AdManager.cancelCountDown();
        // Register the full-screen callback before showing or storing, so a dismissal clears the
        // slot and continues navigation.
        ad.c(new GoogleFullScreenCallback(this));
        // Show right away unless loading already timed out; then keep the ad for later.
        if (!AdManager.isLoadingAd) {
            ad.e(this.activity);
        } else {
            FullscreenAdManager.googleAd = ad;
        }
    }
}
