/*
 * Reacts to the back-press Unity ad load. A load of the resource placement while unityAdPending is
 * set clears the dialog and countdown and shows the ad with the shared show listener. A failed
 * load marks isUnityFailAd, cancels the countdown and runs the fallback once.
 */
package app.ads.loader;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

import com.developer.livevideocall.R;

public final class BackPressDialogUnityLoadListener implements IUnityAdsLoadListener {
    public final Activity activity;
    public final String placementId;

    public BackPressDialogUnityLoadListener(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override public void onUnityAdsAdLoaded(String placementId) {
        AdManager.logAd("LoadBackButtonDialogAd", "onUnityAdsReady: " + placementId);
        // Only a load of the resource placement counts, and only while unityAdPending is set;
        // clearing it before showing stops a repeated callback from showing the ad twice.
        if (ExitHelper.unityAdPending) {
            // placementId here is the callback's parameter, which shadows the field of the same
            // name.
            if (placementId.equals(activity.getResources().getString(R.string.unity_ad_place_id))) {
                ExitHelper.isUnityFailAd = false;
                ExitHelper.unityAdPending = false;
                AdManager.dismissLoadingDialog();
                AdManager.cancelCountDown();
                UnityAds.show(activity, activity.getResources().getString(R.string.unity_ad_place_id), LoadBackPressDialogAd.showListener);
            }
        }
    }

    @Override public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        AdManager.logAd("LoadBackButtonDialogAd", "onUnityAdsError: " + message);
        // isUnityFailAd is set on each failure, even when exitHandled already blocks the fallback.
        ExitHelper.isUnityFailAd = true;
        AdManager.cancelCountDown();
        if (!ExitHelper.exitHandled) {
            // Setting exitHandled first makes a repeated failure, and any later path checking the
            // flag, skip the fallback. The fallback uses the field id from the constructor.
            ExitHelper.exitHandled = true;
            BackPressAdLoader.showOnFailAd(activity, this.placementId);
        }
    }
}
