package app.ads.loader;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

/**
 * Full-screen callback for the dialog-path Google ad. It reaches the activity through the load
 * callback that created it.
 */
public final class LoadGoogleFullScreenCallback extends FullScreenContentCallback {
    public final LoadGoogleLoadCallback parent;

    public LoadGoogleFullScreenCallback(LoadGoogleLoadCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("LoadBackButtonDialogAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adShowError) {
        AdManager.logAd("LoadBackButtonDialogAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        // A failed show goes on as a dismissal would.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("LoadBackButtonDialogAd", "onAdDismissedFullScreenContent: Google InterstitialAd");
        // Dismissal (or a failed show) is where the exit happens. The loading dialog is cleared
        // first.
        AdManager.dismissLoadingDialog();
        ExitHelper.exitAfterAd(parent.activity);
    }
}
