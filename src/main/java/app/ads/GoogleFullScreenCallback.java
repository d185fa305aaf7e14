package app.ads;

import android.util.Log;

import app.ads3.AdManager;

import k8.m;

import r4.a_2;

/**
 * Callback for the full-screen stage; only dismissal moves on to the next activity, while show
 * failure and display only log.
 */
public final class GoogleFullScreenCallback extends m {
    public final GoogleLoadCallback owner;

    public GoogleFullScreenCallback(GoogleLoadCallback googleLoadCallback) {
        this.owner = googleLoadCallback;
    }

    @Override
    public void b() {
        Log.d("LoadDialogAd", "onAdDismissedFullScreenContent: Google InterstitialAd");
        // Clear the stored ad on dismissal so this finished ad is not kept for a later show.
        FullscreenAdManager.googleAd = null;
        AdManager.dismissLoadingDialog();
        AdManager.startNextActivity(this.owner.activity, FullscreenAdManager.currentIntent);
    }

    @Override
    public void c(a_2 adShowError) {
        AdManager.logAd("LoadDialogAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
    }

    @Override
    public void e() {
        Log.d("LoadDialogAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
}
