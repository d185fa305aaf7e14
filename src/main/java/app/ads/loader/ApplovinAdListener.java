/*
 * Receives AppLovin MAX interstitial events for an ad requested by BackPressAdLoader.loadApplovin
 * and turns each outcome into the back-press exit. A loaded ad is shown only while
 * ExitHelper.exitHandled is still false. A load failure passes the same sequence code to
 * FallbackAdLoader when ads are enabled, and otherwise ends the flow. A display failure or the ad
 * being closed ends the flow through ExitHelper.exitAfterAd.
 */
package app.ads.loader;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ads3.AdManager;
import app.ads3.ExitHelper;
import ads2.FallbackAdLoader;

public final class ApplovinAdListener implements MaxAdListener {
    public final MaxInterstitialAd maxInterstitial;
    public final Activity activity;
    /**
     * The sequence code that picked AppLovin, handed on unchanged to FallbackAdLoader when loading
     * fails.
     */
    public final String sequence;

    public ApplovinAdListener(MaxInterstitialAd ad, Activity activity, String sequence) {
        this.maxInterstitial = ad;
        this.activity = activity;
        this.sequence = sequence;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoaded Apploin InterstitialAd");
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        // ApplovinTimeoutTimer sets exitHandled to true once it has already exited at 30 seconds,
        // so an ad that loads after that is not shown.
        if (ExitHelper.exitHandled == false)
            maxInterstitial.showAd();
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoadFailed Apploin InterstitialAd  " + maxError.getMessage());
        if (AdManager.isAdsEnabled()) {
            FallbackAdLoader.showFallbackAd(activity, sequence);
        } else {
            AdManager.dismissLoadingDialog();
            AdManager.cancelCountDown();
            ExitHelper.exitAfterAd(activity);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
        AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdDisplayFailed Apploin InterstitialAd   " + maxError.getMessage());
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        ExitHelper.exitAfterAd(activity);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdManager.logAd("AdFailBackButtonAd", "onAdDisplayed Apploin: ");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdManager.logAd("AdFailBackButtonAd", "onAdClicked Apploin: ");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdManager.logAd("AdFailBackButtonAd", "onAdHidden Apploin: ");
        AdManager.dismissLoadingDialog();
        // Each MaxInterstitialAd serves one show: it is destroyed after closing and before the
        // exit.
        maxInterstitial.destroy();
        ExitHelper.exitAfterAd(activity);
    }
}
