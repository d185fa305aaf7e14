/*
 * After the Unity Ads SDK finishes initializing, starts loading the placement named by the
 * unity_ad_place_id resource. The load listener carries the activity and the fallback placement
 * id.
 */
package app.ads.loader;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import app.ads3.AdManager;

import com.developer.livevideocall.R;

public final class BackPressDialogUnityInitListener implements IUnityAdsInitializationListener {
    public final Activity activity;
    public final String placementId;

    public BackPressDialogUnityInitListener(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    public void onInitializationComplete() {
        AdManager.logAd("LoadBackButtonDialogAd", "onInitializationComplete: ");
        // The loaded id comes from resources; the placementId field is only passed on for the
        // failure fallback.
        UnityAds.load(activity.getResources().getString(R.string.unity_ad_place_id), new BackPressDialogUnityLoadListener(activity, placementId));
    }
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
        // Initialization failure is only logged; no countdown is cancelled and no fallback runs
        // here.
        AdManager.logAd("LoadBackButtonDialogAd", "onInitializationFailed: ");
    }
}
