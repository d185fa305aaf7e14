/*
 * FallbackAdLoader uses this when Unity Ads is not yet initialized. The load it starts reports to
 * a UnityLoadListener bound to the same activity, so the loaded ad is shown there.
 */
package ads2;

import android.app.Activity;

import com.developer.livevideocall.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import app.ads3.AdManager;

/**
 * Starts loading the unity_ad_place_id placement once the SDK is initialized.
 */
public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final Activity activity;

    public UnityInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete() {
        AdManager.logAd("AdFailBackButtonAd", "onInitializationComplete: ");
        UnityAds.load(this.activity.getResources().getString(R.string.unity_ad_place_id), new UnityLoadListener(this.activity));
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
        // An initialization failure only logs and starts no load. The UnityLoadTimer started in
        // showFallbackAd remains as the exit path.
        AdManager.logAd("AdFailBackButtonAd", "onInitializationFailed: ");
    }
}
