/*
 * Continues a Unity Ads flow after SDK initialization. On success it loads the placement named by
 * the unity_ad_place_id string resource and hands the same activity, intent and ad unit id to a
 * new UnityLoadListener.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import app.ads3.AdManager;

import com.developer.livevideocall.R;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final Activity activity;
    public final String adUnitId;
    public final Intent intent;

    public UnityInitListener(Activity activity, Intent intent, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.intent = intent;
    }

    @Override
    public void onInitializationComplete() {
        AdManager.logAd("LoadDialogAd", "onInitializationComplete: ");
        UnityAds.load(this.activity.getResources().getString(R.string.unity_ad_place_id), new UnityLoadListener(this.activity, this.intent, this.adUnitId));
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError initializationError, String message) {
        // Failure only logs; no countdown is cancelled and no fallback runs from here.
        AdManager.logAd("LoadDialogAd", "onInitializationFailed: ");
    }
}
