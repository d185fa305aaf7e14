/*
 * Ends the back-press flow once a Google interstitial shown by GoogleLoadCallback leaves the
 * screen. A failed show is routed into the dismissal handler, which clears the loading dialog and
 * exits with the activity held by the parent callback.
 */
package app.ads.loader;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

public final class GoogleFullScreenCallback extends FullScreenContentCallback {
    /**
     * Only the parent's activity is read, as the argument to exitAfterAd.
     */
    public final GoogleLoadCallback parent;

    public GoogleFullScreenCallback(GoogleLoadCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Showing needs no action; the exit waits for dismissal.
        Log.d("AdFailBackButtonAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adShowError) {
        AdManager.logAd("AdFailBackButtonAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        // A failed show goes on as a dismissal would.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdDismissedFullScreenContent: Google InterstitialAd");
        AdManager.dismissLoadingDialog();
        // Dismissal (or a failed show) is where the exit happens.
        ExitHelper.exitAfterAd(parent.activity);
    }
}
