package ads2;

import android.app.Activity;

import com.developer.livevideocall.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

/**
 * Shows the Unity fallback ad once it loads, and exits on any load failure.
 */
public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final Activity activity;

    public UnityLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsAdLoaded(String name) {
        AdManager.logAd("AdFailBackButtonAd", "onUnityAdsReady: " + name);
        // Only a load this flow started, for unity_ad_place_id, is shown. Clearing the pending flag
        // stops a repeated callback from showing the ad again. The timer is cancelled so it cannot
        // exit while the ad is on screen.
        if (ExitHelper.unityAdPending && name.equals(this.activity.getResources().getString(R.string.unity_ad_place_id))) {
            ExitHelper.isUnityFailAd = false;
            ExitHelper.unityAdPending = false;
            AdManager.dismissLoadingDialog();
            AdManager.cancelCountDown();
            Activity activity = this.activity;
            UnityAds.show(activity, activity.getResources().getString(R.string.unity_ad_place_id), FallbackAdLoader.unityListener);
        }
    }

    /**
     * Exits whichever placement failed, after stopping the loading dialog and the timer.
     */
    @Override
    public final void onUnityAdsFailedToLoad(String name, UnityAds.UnityAdsLoadError unityAdsLoadError, String msg) {
        AdManager.logAd("AdFailBackButtonAd", "onUnityAdsError: " + msg);
        ExitHelper.isUnityFailAd = true;
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        AdManager.logAd("AdFailBackButtonAd", "isUnityFailAd: " + ExitHelper.isUnityFailAd);
        ExitHelper.exitAfterAd(this.activity);
    }
}
