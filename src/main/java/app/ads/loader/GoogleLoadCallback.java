/*
 * Load callback for a Google interstitial requested by BackPressAdLoader.loadGoogle. On success it
 * attaches GoogleFullScreenCallback, stops the timer and shows the ad, but only if no exit has
 * been handled. On failure it passes the sequence code to FallbackAdLoader when ads are enabled,
 * and otherwise ends the flow.
 */
package app.ads.loader;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads3.AdManager;
import app.ads3.ExitHelper;
import ads2.FallbackAdLoader;

public final class GoogleLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final String sequence;

    public GoogleLoadCallback(Activity activity, String sequence) {
        this.activity = activity;
        this.sequence = sequence;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdFailedToLoad: Google InterstitialAd");
        if (AdManager.isAdsEnabled()) {
            FallbackAdLoader.showFallbackAd(activity, sequence);
        } else {
            AdManager.dismissLoadingDialog();
            AdManager.cancelCountDown();
            ExitHelper.exitAfterAd(activity);
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd mInterstitialAd) {
        // The content callback is set before show() so the dismissal that triggers the exit is not
        // missed.
        mInterstitialAd.setFullScreenContentCallback(new GoogleFullScreenCallback(this));
        AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoaded: Google InterstitialAd");
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        // GoogleTimeoutTimer sets exitHandled once it has exited, so a load finishing after 30
        // seconds is dropped.
        if (ExitHelper.exitHandled == false)
            mInterstitialAd.show(activity);
    }
}
