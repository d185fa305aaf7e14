/*
 * Finishes the Unity path of loadNextOnBackPress when the SDK was not yet initialized: on
 * completion it requests the back-press placement load.
 */
package ads.backpress;

import android.app.Activity;

import com.developer.livevideocall.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import app.ads3.AdManager;

public final class UnityInitCallback implements IUnityAdsInitializationListener {
    public final Activity activity;

    public UnityInitCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete() {
        AdManager.logAd("PreloadBackButtonAd", "onInitializationComplete: ");
        Activity currentActivity = this.activity;
        // Loads the same resource placement id as the direct path and hands the stored activity on
        // to UnityLoadCallback.
        UnityAds.load(currentActivity.getResources().getString(R.string.unity_ad_place_id), new UnityLoadCallback(currentActivity));
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // A failed initialization only logs; no load is tried, so unityAdLoaded stays false.
        AdManager.logAd("PreloadBackButtonAd", "onInitializationFailed: ");
    }
}
