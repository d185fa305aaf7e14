/*
 * Unity SDK initialization listener for the path started by BackPressAdLoader. Once initialization
 * finishes, it loads the configured placement with a UnityLoadListener that carries the same
 * activity and sequence code. A failed initialization is only logged, which leaves the exit to
 * UnityTimeoutTimer.
 */
package app.ads.loader;

import android.app.Activity;

import com.developer.livevideocall.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import app.ads3.AdManager;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final Activity activity;
    public final String sequence;

    public UnityInitListener(Activity activity, String sequence) {
        this.activity = activity;
        this.sequence = sequence;
    }

    @Override
    public void onInitializationComplete() {
        AdManager.logAd("AdFailBackButtonAd", "onInitializationComplete: ");
        UnityAds.load(activity.getResources().getString(R.string.unity_ad_place_id), new UnityLoadListener(activity, sequence));
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String s) {
        AdManager.logAd("AdFailBackButtonAd", "onInitializationFailed: ");
    }
}
