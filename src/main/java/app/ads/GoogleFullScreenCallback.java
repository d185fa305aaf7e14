package app.ads;

import android.util.Log;

import app.ads3.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback for the full-screen stage; dismissal, or a failed show, moves on to the next activity,
 * while display only logs.
 */
public final class GoogleFullScreenCallback extends FullScreenContentCallback {
    public final GoogleLoadCallback owner;

    public GoogleFullScreenCallback(GoogleLoadCallback googleLoadCallback) {
        this.owner = googleLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("LoadDialogAd", "onAdDismissedFullScreenContent: Google InterstitialAd");
        // Clear the stored ad on dismissal so this finished ad is not kept for a later show.
        FullscreenAdManager.googleAd = null;
        AdManager.dismissLoadingDialog();
        AdManager.startNextActivity(this.owner.activity, FullscreenAdManager.currentIntent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adShowError) {
        AdManager.logAd("LoadDialogAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        // A failed show goes on as a dismissal would.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("LoadDialogAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
}
