/*
 * Decides on the UI thread what to do with a loaded Unity placement, using
 * FullscreenAdManager.currentActivity and unityShowListener.
 */
package app.ads;

import com.unity3d.ads.UnityAds;

import app.ads3.AdManager;

import com.developer.livevideocall.R;

public final class UnityShowRunnable implements Runnable {
    public final String placementId;

    public UnityShowRunnable(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        // Acts only for the unity_ad_place_id placement and only while isShowingAd is true;
        // clearing it here makes later runs and UnityLoadTimer.onFinish do nothing.
        if (placementId.equals(FullscreenAdManager.currentActivity.getResources().getString(R.string.unity_ad_place_id)) && AdManager.isShowingAd) {
            AdManager.cancelCountDown();
            AdManager.dismissLoadingDialog();
            AdManager.isShowingAd = false;
            if (!AdManager.isLoadingAd) {
                UnityAds.show(FullscreenAdManager.currentActivity, placementId, FullscreenAdManager.unityShowListener);
            } else {
                // If isLoadingAd is already true, the ad stays unshown and unityShowPending is
                // set.
                FullscreenAdManager.unityShowPending = true;
            }
        }
    }
}
