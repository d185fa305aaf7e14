/*
 * Handles Facebook Audience Network interstitial events for an ad requested by
 * BackPressAdLoader.loadFacebook. A loaded ad is shown unless the exit was already handled. An
 * error passes the sequence code to FallbackAdLoader when ads are enabled, and otherwise exits.
 * Dismissal exits.
 */
package app.ads.loader;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.ads3.AdManager;
import app.ads3.ExitHelper;
import ads2.FallbackAdLoader;

public final class FacebookAdListener implements InterstitialAdListener {
    public final Activity activity;
    public final String sequence;
    /**
     * Kept so onAdLoaded can show the same instance whose load this listener is watching.
     */
    public final InterstitialAd interstitialAd;

    public FacebookAdListener(Activity activity, String sequence, InterstitialAd ad) {
        this.activity = activity;
        this.sequence = sequence;
        this.interstitialAd = ad;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.d("AdFailBackButtonAd", "onInterstitialDisplayed: Facebook InterstitialAd");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress: onInterstitialDismissed: Facebook InterstitialAd");
        AdManager.dismissLoadingDialog();
        // Dismissal is the only exit after a successful show; the display, click and impression
        // events only log.
        ExitHelper.exitAfterAd(activity);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("AdFailBackButtonAd", "onAdClicked: Facebook InterstitialAd");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("AdFailBackButtonAd", "onLoggingImpression: Facebook InterstitialAd");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onError: Facebook InterstitialAd");
        if (AdManager.isAdsEnabled()) {
            // The running timeout is not cancelled in this branch; FallbackAdLoader takes over
            // from here.
            FallbackAdLoader.showFallbackAd(activity, sequence);
        } else {
            AdManager.dismissLoadingDialog();
            AdManager.cancelCountDown();
            ExitHelper.exitAfterAd(activity);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoaded: Facebook InterstitialAd");
        AdManager.cancelCountDown();
        AdManager.dismissLoadingDialog();
        // After FacebookTimeoutTimer fires it has already exited and set exitHandled, so a late
        // load is not shown.
        if (ExitHelper.exitHandled == false)
            interstitialAd.show();
    }
}
