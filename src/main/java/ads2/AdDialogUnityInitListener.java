/*
 * Loads the R.string.unity_ad_place_id placement once Unity SDK initialization finishes, handing
 * the same activity and intent to an AdDialogUnityLoadListener.
 */
package ads2;

import android.app.Activity;
import android.content.Intent;

import app.ads3.AdManager;
import com.developer.livevideocall.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class AdDialogUnityInitListener implements IUnityAdsInitializationListener {
    public final Activity activity;
    public final Intent intent;

    public AdDialogUnityInitListener(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onInitializationComplete() {
        AdManager.logAd("LoadDialogAd", "onInitializationComplete: ");
        UnityAds.load(activity.getResources().getString(R.string.unity_ad_place_id), new AdDialogUnityLoadListener(activity, intent));
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        // Failure only logs. The UnityTimeoutTimer started in showOnFailAd is what moves on in
        // that case.
        AdManager.logAd("LoadDialogAd", "onInitializationFailed: ");
    }
}
