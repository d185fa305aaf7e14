/*
 * Picks the next back-press interstitial from the comma-separated
 * AdManager.config.fullscreenSequence, rotating through it with a position saved under
 * "FullscreenAdPosition_OnBackpress". It loads the ad from Google, Facebook, AppLovin or Unity
 * behind a loading dialog and a timer. The listeners it creates show the ad, and a failed Google
 * load hands the code to BackPressAdLoader.showOnFailAd for a replacement. ExitHelper.exitHandled,
 * ExitHelper.unityAdPending and AdManager.countDownTimer are shared with those listeners and
 * timers.
 */
package app.ads.loader;

import android.app.Activity;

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

public final class LoadBackPressDialogAd {
    /**
     * Unity show listener: failures, starts and clicks are only logged. Completion clears the
     * dialog and timer, then exits with currentActivity when the placement matches or the ad was
     * skipped or completed. Unlike BackPressAdLoader.showListener, it neither checks nor sets
     * exitHandled.
     */
    public static IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError error, String s1) {
            AdManager.logAd("LoadBackButtonDialogAd", "onUnityAdsShowFailure: " + s);
        }

        @Override
        public void onUnityAdsShowStart(String s) {
            AdManager.logAd("LoadBackButtonDialogAd", "onUnityAdsShowStart: " + s);
        }

        @Override
        public void onUnityAdsShowClick(String s) {
            AdManager.logAd("LoadBackButtonDialogAd", "onUnityAdsShowClick: " + s);
        }

        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState completion) {
            AdManager.logAd("LoadBackButtonDialogAd", "onUnityAdsFinish:001 BackPress " + s);
            AdManager.dismissLoadingDialog();
            AdManager.cancelCountDown();
            if (s.equals(MyApplication.instance
                    .getResources().getString(R.string.unity_ad_place_id)) ||
                    completion.name().equals("SKIPPED") || completion.name().equals("COMPLETED")) {
                ExitHelper.exitAfterAd(currentActivity);
            }
        }
    };

    /**
     * Set at the start of each loadBackPressDialogAd call so the static listener exits from the
     * current screen.
     */
    public static Activity currentActivity;

    public static void loadBackPressDialogAd(Activity activity) {
        currentActivity = activity;

        // Lower-cased so the entries compare with the lower-case codes below.
        String adsSequence = AdManager.config.fullscreenSequence.toLowerCase();

        // Stays empty when no sequence is configured, which falls to the final else and exits.
        String action = "";
        if (adsSequence != null && ! adsSequence.equals("")) {
            // Entries hold no spaces (AdConfig drops them); an unknown code exits.
            String[] sequence = adsSequence.split(",");
            if (sequence != null && sequence.length > 0) {
                // This is the saved rotation index. For "g,f,a", successive calls pick g, f, a,
                // then g again.
                int prefClickCount = AdManager.getPrefInt(activity, "FullscreenAdPosition_OnBackpress");

                // When the index is in range, that entry is taken and the index advances. When it
                // is out of range, for example index 3 with three entries or a shorter sequence
                // after a config change, entry 0 is used and 1 is saved, so the next call takes
                // entry 1.
                if (prefClickCount < sequence.length) {
                    action = sequence[prefClickCount];
                    AdManager.logAd("BackButtonAd", "getBackPressFullscreenAdSeq Load: " + action);
                    AdManager.savePrefInt(prefClickCount + 1, activity, "FullscreenAdPosition_OnBackpress");
                } else {
                    action = sequence[0];
                    AdManager.savePrefInt(1, activity, "FullscreenAdPosition_OnBackpress");
                    AdManager.logAd("BackButtonAd", "getBackPressFullscreenAdSeq Load: " + action);
                }
            }
        }

        // Any code containing "g" goes to Google. Facebook, AppLovin and Unity codes must match
        // exactly, and anything else exits.
        if (action.contains("gs")) {
            loadGoogleDialog(AdManager.getGoogleInterstitialId(activity, action), action, activity);
        } else if (action.contains("g")) {
            loadGoogleDialog(AdManager.getGoogleInterstitialId(activity, action), action, activity);
        } else if (action.equals("f")) {
            loadFacebookDialog(AdManager.getFacebookFullscreenId(activity, "f"), action, activity);
        } else if (action.equals("fs")) {
            loadFacebookDialog(AdManager.getFacebookFullscreenId(activity, "fs"), action, activity);
        } else if (action.equals("a")) {
            loadApplovinDialog(AdManager.getApplovinFullscreenId(activity, "a"), action, activity);
        } else if (action.equals("as")) {
            loadApplovinDialog(AdManager.getApplovinFullscreenId(activity, "as"), action, activity);
        } else if (action.equals("u")) {
            if (AdManager.config.unityGameId != null && AdManager.config.unityGameId.trim().length() > 0) {
                // This is the same flag BackPressAdLoader sets before a Unity load;
                // UnityTimeoutTimer exits on expiry only when it is true.
                ExitHelper.unityAdRequested = true;
                loadPreloadUnityDialog(action, activity);
            } else {
                ExitHelper.exitAfterAd(activity);
            }

        } else {
            ExitHelper.exitAfterAd(activity);
        }

    }

    /**
     * Shows the loading dialog, resets exitHandled, marks a Unity ad as pending and starts a timer
     * before loading. If the SDK is not initialized, it first initializes with the configured game
     * id and BackPressDialogUnityInitListener.
     */
    private static void loadPreloadUnityDialog(String backs, Activity activity) {
        if (AdManager.config.unityGameId != null && AdManager.config.unityGameId.trim().length() > 0) {
            AdManager.showLoadingDialog(activity);
            ExitHelper.exitHandled = false;
            ExitHelper.unityAdPending = true;
            AdManager.cancelCountDown();
            AdManager.countDownTimer = new UnityLoadTimer(activity).start();
            AdManager.logAd("LoadBackButtonDialogAd", "loadPreloadUnityAd:>>>>>>>>>>>>");

            if (UnityAds.isInitialized()) {
                UnityAds.load(activity.getResources().getString(R.string.unity_ad_place_id), new BackPressDialogUnityLoadListener(activity, backs));
            } else {
                UnityAds.initialize(activity.getApplicationContext(), AdManager.config.unityGameId, false, new BackPressDialogUnityInitListener(activity, backs));
            }
        } else {
            // Only reached if the game id check fails here after passing in the caller; nothing
            // but a log line happens.
            AdManager.logAd("LoadBackButtonDialogAd", "loadPreloadUnityAd: no ad id found");
        }
    }

    /**
     * A null id means there is no Google unit for this code, so the flow exits at once with no
     * dialog.
     */
    public static void loadGoogleDialog(String place_id, String backs, Activity context) {
        if (place_id != null) {
            AdManager.showLoadingDialog(context);
            // Cleared so LoadGoogleLoadCallback will show the ad; LoadGoogleTimeoutTimer sets it
            // again on expiry.
            ExitHelper.exitHandled = false;
            AdManager.cancelCountDown();
            AdManager.countDownTimer = new LoadGoogleTimeoutTimer(context).start();
            AdRequest adRequest = new AdRequest.Builder().build();

            // LoadGoogleLoadCallback receives the sequence code so a failed load can ask
            // BackPressAdLoader for a replacement.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, place_id, adRequest, new LoadGoogleLoadCallback(context, backs));
        } else {
            AdManager.logAd("LoadBackButtonDialogAd", "loadGoogle: no ad id found");
            ExitHelper.exitAfterAd(context);
        }
    }

    public static void loadFacebookDialog(String place_id, String backs, Activity context) {
        if (place_id != null) {
            AdManager.showLoadingDialog(context);
            ExitHelper.exitHandled = false;
            AdManager.cancelCountDown();
            AdManager.countDownTimer = new FacebookLoadTimer(context).start();
            InterstitialAd interstitialAd = new InterstitialAd(context, place_id);

            // The listener is given the same InterstitialAd so it can show it once loaded.
            InterstitialAdListener listener = new FacebookInterstitialListener(context, backs, interstitialAd);

            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                    .withAdListener(listener)
                    .build();

            interstitialAd.loadAd(loadAdConfig);
        } else {
            AdManager.logAd("LoadBackButtonDialogAd", "loadFacebook: no ad id found");
            ExitHelper.exitAfterAd(context);
        }
    }

    public static void loadApplovinDialog(String place_id, String backs, Activity context) {
        if (place_id != null) {
            AdManager.showLoadingDialog(context);
            ExitHelper.exitHandled = false;
            AdManager.cancelCountDown();
            AdManager.countDownTimer = new GoogleLoadTimer(context).start();

            MaxInterstitialAd maxInterstitial = new MaxInterstitialAd(place_id, context);
            maxInterstitial.setListener(new AppLovinInterstitialListener(maxInterstitial, context, backs));

            maxInterstitial.loadAd();
        } else {
            AdManager.logAd("LoadBackButtonDialogAd", "loadGoogle: no ad id found");
            ExitHelper.exitAfterAd(context);
        }
    }
}
