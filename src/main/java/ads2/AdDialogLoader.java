/*
 * showOnFailAd turns the failed network's code into a fallback code and hands off to one of three
 * loaders or to the Unity path. Each loader works in the same order: a blank id moves on at once;
 * otherwise it resets AdManager.isLoadingAd to false, replaces AdManager.countDownTimer with a
 * 30-second timeout, then requests the ad. Whichever comes first, load failure, dismissal or
 * timeout, opens the next screen. The timeout sets isLoadingAd to true, and each onAdLoaded checks
 * that flag, so an ad that arrives after the timeout is never shown.
 */
package ads2;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.developer.livevideocall.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.UnityAds;

import app.ads3.AdManager;

public final class AdDialogLoader {
    public static Activity activity;
    public static Intent intent;
    /**
     * One shared instance is used for every Unity show; it keeps no per-call state and reads the
     * static activity and intent fields instead.
     */
    public static UnityShowListener unityShowListener = new UnityShowListener();

    /**
     * Loads and shows an AppLovin MAX interstitial for adUnitId, then moves on to intent when the
     * ad is hidden or fails to load or display, or when the timeout fires first. A null, empty or
     * whitespace-only id moves on immediately and starts no timer.
     */
    public static void loadApplovin(Activity activity, Intent intent, String adUnitId) {
        if (adUnitId == null || adUnitId.trim().length() <= 0) {
            AdManager.logAd("LoadDialogAd", "loadFacebook: no ad id found");
            AdManager.dismissLoadingDialog();
            AdManager.startNextActivity(activity, intent);
            return;
        }
        // Cleared before the timer starts. In this method only the timer's onFinish sets it back
        // to true, and onAdLoaded shows the ad only while it is false.
        AdManager.isLoadingAd = false;
        // Runs before the new timer is assigned, so it acts on whatever timer an earlier load left
        // in AdManager.countDownTimer.
        AdManager.cancelCountDown();
        final Intent intent2 = intent;
        // Moves on to the next screen if no ad has been shown within 30 seconds.
        AdManager.countDownTimer = new CountDownTimer(30000L, 1000) {
            // j is milliseconds remaining, so j / 1000 logs whole seconds; for example 14700 ms
            // logs 14.
            public void onTick(long j) {
                AdManager.logAd("LoadDialogAd", "loadApplovin onTick: " + j / 1000);
            }

            public void onFinish() {
                AdManager.dismissLoadingDialog();
                AdManager.cancelCountDown();
                // Keeps the timeout to one navigation per load, and setting the flag afterward
                // stops onAdLoaded from showing a late ad.
                if (!AdManager.isLoadingAd) {
                    AdManager.startNextActivity(activity, intent2);
                    AdManager.isLoadingAd = true;
                }
            }
        };
        AdManager.countDownTimer.start();
        AdManager.logAd("LoadDialogAd", "loadAppLovinOnGoogleFail:>>>>>> ");
        final Intent intent3 = intent;
        final MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(adUnitId, activity);
        maxInterstitialAd.setListener(new MaxAdListener() {
            public void onAdLoaded(MaxAd maxAd) {
                Log.d("LoadDialogAd", "onAdLoaded Apploin: ");
                // Stopping the timeout first keeps onFinish from navigating while the ad is on
                // screen. If the timer has already finished, isLoadingAd is true and the ad is
                // dropped without showing.
                AdManager.cancelCountDown();
                AdManager.dismissLoadingDialog();
                if (!AdManager.isLoadingAd) {
                    maxInterstitialAd.showAd();
                }
            }

            public void onAdDisplayed(MaxAd maxAd) {
                AdManager.logAd("LoadDialogAd", "onAdDisplayed Apploin: ");
            }

            public void onAdHidden(MaxAd maxAd) {
                AdManager.logAd("LoadDialogAd", "onAdHidden Apploin: ");
                // Each call creates a new MaxInterstitialAd, so this one is released once hidden,
                // before moving on.
                maxInterstitialAd.destroy();
                AdManager.startNextActivity(activity, intent3);
            }

            public void onAdClicked(MaxAd maxAd) {
                AdManager.logAd("LoadDialogAd", "onAdClicked Apploin: ");
            }

            // Load failure moves on right away instead of waiting out the 30-second timeout.
            public void onAdLoadFailed(String str, MaxError maxError) {
                AdManager.logAd("LoadDialogAd", "onAdLoadFailed Apploin: " + maxError.getMessage());
                AdManager.dismissLoadingDialog();
                AdManager.cancelCountDown();
                AdManager.startNextActivity(activity, intent3);
            }

            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                AdManager.logAd("LoadDialogAd", "onAdDisplayFailed Apploin: " + maxError.getMessage());
                AdManager.dismissLoadingDialog();
                AdManager.cancelCountDown();
                AdManager.startNextActivity(activity, intent3);
            }
        });
        // Loading starts only after the listener and timer are in place, so no callback arrives
        // before them.
        maxInterstitialAd.loadAd();
    }

    /**
     * Same flow as loadApplovin, for a Facebook Audience Network interstitial: a blank id moves on
     * at once; otherwise a 30-second timeout races the load, and dismissal or an error opens the
     * next screen.
     */
    public static void loadFacebook(Activity activity2, Intent intent2, String adUnitId) {
        if (adUnitId == null || adUnitId.trim().length() <= 0) {
            AdManager.logAd("LoadDialogAd", "loadFacebook: no ad id found");
            AdManager.dismissLoadingDialog();
            AdManager.startNextActivity(activity2, intent2);
            return;
        }
        AdManager.isLoadingAd = false;
        AdManager.cancelCountDown();
        // Final copies, so the timer and listener anonymous classes can capture them.
        final Activity activity = activity2;
        final Intent intent = intent2;
        // Moves on to the next screen if no ad has been shown within 30 seconds.
        AdManager.countDownTimer = new CountDownTimer(30000L, 1000) {
            public void onTick(long j) {
                AdManager.logAd("LoadDialogAd", "loadApplovin onTick: " + j / 1000);
            }

            public void onFinish() {
                AdManager.dismissLoadingDialog();
                AdManager.cancelCountDown();
                if (!AdManager.isLoadingAd) {
                    AdManager.startNextActivity(activity, intent);
                    AdManager.isLoadingAd = true;
                }
            }
        };
        AdManager.countDownTimer.start();
        AdManager.logAd("LoadDialogAd", "loadFacebookOnGoogleFail:>>>>>> ");
        final InterstitialAd interstitialAd = new InterstitialAd(activity2, adUnitId);
        // The listener goes in through the load config built here, and onAdLoaded shows the same
        // captured instance.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
                Log.d("LoadDialogAd", "onInterstitialDisplayed: Facebook InterstitialAd");
            }

            public void onInterstitialDismissed(Ad ad) {
                Log.d("LoadDialogAd", "onInterstitialDismissed: Facebook InterstitialAd");
                AdManager.startNextActivity(activity, intent);
            }

            public void onLoggingImpression(Ad ad) {
                Log.d("LoadDialogAd", "onLoggingImpression: Facebook InterstitialAd");
            }

            public void onAdLoaded(Ad ad) {
                AdManager.logAd("LoadDialogAd", "onAdLoaded: Facebook InterstitialAd");
                AdManager.cancelCountDown();
                AdManager.dismissLoadingDialog();
                if (!AdManager.isLoadingAd) {
                    interstitialAd.show();
                }
            }

            // Any error reported here moves on at once, after the timer and dialog are cleared.
            public void onError(Ad ad, AdError adError) {
                AdManager.logAd("LoadDialogAd", "onError: Facebook InterstitialAd");
                AdManager.dismissLoadingDialog();
                AdManager.cancelCountDown();
                AdManager.startNextActivity(activity, intent);
            }

            public void onAdClicked(Ad ad) {
                Log.d("LoadDialogAd", "onAdClicked: Facebook InterstitialAd");
            }
        }).build());
    }

    /**
     * Same flow, for a Google Mobile Ads interstitial loaded through the static
     * InterstitialAd.load. Once the ad has loaded, AdDialogFullScreenCallback handles navigation.
     */
    public static void loadGoogle(Activity activity2, Intent intent2, String adUnitId) {
        if (adUnitId == null || adUnitId.trim().length() <= 0) {
            AdManager.logAd("LoadDialogAd", "loadFacebook: no ad id found");
            AdManager.dismissLoadingDialog();
            AdManager.startNextActivity(activity2, intent2);
            return;
        }
        AdManager.isLoadingAd = false;
        AdManager.cancelCountDown();
        final Activity activity = activity2;
        final Intent intent = intent2;
        // Moves on to the next screen if no ad has been shown within 30 seconds.
        AdManager.countDownTimer = new CountDownTimer(30000L, 1000) {
            public void onTick(long j) {
                AdManager.logAd("LoadDialogAd", "loadApplovin onTick: " + j / 1000);
            }

            public void onFinish() {
                AdManager.dismissLoadingDialog();
                AdManager.cancelCountDown();
                if (!AdManager.isLoadingAd) {
                    AdManager.startNextActivity(activity, intent);
                    AdManager.isLoadingAd = true;
                }
            }
        };
        AdManager.countDownTimer.start();
        AdManager.logAd("LoadDialogAd", "loadGoogleOnGoogleFail:>>>>>> ");
        AdRequest.Builder builder = new AdRequest.Builder();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity2, adUnitId, builder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitialAd) {
                AdManager.logAd("LoadDialogAd", "onAdLoaded: Google InterstitialAd");
                AdManager.cancelCountDown();
                AdManager.dismissLoadingDialog();
                // Attached before show, so both dismissal and show failure reach
                // startNextActivity. It is attached even when a late ad is then left unshown.
                googleInterstitialAd.setFullScreenContentCallback(new AdDialogFullScreenCallback(activity, intent));
                if (!AdManager.isLoadingAd) {
                    googleInterstitialAd.show(activity);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adLoadError) {
                AdManager.logAd("LoadDialogAd", "onAdFailedToLoad: Google InterstitialAd");
                AdManager.dismissLoadingDialog();
                AdManager.cancelCountDown();
                AdManager.startNextActivity(activity, intent);
            }
        });
    }

    /**
     * Picks a fallback network from the code that AdManager.lookupInterstitialFailRecheckId returns
     * for failedType, then loads that network's ad. Any other code moves on without an ad. Also
     * stores the activity and intent in static fields that UnityShowListener reads.
     */
    public static void showOnFailAd(Activity hostActivity, Intent intent, String failedType) {
        Activity activity2 = hostActivity;
        Intent intent2 = intent;
        // Written on every call, whichever branch follows, so a Unity show completion uses the
        // most recent host and intent.
        activity = activity2;
        AdDialogLoader.intent = intent2;
        Intent intent3 = intent2;
        // fallbackType must not be null, because contains is called on it below.
        String fallbackType = AdManager.lookupInterstitialFailRecheckId(failedType);
        Log.e("LoadDialogAd", "showOnFailAd Fail AD: " + failedType + "  Load New Ad: " + fallbackType);
        AdManager.showToast(hostActivity, "Second Time Fail AD: " + failedType + "  Load New Ad: " + fallbackType);
        // contains is tested before the exact matches, so any code holding a "g", including "gs",
        // loads Google. The code itself is passed to getGoogleInterstitialId to choose the id.
        if (fallbackType.contains("gs")) {
            loadGoogle(hostActivity, intent, AdManager.getGoogleInterstitialId(hostActivity, fallbackType));
        } else if (fallbackType.contains("g")) {
            loadGoogle(hostActivity, intent, AdManager.getGoogleInterstitialId(hostActivity, fallbackType));
        } else if (fallbackType.equals("f")) {
            // For Facebook and AppLovin only the exact codes "f", "fs", "a" and "as" match, and
            // each passes its own code to choose the id.
            loadFacebook(hostActivity, intent, AdManager.getFacebookFullscreenId(hostActivity, "f"));
        } else if (fallbackType.equals("fs")) {
            loadFacebook(hostActivity, intent, AdManager.getFacebookFullscreenId(hostActivity, "fs"));
        } else if (fallbackType.equals("a")) {
            loadApplovin(hostActivity, intent, AdManager.getApplovinFullscreenId(hostActivity, "a"));
        } else if (fallbackType.equals("as")) {
            loadApplovin(hostActivity, intent, AdManager.getApplovinFullscreenId(hostActivity, "as"));
        } else if (fallbackType.equals("u")) {
            // Without a Unity game id there is nothing to initialize, so the flow moves on
            // immediately.
            if (AdManager.config.unityGameId != null && AdManager.config.unityGameId.trim().length() > 0) {
                // Set before loading. AdDialogUnityLoadListener shows only while this is true, and
                // UnityTimeoutTimer moves on only while it is still true.
                AdManager.isShowingAd = true;
                AdManager.logAd("LoadDialogAd", "showOnGoogleFailAd: Unity Local ID");
                if (AdManager.config.unityGameId == null || AdManager.config.unityGameId.trim().length() <= 0) {
                    AdManager.logAd("LoadDialogAd", "loadUnityAd: no ad id found");
                    AdManager.startNextActivity(activity2, intent3);
                    return;
                }
                final Activity activity3 = hostActivity;
                final Intent intent4 = intent;
                // Unlike the other branches, this path shows the loading dialog itself; the load
                // listener or the timeout dismisses it.
                AdManager.showLoadingDialog(activity2);
                // Reset so the load listener will show the ad; UnityTimeoutTimer sets it to true
                // when it moves on.
                AdManager.isLoadingAd = false;
                AdManager.cancelCountDown();
                // A named timer class instead of an inline one, because it checks isShowingAd,
                // which the load listener clears on success.
                AdManager.countDownTimer = new UnityTimeoutTimer(activity2, intent3);
                AdManager.countDownTimer.start();
                AdManager.logAd("LoadDialogAd", "loadUnityAd:>>>>>> ");
                // Loads right away if the SDK is ready. Otherwise the load waits until
                // initialization completes, in AdDialogUnityInitListener. Test mode is off.
                if (UnityAds.isInitialized()) {
                    UnityAds.load(hostActivity.getResources().getString(R.string.unity_ad_place_id), new AdDialogUnityLoadListener(activity3, intent4));
                } else {
                    UnityAds.initialize(activity2.getApplicationContext(), AdManager.config.unityGameId, false, new AdDialogUnityInitListener(activity3, intent4));
                }
            } else {
                AdManager.startNextActivity(activity2, intent3);
            }
        } else {
            // Any code that none of the branches match moves on without an ad.
            AdManager.dismissLoadingDialog();
            AdManager.cancelCountDown();
            AdManager.startNextActivity(hostActivity, intent);
        }
    }
}
