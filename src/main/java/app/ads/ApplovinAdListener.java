/*
 * Handles the AppLovin MAX events of one interstitial ad for a given activity and ad unit id,
 * sharing state through AdManager and FullscreenAdManager. When the ad loads, the countdown and
 * loading dialog are cancelled. The ad is then shown at once or, if AdManager.isLoadingAd is
 * already true, kept in FullscreenAdManager.applovinAd. Hiding the ad clears that slot and starts
 * FullscreenAdManager.currentIntent from the stored activity. Load and display failures both
 * cancel the countdown and pass that intent and the ad unit id to AdDialogLoader.showOnFailAd,
 * while the other events only log.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import ads2.AdDialogLoader;
import app.ads3.AdManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class ApplovinAdListener implements MaxAdListener {
    public final MaxInterstitialAd ad;
    public final Activity activity;
    public final String adUnitId;

    public ApplovinAdListener(MaxInterstitialAd ad, Activity activity, String adUnitId) {
        this.ad = ad;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Log.e("LoadDialogAd", "onAdLoaded Apploin:loadApplovin ");
        AdManager.cancelCountDown();
        AdManager.dismissLoadingDialog();
        // ApplovinLoadTimer.onFinish sets isLoadingAd after starting the next activity, so an ad
        // that loads late is stored rather than shown over it.
        if (!AdManager.isLoadingAd) {
            this.ad.showAd();
        } else {
            FullscreenAdManager.applovinAd = this.ad;
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        AdManager.logAd("LoadDialogAd", "onAdDisplayed Apploin: ");
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        AdManager.logAd("LoadDialogAd", "onAdHidden Apploin: ");
        FullscreenAdManager.applovinAd = null;
        AdManager.startNextActivity(this.activity, FullscreenAdManager.currentIntent);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        AdManager.logAd("LoadDialogAd", "onAdClicked Apploin: ");
    }

    @Override
    public void onAdLoadFailed(String adUnit, MaxError maxError) {
        StringBuilder message = new StringBuilder("onAdLoadFailed Apploin: ");
        message.append(maxError.getMessage());
        AdManager.logAd("LoadDialogAd", message.toString());
        AdManager.cancelCountDown();
        AdDialogLoader.showOnFailAd(this.activity, FullscreenAdManager.currentIntent, this.adUnitId);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        StringBuilder message = new StringBuilder("onAdDisplayFailed Apploin: ");
        message.append(maxError.getMessage());
        AdManager.logAd("LoadDialogAd", message.toString());
        AdManager.cancelCountDown();
        AdDialogLoader.showOnFailAd(this.activity, FullscreenAdManager.currentIntent, this.adUnitId);
    }
}
