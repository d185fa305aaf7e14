/*
 * Marks a preloaded Unity ad as ready. When a load finishes for the placement named in resources,
 * it sets PreloadAds.unityAdReady and shows a toast; failures only log.
 */
package app.ads2;

import android.app.Activity;

import com.developer.livevideocall.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;


import app.ads3.AdManager;

public final class UnityLoadListener implements IUnityAdsLoadListener
{


    public final Activity activity;

    public UnityLoadListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        AdManager.logAd("PreloadAdMethod", "onUnityAdsReady: " + placementId);
        // Compared against the resource string, so a loaded placement with any other id leaves
        // readiness unchanged.
        if (placementId.equals(activity.getResources().getString(R.string.unity_ad_place_id))) {
            PreloadAds.unityAdReady = true;
            AdManager.showToast(activity,"onAdLoaded:Preload Unity InterstitialAd");
        }
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
        AdManager.logAd("PreloadAdMethod", "onUnityAdsError: " + s1);
    }
}
