package ads2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads3.AdManager;

/**
 * Opens the next screen when a Google interstitial is closed or fails to show.
 */
public final class AdDialogFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final Intent intent;

    public AdDialogFullScreenCallback(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        AdManager.logAd("LoadDialogAd", "onAdDismissedFullScreenContent: Google InterstitialAd");
        AdManager.startNextActivity(activity, intent);

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // The timeout was already cancelled when the ad loaded, so navigation happens here.
        AdManager.logAd("LoadDialogAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("LoadDialogAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
}
