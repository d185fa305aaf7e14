/*
 * Recovers from a failed back-press ad by loading a replacement interstitial from the network that
 * AdManager.lookupInterstitialFailId names for the failed code, then exiting when that ad closes,
 * fails or times out. showOnFailAd maps the code to one of the loaders. Each loader resets
 * ExitHelper.exitHandled, puts a 30-second timeout timer into AdManager.countDownTimer and starts
 * the load with a listener class that shows the ad and calls ExitHelper.exitAfterAd. The timers
 * and listeners share exitHandled so a late load is not shown after a timeout exit.
 */
package app.ads.loader;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.developer.livevideocall.R;
import com.developer.livevideocall.ads.MyApplication;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

public final class BackPressAdLoader
{

    /**
     * Unity show listener used by UnityLoadListener: failures, starts and clicks are only logged,
     * so any exit here depends on onUnityAdsShowComplete.
     */
    public static IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError error, String s1) {
            AdManager.logAd("AdFailBackButtonAd", "onUnityAdsShowFailure: " + s);
        }

        @Override
        public void onUnityAdsShowStart(String s) {
            AdManager.logAd("AdFailBackButtonAd", "onUnityAdsShowStart: " + s);
        }

        @Override
        public void onUnityAdsShowClick(String s) {
            AdManager.logAd("AdFailBackButtonAd", "onUnityAdsShowClick: " + s);
        }

        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState completion) {
            AdManager.logAd("AdFailBackButtonAd", "onUnityAdsFinish:1112 BackPress " + s);
            AdManager.dismissLoadingDialog();
            AdManager.cancelCountDown();
            // Exits only while exitHandled is false, and only if the placement matches the
            // configured Unity id or the ad was skipped or completed. The flag is set to true
            // before leaving with currentActivity.
            if ((!ExitHelper.exitHandled) && (s.equals(MyApplication.instance
                    .getResources().getString(R.string.unity_ad_place_id)) ||
                    completion.name().equals("SKIPPED") || completion.name().equals("COMPLETED"))) {
                ExitHelper.exitHandled = true;
                ExitHelper.exitAfterAd(currentActivity);
            }
        }
    };

    /**
     * Set on every showOnFailAd call, because the static show listener has no other way to reach
     * the activity.
     */
    public static Activity currentActivity;

    public static void showOnFailAd(Activity activity, String backs) {

        currentActivity = activity;

        // what must be non-null, since contains is called on it below without a check.
        String what = AdManager.lookupInterstitialFailId(backs);

        Log.e("AdFailBackButtonAd", "showOnFailAd Fail AD: " + backs + "  Load New Ad: " + what);
        AdManager.showToast(activity, "showOnFailAd Fail AD: " + backs + "  Load New Ad: " + what);
        // Any code containing "g" goes to Google, so "gs", "g" or a code such as "g1" all load the
        // Google id for that code. The Facebook, AppLovin and Unity codes must match exactly.
        if (what.contains("gs")) {
            loadGoogle(AdManager.getGoogleInterstitialId(activity, what), what, activity);
        } else if (what.contains("g")) {
            loadGoogle(AdManager.getGoogleInterstitialId(activity, what), what, activity);
        } else if (what.equals("f")) {
            loadFacebook(AdManager.getFacebookFullscreenId(activity, "f"), what, activity);
        } else if (what.equals("fs")) {
            loadFacebook(AdManager.getFacebookFullscreenId(activity, "fs"), what, activity);
        } else if (what.equals("a")) {
            loadApplovin(AdManager.getApplovinFullscreenId(activity, "a"), what, activity);
        } else if (what.equals("as")) {
            loadApplovin(AdManager.getApplovinFullscreenId(activity, "as"), what, activity);
        } else if (what.equals("u")) {
            // Unity needs a game id; without one the flow exits instead of loading.
            if (AdManager.config.unityGameId != null && AdManager.config.unityGameId.trim().length() > 0) {
                // unityAdRequested is the flag UnityTimeoutTimer checks before exiting when its 30
                // seconds run out.
                ExitHelper.unityAdRequested = true;
                AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress: Unity Local ID");
                loadPreloadUnityAd(what, activity);
            } else {
                ExitHelper.exitAfterAd(activity);
            }

        } else {
            // An unknown or empty code ends the flow at once, after the dialog and timer are
            // cleared.
            AdManager.dismissLoadingDialog();
            AdManager.cancelCountDown();
            ExitHelper.exitAfterAd(activity);
        }
    }


    /**
     * unityAdPending and the timer are set before loading because UnityLoadListener shows the ad
     * only while unityAdPending is true. If the SDK is not initialized yet, UnityInitListener
     * loads after initialization. If initialization fails, UnityTimeoutTimer ends the flow after
     * 30 seconds.
     */
    private static void loadPreloadUnityAd(String backs, Activity activity) {
        if (AdManager.config.unityGameId != null && AdManager.config.unityGameId.trim().length() > 0) {

            ExitHelper.exitHandled = false;
            ExitHelper.unityAdPending = true;
            AdManager.cancelCountDown();
            AdManager.countDownTimer = new UnityTimeoutTimer(activity).start();
            AdManager.logAd("AdFailBackButtonAd", "loadPreloadUnityAd:>>>>>>>>>>>>");

            if (UnityAds.isInitialized()) {
                UnityAds.load(activity.getResources().getString(R.string.unity_ad_place_id), new UnityLoadListener(activity, backs));
            } else {
                UnityAds.initialize(activity.getApplicationContext(), AdManager.config.unityGameId, false, new UnityInitListener(activity, backs));
            }
        } else {
            AdManager.logAd("AdFailBackButtonAd", "loadPreloadUnityAd: no ad id found");
        }
    }

    /**
     * A null id means there is no Google unit for this code, so the flow exits immediately instead
     * of waiting on a timer.
     */
    public static void loadGoogle(String place_id, String backs, Activity context) {
        if (place_id != null) {
            // Reset so the new load can be shown, since an earlier timeout may have left it true.
            ExitHelper.exitHandled = false;
            AdManager.cancelCountDown();
            // cancelCountDown runs before the new timer is stored, because
            // AdManager.countDownTimer is a single slot.
            AdManager.countDownTimer = new GoogleTimeoutTimer(context).start();
            AdRequest adRequest = new AdRequest.Builder().build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, place_id, adRequest, new GoogleLoadCallback(context, backs));
        } else {
            AdManager.logAd("AdFailBackButtonAd", "loadGoogle: no ad id found");
            ExitHelper.exitAfterAd(context);
        }
    }

    public static void loadFacebook(String place_id, String backs, Activity context) {
        if (place_id != null) {
            ExitHelper.exitHandled = false;
            AdManager.cancelCountDown();
            AdManager.countDownTimer = new FacebookTimeoutTimer(context).start();
            InterstitialAd interstitialAd = new InterstitialAd(context, place_id);

            // The listener keeps the InterstitialAd so it can call show() on the same instance
            // once it has loaded.
            InterstitialAdListener listener = new FacebookAdListener(context, backs, interstitialAd);

            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                    .withAdListener(listener)
                    .build();

            interstitialAd.loadAd(loadAdConfig);
        } else {
            AdManager.logAd("AdFailBackButtonAd", "loadFacebook: no ad id found");
            ExitHelper.exitAfterAd(context);
        }
    }

    public static void loadApplovin(String place_id, String backs, Activity context) {
        if (place_id != null) {
            ExitHelper.exitHandled = false;
            AdManager.cancelCountDown();
            AdManager.countDownTimer = new ApplovinTimeoutTimer(context).start();

            // A new MaxInterstitialAd is made on each call; ApplovinAdListener destroys it after
            // the ad is hidden.
            MaxInterstitialAd maxInterstitial = new MaxInterstitialAd(place_id, context);
            maxInterstitial.setListener(new ApplovinAdListener(maxInterstitial, context, backs));

            maxInterstitial.loadAd();
        } else {
            AdManager.logAd("AdFailBackButtonAd", "AppLovin: no ad id found");
            ExitHelper.exitAfterAd(context);
        }
    }
}
