/*
 * Records a Unity back-press load result. A load of the resource placement sets
 * BackPressAds.unityAdLoaded and clears ExitHelper.isUnityFailAd, while any failed load sets
 * isUnityFailAd.
 */
package ads.backpress;

import android.app.Activity;

import com.developer.livevideocall.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;


import app.ads3.AdManager;
import app.ads3.ExitHelper;

public final class UnityLoadCallback implements IUnityAdsLoadListener {
    public final Activity activity;

    public UnityLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        AdManager.logAd("PreloadBackButtonAd", "onUnityAdsReady: " + placementId);
        // Only the resource placement id counts; a load reported for another placement only logs.
        if (placementId.equals(activity.getResources().getString(R.string.unity_ad_place_id))) {
            BackPressAds.unityAdLoaded = true;
            ExitHelper.isUnityFailAd = false;
            AdManager.showToast(activity, "onAdLoaded:PreloadOnBackPress Unity InterstitialAd");
        }
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        AdManager.logAd("PreloadBackButtonAd", "onUnityAdsError: " + message);
        // Failure sets isUnityFailAd but leaves unityAdLoaded unchanged; the Unity path clears
        // that flag before each load.
        ExitHelper.isUnityFailAd = true;
        AdManager.logAd("PreloadBackButtonAd", "isUnityFailAd: " + ExitHelper.isUnityFailAd);
    }
}
