package ads.backpress;

import android.util.Log;

import k8.m;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

import r4.a_2;

/**
 * Full-screen callback attached to each loaded Google back-press ad. Dismissal clears the stored
 * ad and starts the next load.
 */
public final class BackPressFullScreenCallback extends m {
    // Called when the preloaded Google interstitial has been dismissed
    @Override
    public final void b() {
        Log.d("PreloadBackButtonAd", "onAdDismissedFullScreenContent: Google loadPreloadGoogleOnBackPress");
        // Cleared before the next load starts, so a load that finishes later is not wiped out by
        // this line.
        BackPressAds.googleInterstitial = null;
        BackPressAds.loadNextOnBackPress(BackPressAds.activity);
        ExitHelper.exitAfterAd(BackPressAds.activity);
    }

    // Called when the Google interstitial could not be shown
    @Override
    public final void c(a_2 adError) {
        // A show failure only logs: googleInterstitial stays set and no next load starts.
        AdManager.logAd("PreloadBackButtonAd", "onAdFailedToShowFullScreenContent: Google loadPreloadGoogleOnBackPress");
    }

    // Called when the Google interstitial is shown
    @Override
    public final void e() {
        Log.d("PreloadBackButtonAd", "onAdShowedFullScreenContent: Google loadPreloadGoogleOnBackPress");
    }
}
