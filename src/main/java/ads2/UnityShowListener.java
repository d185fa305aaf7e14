/*
 * Logs each Unity show event. On completion it opens the screen held in AdDialogLoader's static
 * activity and intent fields, so showOnFailAd must have run before a show completes.
 */
package ads2;

import app.ads3.AdManager;
import com.developer.livevideocall.R;
import com.developer.livevideocall.ads.MyApplication;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowListener implements IUnityAdsShowListener {
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        // A show failure only logs and opens no screen.
        AdManager.logAd("LoadDialogAd", "onUnityAdsShowFailure: " + placementId);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        AdManager.logAd("LoadDialogAd", "onUnityAdsShowStart: " + placementId);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        AdManager.logAd("LoadDialogAd", "onUnityAdsShowClick: " + placementId);
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        AdManager.logAd("LoadDialogAd", "onUnityAdsFinish:0003 Next " + placementId);
        // Moves on when the placement matches R.string.unity_ad_place_id, or when the ad ends as skipped or
        // completed.
        if (placementId.equals(MyApplication.instance.getResources().getString(R.string.unity_ad_place_id)) || unityAdsShowCompletionState.name().equals("SKIPPED") || unityAdsShowCompletionState.name().equals("COMPLETED")) {
            AdManager.startNextActivity(AdDialogLoader.activity, AdDialogLoader.intent);
        }
    }
}
