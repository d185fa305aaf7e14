/*
 * Google fullscreen callback for a preloaded interstitial. On dismissal it clears
 * PreloadAds.googleAd, preloads the next slot with the activity given at load time, and opens
 * PreloadAds.intent on PreloadAds.activity.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads3.AdManager;

public final class PreloadFullScreenCallback extends FullScreenContentCallback
{

    /**
     * Activity from load time, used only for the next preload.
     */
    public final Activity activity;
    public PreloadFullScreenCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent()
    {
        Log.d("PreloadAdMethod", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
    
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error)
    {
        AdManager.logAd("PreloadAdMethod", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        // A failed show goes on as a dismissal would.
        onAdDismissedFullScreenContent ( );
    }
    
    @Override
    public void onAdDismissedFullScreenContent()
    {
        Log.d("PreloadAdMethod", "onAdDismissedFullScreenContent: Google InterstitialAd");
        // Cleared before the next load starts, so only a newly loaded ad can fill the field again.
        PreloadAds.googleAd = null;
        PreloadAds.preloadNextAd ( activity );
        AdManager.startNextActivity ( PreloadAds.activity, PreloadAds.intent );
    }
}
