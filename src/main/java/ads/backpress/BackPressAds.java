/*
 * Preloads one back-press interstitial at a time. The network comes from the comma-separated
 * sequence in AdManager.config, cycled through with positions kept in preferences. The Facebook,
 * AppLovin and Google loaders keep their ad in a public static field, and Unity sets a loaded flag
 * instead. When a shown ad closes (AppLovin hidden, Facebook dismissed, Google through
 * BackPressFullScreenCallback, Unity through UnityShowListener), the callback starts loading the
 * next sequence entry and then calls ExitHelper.exitAfterAd. Both of these steps use the static
 * activity field, so it must be set before any shown ad is closed.
 */
package ads.backpress;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.developer.livevideocall.R;
import com.developer.livevideocall.ads.MyApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ads3.AdConfig;
import app.ads3.AdManager;
import app.ads3.ExitHelper;

public final class BackPressAds {
    /**
     * Dismiss callbacks pass this field, not the activity given to the load call, to the next load
     * and the exit step. ExitHelper.handleBack sets it.
     */
    public static Activity activity = null;
    /**
     * Set to the new Facebook ad as soon as a load starts, before the ad has loaded; each Facebook
     * load replaces the instance held before.
     */
    public static InterstitialAd facebookInterstitial = null;
    /**
     * Replaced by each AppLovin load; onAdHidden destroys the instance held here before the next
     * load runs.
     */
    public static MaxInterstitialAd applovinInterstitial;

    /**
     * One listener instance serves every Unity back-press show; its completion handler starts the
     * next load and then the exit step.
     */
    public static UnityShowListener unityShowListener = new UnityShowListener();

    /**
     * Set true only by UnityLoadCallback once the resource placement id has loaded; cleared when a
     * Unity load starts, when a show fails and when a show completes.
     */
    public static boolean unityAdLoaded;
    /**
     * Holds a Google ad only after a successful load; BackPressFullScreenCallback sets it back to
     * null on dismissal or on a failed show.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitial;

    public static final class UnityShowListener implements IUnityAdsShowListener {
        UnityShowListener() {
        }

        @Override
        public final void onUnityAdsShowClick(String placementId) {
            AdManager.logAd("PreloadBackButtonAd", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            AdManager.logAd("PreloadBackButtonAd", "onUnityAdsFinish:1111 BackPress " + placementId);
            // The reload and exit run when the placement matches the resource id, or for any
            // SKIPPED or COMPLETED state whatever the placement; any other case only logs.
            if (placementId.equals(MyApplication.instance.getResources().getString(R.string.unity_ad_place_id)) || state.name().equals("SKIPPED") || state.name().equals("COMPLETED")) {
                BackPressAds.unityAdLoaded = false;
                BackPressAds.loadNextOnBackPress(BackPressAds.activity);
                // The exit step comes after the next load has been requested.
                ExitHelper.exitAfterAd(BackPressAds.activity);
            }
        }

        @Override
        public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            AdManager.logAd("PreloadBackButtonAd", "onUnityAdsShowFailure: " + placementId);
            // A failed show only clears the flag; unlike completion, it neither loads the next ad
            // nor exits.
            BackPressAds.unityAdLoaded = false;
        }

        @Override
        public final void onUnityAdsShowStart(String placementId) {
            AdManager.logAd("PreloadBackButtonAd", "onUnityAdsShowStart: " + placementId);
        }
    }

    /**
     * Creates and loads an AppLovin interstitial for the given unit id; a null id only logs. The
     * listener's onAdHidden drives the reload and the exit.
     */
    public static void loadApplovinOnBackPress(final Activity activity, String applovinInterstitialId) {
        if (applovinInterstitialId != null) {
            AdManager.logAd("PreloadBackButtonAd", "loadPreloadApplovinOnBackPress:-------> ");
            MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(applovinInterstitialId, activity);
            applovinInterstitial = maxInterstitialAd;
            maxInterstitialAd.setListener(new MaxAdListener() {
                // Load and display failures only log, so the failed instance stays in
                // applovinInterstitial until the next AppLovin load replaces it.
                public final void onAdLoadFailed(String adUnitId, MaxError error) {
                    AdManager.logAd("PreloadBackButtonAd", "onAdLoadFailed Apploin: " + error.getMessage());
                }

                public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    AdManager.logAd("PreloadBackButtonAd", "onAdDisplayFailed Apploin: " + error.getMessage());
                }

                public final void onAdDisplayed(MaxAd ad) {
                    AdManager.logAd("PreloadBackButtonAd", "onAdDisplayed Apploin: ");
                }

                public final void onAdClicked(MaxAd ad) {
                    AdManager.logAd("PreloadBackButtonAd", "onAdClicked Apploin: ");
                }

                public final void onAdHidden(MaxAd ad) {
                    AdManager.logAd("PreloadBackButtonAd", "onAdHidden Apploin: InterstitialAd");
                    // Destroys the shown ad before loadNextOnBackPress, which may store a new ad
                    // of whatever network the sequence names next.
                    BackPressAds.applovinInterstitial.destroy();
                    BackPressAds.loadNextOnBackPress(BackPressAds.activity);
                    ExitHelper.exitAfterAd(BackPressAds.activity);
                }

                public final void onAdLoaded(MaxAd ad) {
                    AdManager.logAd("PreloadBackButtonAd", "onAdLoaded: Apploin InterstitialAd");
                    // The toast uses the activity passed to this load, while the hide path uses
                    // the static activity field.
                    AdManager.showToast(activity, "onAdLoaded:PreloadOnBackPress Apploin InterstitialAd");
                }
            });
            applovinInterstitial.loadAd();
            return;
        }
        AdManager.logAd("PreloadBackButtonAd", "loadPreloadApplovinOnBackPress: no ad id found");
    }

    /**
     * Creates a Facebook interstitial for the placement id and starts its load; a null id only
     * logs. Errors only log, and dismissal starts the next load and then the exit step.
     */
    public static void loadFacebookOnBackPress(final Activity activity, String facebookInterstitialPaceId) {
        if (facebookInterstitialPaceId != null) {
            AdManager.logAd("PreloadBackButtonAd", "loadPreloadFacebookOnBackPress:-------> ");
            InterstitialAd interstitialAd = new InterstitialAd(activity, facebookInterstitialPaceId);
            // Stored before loadAd, so buildLoadAdConfig is called on the new instance now held in
            // the field.
            facebookInterstitial = interstitialAd;
            interstitialAd.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                public final void onAdClicked(Ad ad) {
                    Log.d("PreloadBackButtonAd", "onAdClicked: Facebook InterstitialAd");
                }

                public final void onAdLoaded(Ad ad) {
                    AdManager.logAd("PreloadBackButtonAd", "onAdLoaded: Facebook InterstitialAd");
                    AdManager.showToast(activity, "onAdLoaded:PreloadOnBackPress Facebook InterstitialAd");
                }

                public final void onInterstitialDismissed(Ad ad) {
                    Log.d("PreloadBackButtonAd", "onInterstitialDismissed: Facebook InterstitialAd:loadPreloadFacebookOnBackPress");
                    BackPressAds.loadNextOnBackPress(BackPressAds.activity);
                    ExitHelper.exitAfterAd(BackPressAds.activity);
                }

                public final void onInterstitialDisplayed(Ad ad) {
                    Log.d("PreloadBackButtonAd", "onInterstitialDisplayed: Facebook InterstitialAd:loadPreloadFacebookOnBackPress");
                }

                public final void onError(Ad ad, AdError error) {
                    AdManager.logAd("PreloadBackButtonAd", "onError: Facebook InterstitialAd");
                }

                public final void onLoggingImpression(Ad ad) {
                    Log.d("PreloadBackButtonAd", "onLoggingImpression: Facebook InterstitialAd");
                }
            }).build());
            return;
        }
        AdManager.logAd("PreloadBackButtonAd", "loadPreloadFacebookOnBackPress: no ad id found");
    }

    /**
     * Starts a Google interstitial load with a default AdRequest; a null id only logs. Only a
     * successful load stores the ad and attaches BackPressFullScreenCallback, which then handles
     * its dismissal.
     */
    public static void loadGoogleOnBackPress(final Activity activity, String preloadGoogleAdId) {
        if (preloadGoogleAdId != null) {
            AdManager.logAd("PreloadBackButtonAd", "loadPreloadSequnceOnBackPress:-------> ");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // onAdLoaded receives the loaded interstitial, onAdFailedToLoad the load error
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, preloadGoogleAdId, requestBuilder.build(), new InterstitialAdLoadCallback() {
                @Override
                public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = loadedAd;
                    AdManager.logAd("PreloadBackButtonAd", "onAdLoaded:loadPreloadGoogle Google loadPreloadGoogleOnBackPress");
                    BackPressAds.googleInterstitial = interstitialAd;
                    AdManager.showToast(activity, "onAdLoaded:PreloadOnBackPress Google InterstitialAd");
                    // Every stored Google ad gets this callback, so its dismissal clears the field
                    // and loads the next ad.
                    BackPressAds.googleInterstitial.setFullScreenContentCallback(new BackPressFullScreenCallback());
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadError) {
                    // A failed load leaves googleInterstitial as it was.
                    AdManager.logAd("PreloadBackButtonAd", "onAdFailedToLoad: Google onBackPress_interstitialAd");
                }
            });
            return;
        }
        AdManager.logAd("PreloadBackButtonAd", "loadPreloadGoogle: no ad id found");
    }

    /**
     * Loads the next network from the comma-separated fullscreenSequence, round-robin. It needs a
     * config, a non-blank sequence and preload mode "1" or "2"; otherwise it loads nothing.
     * Example: with "g,f,u" and a stored position of 1, it loads "f", saves 1 as the show position
     * and 2 as the next one. With a stored position of 3 it wraps, loads "g" and saves 0 and 1.
     */
    public static void loadNextOnBackPress(Activity currentActivity) {
        String slot = "";
        AdConfig adConfig = AdManager.config;
        if (adConfig != null && adConfig.fullscreenSequence != null && adConfig.fullscreenSequence.trim().length() > 0) {
            // Together, the two checks let the load go on only for preloadMode "1" or "2"; null or
            // any other value logs "Off" and returns.
            if (adConfig.preloadMode == null || !adConfig.preloadMode.equals("1")) {
                if (adConfig.preloadMode == null || !adConfig.preloadMode.equals("2")) {
                    Log.e("PreloadBackButtonAd", "BackButton Preload Ad : Off ");
                    return;
                }
            }
            // Entries are lowercased and hold no spaces (AdConfig drops them).
            String lowerCase = adConfig.fullscreenSequence.toLowerCase();
            if (lowerCase != null && !lowerCase.equals("")) {
                String[] split = lowerCase.split(",");
                if (split != null && split.length > 0) {
                    // The stored position is the index of the next entry to load.
                    int prefInt = AdManager.getPrefInt(currentActivity, "Pre_Load_FullscreenAdPosition_OnBackpress");
                    // A position at or past the end wraps to entry 0, so a sequence shorter than
                    // the saved position restarts from its first entry.
                    if (prefInt < split.length) {
                        slot = split[prefInt];
                        AdManager.logAd("BackButtonAd", "getNextPreLoadFullscreenLoadAd Load: " + slot);
                        // The show position records the entry just loaded, and the load position
                        // moves one ahead of it.
                        AdManager.savePrefInt(prefInt, currentActivity, "Show_Pre_Load_FullscreenAdPosition_OnBackpress");
                        AdManager.savePrefInt(prefInt + 1, currentActivity, "Pre_Load_FullscreenAdPosition_OnBackpress");
                    } else {
                        slot = split[0];
                        AdManager.savePrefInt(0, currentActivity, "Show_Pre_Load_FullscreenAdPosition_OnBackpress");
                        AdManager.savePrefInt(0 + 1, currentActivity, "Pre_Load_FullscreenAdPosition_OnBackpress");
                        AdManager.logAd("BackButtonAd", "getNextPreLoadFullscreenLoadAd Load: " + slot);
                    }
                }
            }
            // Any entry containing "g" goes to Google, and the entry is passed on to pick the unit
            // id; other networks need an exact match. An entry that matches nothing, such as the
            // empty one in "g,,f", loads nothing, but the position has still advanced past it.
            if (slot.contains("gs")) {
                loadGoogleOnBackPress(currentActivity, AdManager.getGoogleInterstitialId(currentActivity, slot));
            } else if (slot.contains("g")) {
                loadGoogleOnBackPress(currentActivity, AdManager.getGoogleInterstitialId(currentActivity, slot));
            } else if (slot.equals("f")) {
                loadFacebookOnBackPress(currentActivity, AdManager.getFacebookFullscreenId(currentActivity, "f"));
            } else if (slot.equals("fs")) {
                loadFacebookOnBackPress(currentActivity, AdManager.getFacebookFullscreenId(currentActivity, "fs"));
            } else if (slot.equals("a")) {
                loadApplovinOnBackPress(currentActivity, AdManager.getApplovinFullscreenId(currentActivity, "a"));
            } else if (slot.equals("as")) {
                loadApplovinOnBackPress(currentActivity, AdManager.getApplovinFullscreenId(currentActivity, "as"));
            } else if (slot.equals("u")) {
                // Unity needs a non-blank game id in the config, and it takes the placement id
                // from app resources.
                if (adConfig.unityGameId != null && adConfig.unityGameId.trim().length() > 0) {
                    // Cleared before loading so the flag does not report an earlier ad while the
                    // new one loads.
                    BackPressAds.unityAdLoaded = false;
                    AdManager.logAd("PreloadBackButtonAd", "loadPreloadUnityAdOnBackPress:-------> ");
                    // If the SDK is already initialized, the load starts at once. Otherwise it
                    // initializes with test mode off, and UnityInitCallback requests the load once
                    // initialization completes.
                    if (UnityAds.isInitialized()) {
                        UnityAds.load(currentActivity.getResources().getString(R.string.unity_ad_place_id), new UnityLoadCallback(currentActivity));
                    } else {
                        UnityAds.initialize(currentActivity.getApplicationContext(), adConfig.unityGameId, false, new UnityInitCallback(currentActivity));
                    }
                } else {
                    AdManager.logAd("PreloadBackButtonAd", "loadPreloadUnityAd: no ad id found");
                }
            }
        }
    }
}
