package ads2;

import android.app.Activity;
import android.util.Log;

import ads.callback.FullScreenAdCallback;
import ads.core.AdShowError;
import app.ads3.AdManager;
import app.ads3.ExitHelper;

/**
 * Ends the Google fallback flow by exiting when the ad is dismissed.
 */
public final class GoogleFullScreenCallback extends FullScreenAdCallback {
    public final Activity activity;

    public GoogleFullScreenCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdDismissedFullScreenContent: Google InterstitialAd");
        AdManager.dismissLoadingDialog();
        ExitHelper.exitAfterAd(this.activity);
    }

    /**
     * A show failure is only logged and does not exit.
     */
    @Override
    public final void onShowFailed(AdShowError adShowError) {
        AdManager.logAd("AdFailBackButtonAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
    }

    @Override
    public final void onShown() {
        Log.d("AdFailBackButtonAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
}
