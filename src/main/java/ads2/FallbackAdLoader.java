/*
 * Runs one replacement interstitial after an earlier ad failed. showFallbackAd maps the failed
 * type to a fallback code and hands the matching unit id to the Google, Facebook or AppLovin
 * loader, or starts a Unity load itself. Each loader clears ExitHelper.exitHandled, puts a new 30
 * s timer in the shared AdManager.countDownTimer slot and starts the load. The load callbacks
 * cancel that timer, dismiss the loading dialog, and then either show the ad or call
 * ExitHelper.exitAfterAd. exitHandled is the gate they share: once the timeout sets it, a load
 * that finishes later is not shown.
 */
package ads2;

import android.app.Activity;
import android.os.CountDownTimer;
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

import app.ads3.AdManager;
import app.ads3.ExitHelper;

/**
 * Shows one replacement interstitial after an ad has failed, and every path leads to
 * ExitHelper.exitAfterAd. That includes a missing id, a load or show failure, a closed ad, or a 30 s
 * timeout.
 */
public final class FallbackAdLoader {
    /**
     * The host from the most recent showFallbackAd call. unityListener is one static instance with
     * no activity of its own, so it reads this field to know which screen to exit.
     */
    public static Activity activity;
    /**
     * A single static listener that UnityLoadListener passes to UnityAds.show. Only its completion
     * callback moves the flow on; the other callbacks just log.
     */
    public static IUnityAdsShowListener unityListener = new IUnityAdsShowListener() {
        @Override
        public final void onUnityAdsShowClick(String name) {
            AdManager.logAd("AdFailBackButtonAd", "onUnityAdsShowClick: " + name);
        }

        // Exits at most once, guarded by exitHandled. The exit happens for the unity_ad_place_id
        // placement, or when the ad finished as skipped or completed.
        @Override
        public final void onUnityAdsShowComplete(String name, UnityAds.UnityAdsShowCompletionState completionState) {
            AdManager.logAd("AdFailBackButtonAd", "onUnityAdsFinish:1112 BackPress " + name);
            // The dialog and the shared timer are cleared on every completion, including one that
            // then fails the exit check below.
            AdManager.dismissLoadingDialog();
            AdManager.cancelCountDown();
            // The enum names are compared instead of the constants, which gives the same result. A
            // completion for the unity_ad_place_id placement exits whatever its state; any other
            // placement exits only when its state is SKIPPED or COMPLETED.
            if (!ExitHelper.exitHandled && (name.equals(MyApplication.instance.getResources().getString(R.string.unity_ad_place_id))
                    || completionState.name().equals(UnityAds.UnityAdsShowCompletionState.SKIPPED.name())
                    || completionState.name().equals(UnityAds.UnityAdsShowCompletionState.COMPLETED.name()))) {
                ExitHelper.exitHandled = true;
                ExitHelper.exitAfterAd(activity);
            }
        }

        @Override
        public final void onUnityAdsShowFailure(String name, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
            AdManager.logAd("AdFailBackButtonAd", "onUnityAdsShowFailure: " + name);
        }

        @Override
        public final void onUnityAdsShowStart(String name) {
            AdManager.logAd("AdFailBackButtonAd", "onUnityAdsShowStart: " + name);
        }
    };

    /**
     * A null id exits at once. Otherwise a 30 s timer ticking every second exits if nothing else
     * has handled the flow. exitHandled is reset first so a flag left by an earlier run does not
     * block this one.
     */
    public static void loadApplovinAd(final Activity hostActivity, String adUnitId) {
        if (adUnitId != null) {
            ExitHelper.exitHandled = false;
            // The timer already held in the shared field is cancelled before the field is
            // overwritten, because once replaced it can no longer be reached through AdManager.
            AdManager.cancelCountDown();
            // 30000 ms in 1000 ms steps gives about thirty onTick calls. Each logs the whole
            // seconds left, so 29500 ms logs 29.
            AdManager.countDownTimer = new CountDownTimer(30000L, 1000L) {
                @Override
                public final void onFinish() {
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelCountDown();
                    // exitHandled is set here so that an ad loading after the timeout is not shown.
                    if (!ExitHelper.exitHandled) {
                        ExitHelper.exitAfterAd(hostActivity);
                        ExitHelper.exitHandled = true;
                    }
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    AdManager.logAd("AdFailBackButtonAd", "loadApplovin onTick: " + millisUntilFinished / 1000);
                }
            };
            AdManager.countDownTimer.start();
            // Declared final so the listener below can show the ad and later destroy it.
            final MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(adUnitId, hostActivity);
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public final void onAdClicked(MaxAd maxAd) {
                    AdManager.logAd("AdFailBackButtonAd", "onAdClicked Apploin: ");
                }

                @Override
                public final void onAdDisplayed(MaxAd maxAd) {
                    AdManager.logAd("AdFailBackButtonAd", "onAdDisplayed Apploin: ");
                }

                // Closing the ad exits without checking exitHandled.
                @Override
                public final void onAdHidden(MaxAd maxAd) {
                    AdManager.logAd("AdFailBackButtonAd", "onAdHidden Apploin: ");
                    AdManager.dismissLoadingDialog();
                    // Each call builds a new MaxInterstitialAd, so this one is destroyed once
                    // closed and is not reused.
                    maxInterstitialAd.destroy();
                    ExitHelper.exitAfterAd(hostActivity);
                }

                @Override
                public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdDisplayFailed Apploin InterstitialAd   " + maxError.getMessage());
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelCountDown();
                    ExitHelper.exitAfterAd(hostActivity);
                }

                @Override
                public final void onAdLoadFailed(String failedAdUnitId, MaxError maxError) {
                    // A load failure ends the flow at once instead of waiting for the 30 s
                    // timeout.
                    AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoadFailed Apploin InterstitialAd  " + maxError.getMessage());
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelCountDown();
                    ExitHelper.exitAfterAd(hostActivity);
                }

                @Override
                public final void onAdLoaded(MaxAd maxAd) {
                    AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoaded Apploin InterstitialAd");
                    AdManager.dismissLoadingDialog();
                    // The timer is cancelled before showing so it cannot exit while the ad is on
                    // screen. If the timeout has already set exitHandled, the flow has exited and
                    // the loaded ad is dropped.
                    AdManager.cancelCountDown();
                    if (!ExitHelper.exitHandled) {
                        maxInterstitialAd.showAd();
                    }
                }
            });
            // The listener is attached before loadAd, so this load's result reaches it.
            maxInterstitialAd.loadAd();
            return;
        }
        AdManager.logAd("AdFailBackButtonAd", "AppLovin: no ad id found");
        ExitHelper.exitAfterAd(hostActivity);
    }

    /**
     * Follows the same flow as loadApplovinAd for an Audience Network interstitial: a shared 30 s
     * timeout, a show on load unless exitHandled is already set, and an exit on error or
     * dismissal.
     */
    public static void loadFacebookAd(final Activity hostActivity, String adUnitId) {
        if (adUnitId != null) {
            ExitHelper.exitHandled = false;
            AdManager.cancelCountDown();
            AdManager.countDownTimer = new CountDownTimer(30000L, 1000L) {
                @Override
                public final void onFinish() {
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelCountDown();
                    if (!ExitHelper.exitHandled) {
                        ExitHelper.exitAfterAd(hostActivity);
                        ExitHelper.exitHandled = true;
                    }
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    AdManager.logAd("AdFailBackButtonAd", "loadApplovin onTick: " + millisUntilFinished / 1000);
                }
            };
            AdManager.countDownTimer.start();
            // Declared final so onAdLoaded can show it.
            final InterstitialAd interstitialAd = new InterstitialAd(hostActivity, adUnitId);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public final void onAdClicked(Ad ad) {
                    Log.d("AdFailBackButtonAd", "onAdClicked: Facebook InterstitialAd");
                }

                @Override
                public final void onError(Ad ad, AdError adError) {
                    AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onError: Facebook InterstitialAd");
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelCountDown();
                    ExitHelper.exitAfterAd(hostActivity);
                }

                @Override
                public final void onAdLoaded(Ad ad) {
                    AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoaded: Facebook InterstitialAd");
                    AdManager.cancelCountDown();
                    AdManager.dismissLoadingDialog();
                    if (!ExitHelper.exitHandled) {
                        interstitialAd.show();
                    }
                }

                @Override
                public final void onInterstitialDismissed(Ad ad) {
                    Log.e("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress: onInterstitialDismissed: Facebook InterstitialAd");
                    // Dismissal exits without touching the timer, which onAdLoaded already
                    // cancelled before the ad was shown.
                    AdManager.dismissLoadingDialog();
                    ExitHelper.exitAfterAd(hostActivity);
                }

                @Override
                public final void onInterstitialDisplayed(Ad ad) {
                    Log.d("AdFailBackButtonAd", "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public final void onLoggingImpression(Ad ad) {
                    Log.d("AdFailBackButtonAd", "onLoggingImpression: Facebook InterstitialAd");
                }
            };
            // The listener is passed in the load config built from this ad rather than being set
            // on the ad.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        } else {
            AdManager.logAd("AdFailBackButtonAd", "loadFacebook: no ad id found");
            ExitHelper.exitAfterAd(hostActivity);
        }
    }

    /**
     * Follows the same flow for a Google interstitial. The static load hands the ad to the
     * callback, which attaches GoogleFullScreenCallback so that closing the ad or failing to show
     * it leads to an exit.
     */
    public static void loadGoogleAd(final Activity hostActivity, String adUnitId) {
        if (adUnitId != null) {
            ExitHelper.exitHandled = false;
            AdManager.cancelCountDown();
            AdManager.countDownTimer = new CountDownTimer(30000L, 1000L) {
                @Override
                public final void onFinish() {
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelCountDown();
                    if (!ExitHelper.exitHandled) {
                        ExitHelper.exitAfterAd(hostActivity);
                        ExitHelper.exitHandled = true;
                    }
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    AdManager.logAd("AdFailBackButtonAd", "loadGoogle onTick: " + millisUntilFinished / 1000);
                }
            };
            AdManager.countDownTimer.start();
            // A fresh default AdRequest is built on each call.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(hostActivity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdFailedToLoad: Google InterstitialAd");
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelCountDown();
                    ExitHelper.exitAfterAd(hostActivity);
                }

                @Override
                public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitialAd) {
                    // The full-screen callback is set before show, so dismissal and show failures
                    // reach exitAfterAd.
                    googleInterstitialAd.setFullScreenContentCallback(new GoogleFullScreenCallback(hostActivity));
                    AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoaded: Google InterstitialAd");
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelCountDown();
                    if (!ExitHelper.exitHandled) {
                        googleInterstitialAd.show(hostActivity);
                    }
                }
            });
        } else {
            AdManager.logAd("AdFailBackButtonAd", "loadGoogle: no ad id found");
            ExitHelper.exitAfterAd(hostActivity);
        }
    }

    /**
     * Picks the replacement network from lookupInterstitialFailRecheckId for the failed type. Values
     * are expected to be non-null.
     */
    public static void showFallbackAd(Activity hostActivity, String failedType) {
        // Stored before any branch runs, so unityListener exits on this activity.
        activity = hostActivity;
        // Maps the failed type to the code of the network to try next.
        String fallbackType = AdManager.lookupInterstitialFailRecheckId(failedType);
        Log.e("AdFailBackButtonAd", "showOnFailAd Fail AD: " + failedType + "  Load New Ad: " + fallbackType);
        AdManager.showToast(hostActivity, "Second Time Fail AD: " + failedType + "  Load New Ad: " + fallbackType);
        // These two tests use contains, so any code holding "gs" or "g" anywhere, for example
        // "g2", goes to Google with the full code as the id lookup key. They run before the exact
        // matches below, so such a code never reaches them.
        if (fallbackType.contains("gs")) {
            loadGoogleAd(hostActivity, AdManager.getGoogleInterstitialId(hostActivity, fallbackType));
        } else if (fallbackType.contains("g")) {
            loadGoogleAd(hostActivity, AdManager.getGoogleInterstitialId(hostActivity, fallbackType));
        } else if (fallbackType.equals("f")) {
            loadFacebookAd(hostActivity, AdManager.getFacebookFullscreenId(hostActivity, "f"));
        } else if (fallbackType.equals("fs")) {
            loadFacebookAd(hostActivity, AdManager.getFacebookFullscreenId(hostActivity, "fs"));
        } else if (fallbackType.equals("a")) {
            loadApplovinAd(hostActivity, AdManager.getApplovinFullscreenId(hostActivity, "a"));
        } else if (fallbackType.equals("as")) {
            loadApplovinAd(hostActivity, AdManager.getApplovinFullscreenId(hostActivity, "as"));
        } else if (fallbackType.equals("u")) {
            String unityGameId = AdManager.config.unityGameId;
            // A missing or whitespace-only game id exits without attempting a Unity load.
            if (unityGameId == null || unityGameId.trim().length() <= 0) {
                ExitHelper.exitAfterAd(hostActivity);
                return;
            }
            // unityAdRequested lets UnityLoadTimer exit on timeout. unityAdPending lets
            // UnityLoadListener show only the load started here.
            ExitHelper.unityAdRequested = true;
            AdManager.logAd("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress: Unity Local ID");
            String gameId = AdManager.config.unityGameId;
            if (gameId != null && gameId.trim().length() > 0) {
                ExitHelper.exitHandled = false;
                ExitHelper.unityAdPending = true;
                AdManager.cancelCountDown();
                // UnityLoadTimer takes the shared timer slot. Unlike the other timers, it checks
                // unityAdRequested rather than exitHandled before exiting.
                AdManager.countDownTimer = new UnityLoadTimer(hostActivity);
                AdManager.countDownTimer.start();
                AdManager.logAd("AdFailBackButtonAd", "loadPreloadUnityAd:>>>>>>>>>>>>");
                // If the SDK is already initialized, the placement loads at once. Otherwise
                // UnityInitListener starts the same load after initialization completes.
                if (UnityAds.isInitialized()) {
                    UnityAds.load(hostActivity.getResources().getString(R.string.unity_ad_place_id), new UnityLoadListener(hostActivity));
                    return;
                } else {
                    UnityAds.initialize(hostActivity.getApplicationContext(), AdManager.config.unityGameId, false, new UnityInitListener(hostActivity));
                    return;
                }
            }
            AdManager.logAd("AdFailBackButtonAd", "loadPreloadUnityAd: no ad id found");
        } else {
            // An unrecognised code clears the dialog and the timer and exits without loading
            // anything.
            AdManager.dismissLoadingDialog();
            AdManager.cancelCountDown();
            ExitHelper.exitAfterAd(hostActivity);
        }
    }
}
