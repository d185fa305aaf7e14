/*
 * Picks the next fullscreen ad network from a comma-separated sequence, preloads that network's
 * interstitial, and keeps the rotation going when the ad is closed. preloadNextAd reads the
 * sequence and a saved cursor from preferences, takes one code, moves the cursor on, and passes
 * the id to a loader for that network. Each loader keeps its ad in a static field. The close
 * callbacks for Google (PreloadFullScreenCallback), Facebook, AppLovin and Unity (unityListener)
 * each call preloadNextAd again and then AdManager.startNextActivity with the static activity and
 * intent. Those two fields are only read in these files, so they need to hold the target screen
 * before an ad closes.
 */
package app.ads2;

import android.app.Activity;
import android.content.Intent;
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
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


import app.ads3.AdManager;

public final class PreloadAds {
    /**
     * Replaced on each Facebook load and destroyed when that ad is dismissed. The dismiss listener
     * works through this field rather than through the ad object it is given.
     */
    public static InterstitialAd facebookAd;
    /**
     * Destination that every close callback here passes to startNextActivity. These files only
     * read it.
     */
    public static Intent intent;
    /**
     * Replaced on each AppLovin load and destroyed in onAdHidden before the next preload starts.
     */
    public static MaxInterstitialAd applovinAd;
    /**
     * Set only when a Google load succeeds, and set back to null by PreloadFullScreenCallback on
     * dismissal or on a failed show. A non-null value is therefore a loaded ad that has not yet
     * closed.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd googleAd;
    /**
     * Screen that startNextActivity uses after an ad closes, and the activity unityListener
     * preloads with. It is separate from the activity parameters that the load methods capture.
     */
    public static Activity activity;
    /**
     * Set true by UnityLoadListener when the configured placement loads. Set false again when a
     * Unity show completes or fails.
     */
    public static boolean unityAdReady = false;

    /**
     * Does nothing unless a config exists with a non-blank fullscreenSequence. It loads only when
     * preloadMode is "1" or "2"; any other mode just logs. Each call uses up one slot of the
     * sequence, so two calls in a row load two different entries.
     */
    public static void preloadNextAd(Activity activity) {

        if (AdManager.config != null
                && AdManager.config.fullscreenSequence != null && AdManager.config.fullscreenSequence.trim().length() > 0) {
            if ("1".equals(AdManager.config.preloadMode) || "2".equals(AdManager.config.preloadMode)) {
                String adNetworkCodes = AdManager.config.fullscreenSequence.toLowerCase();

                String networkCode;
                if (adNetworkCodes != null && !adNetworkCodes.equals("")) {
                    // Codes hold no spaces (AdConfig drops them), so the exact equals checks
                    // below match.
                    String[] adCodesArray = adNetworkCodes.split(",");
                    if (adCodesArray != null && adCodesArray.length > 0) {

                        // Cursor into the sequence, stored under its own key. Example: with
                        // "g,f,a" and a saved value of 1, code "f" loads, 1 is saved as the show
                        // position and 2 as the next. At 3 the else branch wraps to "g" and saves
                        // 0 and 1.
                        int position = AdManager.getPrefInt(activity, "Pre_Load_FullscreenAdPosition");
                        if (position < adCodesArray.length) {
                            networkCode = adCodesArray[position];
                            AdManager.logAd("OnlyAdsCallMethod", "getNextPreLoadFullscreenLoadAd Load: " + networkCode);
                            // The show position records the slot this preload used, while the
                            // cursor saved next already points one past it.
                            AdManager.savePrefInt(position, activity, "Show_Pre_Load_FullscreenAdPosition");
                            AdManager.savePrefInt(position + 1, activity, "Pre_Load_FullscreenAdPosition");
                        } else {
                            networkCode = adCodesArray[0];
                            AdManager.savePrefInt(0, activity, "Show_Pre_Load_FullscreenAdPosition");
                            AdManager.savePrefInt(1, activity, "Pre_Load_FullscreenAdPosition");
                            AdManager.logAd("OnlyAdsCallMethod", "getNextPreLoadFullscreenLoadAd Load: " + networkCode);
                        }
                    } else {
                        // An empty code matches none of the branches below, so nothing is loaded
                        // on this path or the one below.
                        networkCode = "";
                    }
                } else {
                    networkCode = "";
                }
                // The Google branches test contains, not equals, so any code that contains g goes
                // to Google. They are checked before the exact Facebook and AppLovin codes, and
                // both pass the full code to getGoogleInterstitialId.
                if (networkCode.contains("gs")) {
                    String adsID = AdManager.getGoogleInterstitialId(activity, networkCode);
                    loadGoogleAd(activity, adsID);
                } else if (networkCode.contains("g")) {
                    String adsID = AdManager.getGoogleInterstitialId(activity, networkCode);
                    loadGoogleAd(activity, adsID);
                } else if (networkCode.equals("f")) {
                    String adsID = AdManager.getFacebookFullscreenId(activity, "f");
                    loadFacebookAd(activity, adsID);
                } else if (networkCode.equals("fs")) {
                    String adsID = AdManager.getFacebookFullscreenId(activity, "fs");
                    loadFacebookAd(activity, adsID);
                } else if (networkCode.equals("a")) {
                    String adsID = AdManager.getApplovinFullscreenId(activity, "a");
                    loadApplovinAd(activity, adsID);
                } else if (networkCode.equals("as")) {
                    String adsID = AdManager.getApplovinFullscreenId(activity, "as");
                    loadApplovinAd(activity, adsID);
                } else if (networkCode.equals("u")) {
                    // The config's game id is used only as a presence check and for
                    // initialization. The load itself uses a fixed placement from resources.
                    String adsID = AdManager.config.unityGameId;
                    if (adsID != null && adsID.trim().length() > 0) {
                        AdManager.logAd("PreloadAdMethod", "loadPreloadUnityAd:-------> ");
                        // Loading needs an initialized SDK. Otherwise initialization starts and
                        // UnityInitListener issues the load once it completes, so both paths end
                        // in UnityLoadListener.
                        if ( UnityAds.isInitialized()) {
                            UnityAds.load(activity.getResources().getString(R.string.unity_ad_place_id), new UnityLoadListener(activity));

                        } else {
                            UnityAds.initialize (
                                activity.getApplicationContext (),
                                 AdManager.config.unityGameId,
                            false,
                            new UnityInitListener ( activity )
                        ) ;
                        }
                    } else {
                        AdManager.logAd("PreloadAdMethod", "loadPreloadUnityAd: no ad id found");
                    }
                }
            } else {
                // Reached for any preloadMode other than "1" or "2", including null.
                Log.e("PreloadAdMethod","Normal Preload Ad : Off ");
            }
        }
    }

    /**
     * Loads asynchronously with a plain request; a null or blank id only logs. The ad goes into
     * googleAd only on success, and the close callback is attached right away so that a dismissal
     * starts the next preload.
     */
    public static void loadGoogleAd(Activity activity, String adID) {
        if (adID != null && adID.trim().length() > 0) {
            AdManager.logAd("PreloadAdMethod", "loadPreloadGoogle:-------> ");

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

            AdRequest adRequest = adRequestBuilder.build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adID, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd obj) {
                    com.google.android.gms.ads.interstitial.InterstitialAd ad = obj;
                    AdManager.logAd("PreloadAdMethod", "onAdLoaded:loadPreloadGoogle Google InterstitialAd");
                    AdManager.showToast(activity,"onAdLoaded:Preload Google InterstitialAd");

                    // Replaces whatever googleAd held before.
                    googleAd = ad;
                    ad.setFullScreenContentCallback(new PreloadFullScreenCallback(activity));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load only logs: googleAd keeps its previous value and no retry is
                    // made here.
                    AdManager.logAd("PreloadAdMethod", "onAdFailedToLoad: Google InterstitialAd");
                }
            });
        } else {
            AdManager.logAd("PreloadAdMethod", "loadPreloadGoogle: no ad id found");
        }
    }

    /**
     * Creates a new interstitial and assigns it to facebookAd before loading. The field therefore
     * points to this instance even while the load is pending or after it fails.
     */
    public static void loadFacebookAd(Activity activity, String adID) {
        if (adID != null && adID.trim().length() > 0) {

            AdManager.logAd("PreloadAdMethod", "loadPreloadFacebook:-------> ");
            // Create the interstitial unit.
            facebookAd = new InterstitialAd(activity, adID);

            // Set a listener to get notified when the ad is displayed or click.
            InterstitialAdListener adListener = new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.d("PreloadAdMethod", "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.d("PreloadAdMethod", "onInterstitialDismissed: Facebook InterstitialAd");
                    // Order: destroy the shared instance, start the next preload (which may
                    // replace it), then move on. preloadNextAd gets the activity captured at load
                    // time, while startNextActivity gets PreloadAds.activity.
                    facebookAd.destroy();
                    preloadNextAd(activity);
                    AdManager.startNextActivity(PreloadAds.activity, intent);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    AdManager.logAd("PreloadAdMethod", "onError: Facebook InterstitialAd");

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AdManager.logAd("PreloadAdMethod", "onAdLoaded: Facebook InterstitialAd");
                    AdManager.showToast(activity,"onAdLoaded:Preload Facebook InterstitialAd");
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("PreloadAdMethod", "onAdClicked: Facebook InterstitialAd");
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("PreloadAdMethod", "onLoggingImpression: Facebook InterstitialAd");
                    // Ad impression logged callback
                }
            };

            // The listener is attached through the load config, so the callbacks above belong to
            // this one load.
            facebookAd.loadAd(
                    facebookAd.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build());

        } else {
            AdManager.logAd("PreloadAdMethod", "loadPreloadFacebook: no ad id found");
        }
    }

    /**
     * Same flow as loadFacebookAd: a fresh unit goes into applovinAd, the listener is set, and
     * loadAd starts the request. A null or blank id only logs.
     */
    public static void loadApplovinAd(Activity activity, String adID) {
        if (adID != null && adID.trim().length() > 0) {

            AdManager.logAd("PreloadAdMethod", "loadPreloadApplovin:-------> ");

            // Create the interstitial unit.
            applovinAd = new MaxInterstitialAd(adID, activity);

            // Set a listener to get notified when the ad is displayed or click.
            MaxAdListener adListener = new MaxAdListener() {

                @Override
                public void onAdLoaded(MaxAd ad) {
                    AdManager.logAd("PreloadAdMethod", "onAdLoaded Apploin:loadPreloadApplovin ");
                    AdManager.showToast(activity,"onAdLoaded:Preload Apploin InterstitialAd");

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    AdManager.logAd("PreloadAdMethod", "onAdLoadFailed Apploin: " + error.getMessage());
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    AdManager.logAd("PreloadAdMethod", "onAdDisplayed Apploin: ");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    AdManager.logAd("PreloadAdMethod", "onAdHidden Apploin: ");
                    // The unit is destroyed before preloadNextAd can put a new one into
                    // applovinAd.
                    applovinAd.destroy();
                    preloadNextAd(activity);
                    AdManager.startNextActivity(PreloadAds.activity, intent);
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    AdManager.logAd("PreloadAdMethod", "onAdClicked Apploin: ");
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    AdManager.logAd("PreloadAdMethod", "onAdDisplayFailed Apploin: " + error.getMessage());
                }
            };

            applovinAd.setListener(adListener);
            applovinAd.loadAd();

        } else {
            AdManager.logAd("PreloadAdMethod", "loadPreloadApplovin: no ad id found");
        }
    }

    /**
     * Shared show listener for Unity. Because it is a static field initializer, the activity it
     * uses is always PreloadAds.activity, never a captured one.
     */
    public static IUnityAdsShowListener unityListener = new IUnityAdsShowListener ()
    {
        @Override
        public void onUnityAdsShowFailure( String placementId, UnityAds.UnityAdsShowError error, String message) {
            AdManager.logAd("PreloadAdMethod", "onUnityAdsShowFailure: " + placementId);
            // Clears readiness only; no preload or navigation follows a failure.
            unityAdReady = false;
        }

        @Override
        public void onUnityAdsShowStart( String placementId) {
            AdManager.logAd("PreloadAdMethod", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick( String placementId) {
            AdManager.logAd("PreloadAdMethod", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            AdManager.logAd("PreloadAdMethod", "onUnityAdsFinish:0001 Next " + placementId);
            // The tests are joined by or, so a matching placement, or any SKIPPED or COMPLETED
            // state, resets readiness, preloads the next slot and opens the next screen. For
            // example, a COMPLETED show of a different placement still moves on.
            if (placementId.equals(MyApplication.instance.getResources().getString(R.string.unity_ad_place_id)) || state.name().equals("SKIPPED") || state.name().equals("COMPLETED")) {
                unityAdReady = false;
                preloadNextAd(activity);
                AdManager.startNextActivity(activity,intent);
            }
        }
    };
}
