/*
 * Ends the Google fallback flow. FallbackAdLoader.loadGoogleAd attaches it to the loaded
 * interstitial, and it dismisses the loading dialog and calls ExitHelper.exitAfterAd on the stored
 * activity when the ad closes or fails to show.
 */
package ads2;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

public final class GoogleFullScreenCallback extends FullScreenContentCallback {
    /**
     * The activity given at load time, used as the exit target.
     */
    public final Activity activity;

    public GoogleFullScreenCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdDismissedFullScreenContent: Google InterstitialAd");
        AdManager.dismissLoadingDialog();
        ExitHelper.exitAfterAd(this.activity);
    }

    /**
     * A show failure exits as a dismissal does.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adShowError) {
        AdManager.logAd("AdFailBackButtonAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Showing only logs; the flow waits for a dismissal to exit.
        Log.d("AdFailBackButtonAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
}
