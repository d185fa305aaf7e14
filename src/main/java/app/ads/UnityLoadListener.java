/*
 * Receives the Unity Ads load result for a placement. Success posts a UnityShowRunnable to the UI
 * thread, which decides whether to show. Failure cancels the countdown and, only if
 * AdManager.isLoadingAd is false, sets that flag and calls AdDialogLoader.showOnFailAd with the
 * intent given here rather than FullscreenAdManager.currentIntent.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import ads2.AdDialogLoader;
import app.ads3.AdManager;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.misc.Utilities;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final Activity activity;
    public final Intent intent;
    public final String adUnitId;

    public UnityLoadListener(Activity activity, Intent intent, String adUnitId) {
        this.activity = activity;
        this.intent = intent;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        AdManager.logAd("LoadDialogAd", "onUnityAdsReady: " + placementId);
        Utilities.runOnUiThread(new UnityShowRunnable(placementId));
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError loadError, String message) {
        AdManager.logAd("LoadDialogAd", "onUnityAdsError: 2222" + message);
        AdManager.cancelCountDown();
        // Setting the flag before the fallback means a repeated failure skips this branch.
        if (!AdManager.isLoadingAd) {
            AdManager.isLoadingAd = true;
            AdDialogLoader.showOnFailAd(this.activity, this.intent, this.adUnitId);
        }
    }
}
