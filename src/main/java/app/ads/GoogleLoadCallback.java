/*
 * Receives the Google Mobile Ads interstitial load result for one activity and ad unit id. A
 * failure cancels the countdown and falls back to AdDialogLoader.showOnFailAd with
 * FullscreenAdManager.currentIntent. A success cancels the countdown and attaches a
 * GoogleFullScreenCallback, which reads this.activity to move on after the ad. It then either
 * shows the ad or stores it in FullscreenAdManager.googleAd.
 */
package app.ads;

import android.app.Activity;

import ads2.AdDialogLoader;
import app.ads3.AdManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class GoogleLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final String adUnitId;

    public GoogleLoadCallback(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.logAd("LoadDialogAd", "onAdFailedToLoad: Google InterstitialAd");
        AdManager.cancelCountDown();
        AdDialogLoader.showOnFailAd(this.activity, FullscreenAdManager.currentIntent, this.adUnitId);
    }

    @Override
    public void onAdLoaded(InterstitialAd adObj) {
        InterstitialAd ad = adObj;
        AdManager.logAd("LoadDialogAd", "onAdLoaded: Google InterstitialAd");
        AdManager.cancelCountDown();
        // Attached before show so that dismissal or a failed show of this ad reaches
        // GoogleFullScreenCallback; the loading dialog is not dismissed here but in that callback.
        ad.setFullScreenContentCallback(new GoogleFullScreenCallback(this));
        // Show right away unless loading already timed out; then keep the ad for later.
        if (!AdManager.isLoadingAd) {
            ad.show(this.activity);
        } else {
            FullscreenAdManager.googleAd = ad;
        }
    }
}
