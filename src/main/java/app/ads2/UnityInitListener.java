/*
 * Second step of Unity preloading: once the SDK finishes initializing, it requests the resource
 * placement with a UnityLoadListener for the same activity. An initialization failure only logs,
 * so nothing loads for that slot.
 */
package app.ads2;

import android.app.Activity;

import com.developer.livevideocall.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import app.ads3.AdManager;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final Activity activity;

    public UnityInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete() {
        AdManager.logAd("PreloadAdMethod", "onInitializationComplete: ");
        UnityAds.load(activity.getResources().getString(R.string.unity_ad_place_id),new UnityLoadListener(activity));
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        AdManager.logAd("PreloadAdMethod", "onInitializationFailed: ");
    }
}
