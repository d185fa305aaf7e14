/*
 * Handles Facebook interstitial events for one ad, activity and ad unit id through the shared
 * AdManager and FullscreenAdManager state. When the ad loads, the countdown and loading dialog are
 * cancelled and the ad is shown, unless AdManager.isLoadingAd is true, in which case it is kept in
 * FullscreenAdManager.facebookAd. Dismissal clears that slot and starts
 * FullscreenAdManager.currentIntent. An error cancels the countdown and falls back to
 * AdDialogLoader.showOnFailAd with the same intent and ad unit id. Clicks, impressions and display
 * only log.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import ads2.AdDialogLoader;
import app.ads3.AdManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final Activity activity;
    public final String adUnitId;
    public final InterstitialAd ad;

    public FacebookInterstitialListener(Activity activity, String adUnitId, InterstitialAd ad) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.ad = ad;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdManager.logAd("LoadDialogAd", "onError: Facebook InterstitialAd");
        AdManager.cancelCountDown();
        AdDialogLoader.showOnFailAd(this.activity, FullscreenAdManager.currentIntent, this.adUnitId);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdManager.logAd("LoadDialogAd", "onAdLoaded: Facebook InterstitialAd");
        AdManager.cancelCountDown();
        AdManager.dismissLoadingDialog();
        // FacebookLoadTimer.onFinish sets isLoadingAd before navigating, so an ad that loads after
        // the 30 seconds is stored instead of shown.
        if (!AdManager.isLoadingAd) {
            this.ad.show();
        } else {
            FullscreenAdManager.facebookAd = this.ad;
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("LoadDialogAd", "onAdClicked: Facebook InterstitialAd");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("LoadDialogAd", "onLoggingImpression: Facebook InterstitialAd");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.d("LoadDialogAd", "onInterstitialDismissed: Facebook InterstitialAd");
        FullscreenAdManager.facebookAd = null;
        AdManager.startNextActivity(this.activity, FullscreenAdManager.currentIntent);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.d("LoadDialogAd", "onInterstitialDisplayed: Facebook InterstitialAd");
    }
}
