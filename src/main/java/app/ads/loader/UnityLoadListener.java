/*
 * Load listener for the back-press Unity ad. While a Unity ad is pending, it shows a matching
 * placement with BackPressAdLoader.showListener. A failed load goes to FallbackAdLoader when ads
 * are enabled; otherwise it sets ExitHelper.isUnityFailAd and ends the flow.
 */
package app.ads.loader;

import android.app.Activity;

import com.developer.livevideocall.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.ads3.AdManager;
import app.ads3.ExitHelper;
import ads2.FallbackAdLoader;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final Activity activity;
    public final String sequence;

    public UnityLoadListener(Activity activity, String sequence) {
        this.activity = activity;
        this.sequence = sequence;
    }

    @Override
    public void onUnityAdsAdLoaded(String s) {
        AdManager.logAd("AdFailBackButtonAd", "onUnityAdsReady: " + s);
        // unityAdPending is set by loadPreloadUnityAd and cleared here, so a second load event
        // cannot show the ad again, and other placement ids are ignored.
        if ((ExitHelper.unityAdPending) && (s.equals(activity.getResources().getString(R.string.unity_ad_place_id)))) {
            ExitHelper.isUnityFailAd = false;
            ExitHelper.unityAdPending = false;
            AdManager.dismissLoadingDialog();
            AdManager.cancelCountDown();
            UnityAds.show(activity, activity.getResources().getString(R.string.unity_ad_place_id), BackPressAdLoader.showListener);
        }
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError error, String s1) {
        AdManager.logAd("AdFailBackButtonAd", "onUnityAdsError: " + s1);
        if (AdManager.isAdsEnabled()) {
            FallbackAdLoader.showFallbackAd(activity, sequence);
        } else {
            // isUnityFailAd is set to true only on this path and is cleared on a successful load.
            ExitHelper.isUnityFailAd = true;
            AdManager.dismissLoadingDialog();
            AdManager.cancelCountDown();
            AdManager.logAd("AdFailBackButtonAd", "isUnityFailAd: " + ExitHelper.isUnityFailAd);
            ExitHelper.exitAfterAd(activity);
        }
    }
}
