package ads.backpress;

import android.util.Log;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback attached to each loaded Google back-press ad. Dismissal, or a failed show,
 * clears the stored ad and starts the next load.
 */
public final class BackPressFullScreenCallback extends FullScreenContentCallback {
    // Called when the preloaded Google interstitial has been dismissed
    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("PreloadBackButtonAd", "onAdDismissedFullScreenContent: Google loadPreloadGoogleOnBackPress");
        // Cleared before the next load starts, so a load that finishes later is not wiped out by
        // this line.
        BackPressAds.googleInterstitial = null;
        BackPressAds.loadNextOnBackPress(BackPressAds.activity);
        ExitHelper.exitAfterAd(BackPressAds.activity);
    }

    // Called when the Google interstitial could not be shown
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.logAd("PreloadBackButtonAd", "onAdFailedToShowFullScreenContent: Google loadPreloadGoogleOnBackPress");
        // A failed show goes on as a dismissal would.
        onAdDismissedFullScreenContent();
    }

    // Called when the Google interstitial is shown
    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("PreloadBackButtonAd", "onAdShowedFullScreenContent: Google loadPreloadGoogleOnBackPress");
    }
}
