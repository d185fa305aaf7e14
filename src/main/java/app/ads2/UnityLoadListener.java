package app.ads2;

import android.app.Activity;

import com.developer.livevideocall.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.db.AdEventLogger;

import app.ads3.AdManager;

public final class UnityLoadListener implements IUnityAdsLoadListener
{


    public final Activity activity;

    public UnityLoadListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        AdEventLogger.log("onUnityAdsReady: ", placementId, "PreloadAdMethod");
        // Only the interstitial placement from resources sets the ready flag; other placements are
        // just logged.
        if (placementId.equals(activity.getResources().getString(R.string.default_google_interstitial_id))) {
            PreloadAds.unityAdReady = true;
            AdManager.showToast(activity,"onAdLoaded:Preload Unity InterstitialAd");
        }
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
        // Logs the message argument and leaves the ready flag unchanged, so an earlier ready state
        // is kept.
        AdEventLogger.log("onUnityAdsError: ", s1, "PreloadAdMethod");
    }
}
