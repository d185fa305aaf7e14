/*
 * Load callback for the Google interstitial requested by LoadBackPressDialogAd.loadGoogleDialog. A
 * loaded ad gets LoadGoogleFullScreenCallback and is shown unless an exit was already handled. A
 * failure stops the timer and hands the same sequence code to BackPressAdLoader.showOnFailAd,
 * which loads a replacement with its own timer.
 */
package app.ads.loader;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

public final class LoadGoogleLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final String sequence;

    public LoadGoogleLoadCallback(Activity activity, String sequence) {
        this.activity = activity;
        this.sequence = sequence;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.logAd("LoadBackButtonDialogAd", "onAdFailedToLoad: Google InterstitialAd");
        AdManager.cancelCountDown();
        // The loading dialog stays up here and is cleared later by the replacement's callbacks.
        BackPressAdLoader.showOnFailAd(activity, sequence);
    }

    @Override
    public void onAdLoaded(InterstitialAd mInterstitialAd) {
        AdManager.logAd("LoadBackButtonDialogAd", "onAdLoaded: Google InterstitialAd");
        // The dialog is not cleared on load; LoadGoogleFullScreenCallback clears it when the ad is
        // dismissed or fails to show.
        AdManager.cancelCountDown();
        mInterstitialAd.setFullScreenContentCallback(new LoadGoogleFullScreenCallback(this));
        if (ExitHelper.exitHandled == false)
            mInterstitialAd.show(activity);
    }
}
