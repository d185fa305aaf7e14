package app.ads3;

import android.app.Activity;

import com.developer.livevideocall.R;
import com.unity3d.ads.UnityAds;

import ads.backpress.BackPressAds;
import app.ads.loader.LoadBackPressDialogAd;

/**
 * Back press on the app's screens: shows the preloaded back-press ad, or loads one on demand
 * (LoadBackPressDialogAd, then its fallbacks), and leaves the screen when the ad is done.
 */
public final class ExitHelper {
    // The exit of the current back press has run (a timeout or a callback got there first)
    public static boolean exitHandled = false;
    // A Unity back-press ad was asked for and is still to be shown when it loads
    public static boolean unityAdPending = false;
    // A Unity back-press load is running under its timeout
    public static boolean unityAdRequested = false;
    public static boolean isUnityFailAd = false;

    public static void handleBack(Activity activity) {
        BackPressAds.activity = activity;
        AdConfig config = AdManager.config;
        if (config == null || config.adsOnBack != 1 || config.fullscreenSequence == null || config.fullscreenSequence.trim().length() == 0) {
            exitAfterAd(activity);
            return;
        }
        if ("1".equals(config.preloadMode) || "2".equals(config.preloadMode)) {
            // The slot BackPressAds loaded last
            String[] sequence = config.fullscreenSequence.toLowerCase().split(",");
            int position = AdManager.getPrefInt(activity, "Show_Pre_Load_FullscreenAdPosition_OnBackpress");
            String slot = position < sequence.length ? sequence[position] : sequence[0];
            if (slot.contains("g") && BackPressAds.googleInterstitial != null) {
                BackPressAds.googleInterstitial.show(activity);
                return;
            } else if ((slot.equals("f") || slot.equals("fs")) && BackPressAds.facebookInterstitial != null && BackPressAds.facebookInterstitial.isAdLoaded()) {
                BackPressAds.facebookInterstitial.show();
                return;
            } else if ((slot.equals("a") || slot.equals("as")) && BackPressAds.applovinInterstitial != null && BackPressAds.applovinInterstitial.isReady()) {
                BackPressAds.applovinInterstitial.showAd();
                return;
            } else if (slot.equals("u") && BackPressAds.unityAdLoaded) {
                UnityAds.show(activity, activity.getString(R.string.unity_ad_place_id), BackPressAds.unityShowListener);
                return;
            }
        }
        LoadBackPressDialogAd.loadBackPressDialogAd(activity);
    }

    /**
     * Leaves the screen once the back-press ad is over (or there is none).
     */
    public static void exitAfterAd(Activity activity) {
        AdManager.dismissLoadingDialog();
        activity.finish();
    }
}
