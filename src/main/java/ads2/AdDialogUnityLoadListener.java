/*
 * Handles the Unity load result. On success, work is posted to the UI thread, and the ad is shown
 * with the shared UnityShowListener only for the expected placement, only while a show is pending,
 * and only if the timeout has not moved on. On failure, the dialog and timer are cleared and the
 * next screen opens once, guarded by isLoadingAd.
 */
package ads2;

import android.app.Activity;
import android.content.Intent;

import app.ads3.AdManager;
import com.developer.livevideocall.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.misc.Utilities;

public final class AdDialogUnityLoadListener implements IUnityAdsLoadListener {
    public final Activity activity;
    public final Intent intent;

    public AdDialogUnityLoadListener(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        AdManager.logAd("LoadDialogAd", "onUnityAdsReady: " + placementId);
        // Dialog handling and show are posted through Utilities.runOnUiThread instead of running
        // in the callback directly.
        Utilities.runOnUiThread(new Runnable() {
            public void run() {
                // Only the R.string.unity_ad_place_id placement is shown, and only while a show is still pending.
                // Clearing isShowingAd makes a second load callback do nothing and stops the
                // timeout from moving on.
                if (placementId.equals(activity.getResources().getString(R.string.unity_ad_place_id)) && AdManager.isShowingAd) {
                    AdManager.cancelCountDown();
                    AdManager.dismissLoadingDialog();
                    AdManager.isShowingAd = false;
                    if (!AdManager.isLoadingAd) {
                        UnityAds.show(activity, placementId, AdDialogLoader.unityShowListener);
                    }
                }
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String s) {
        AdManager.logAd("LoadDialogAd", "onUnityAdsError: 2222" + s);
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        // If the timeout has already moved on, isLoadingAd is true and nothing more happens;
        // otherwise setting it marks navigation as done.
        if (!AdManager.isLoadingAd) {
            AdManager.isLoadingAd = true;
            AdManager.startNextActivity(activity, intent);
        }
    }
}
