/*
 * Picks the next slot code from the comma-separated rotation and resolves that network's ad id. A
 * usable id shows the loading dialog, arms a countdown and starts the network's load with a
 * listener that later shows the ad or falls back. The static activity and intent let timers and
 * listeners navigate after loadNextFullscreen has returned, and AdDialogLoader receives the same
 * pair. A missing id skips the ad and navigates at once.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.developer.livevideocall.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads2.AdDialogLoader;
import app.ads3.AdManager;

/**
 * Fullscreen ad on demand before the next screen (stage 1): loads the next network of
 * fullscreenSequence behind the loading dialog and a 30 s timeout. A failure goes on to
 * AdDialogLoader.showOnFailAd with the slot code; every outcome opens currentIntent.
 */
public final class FullscreenAdManager {
    /**
     * UnityLoadTimer.onFinish reads these to navigate when the timeout expires. Each call
     * overwrites them, so only the latest request is remembered.
     */
    public static Activity currentActivity;
    public static Intent currentIntent;
    // Ads that loaded after the timeout had already moved on
    public static InterstitialAd googleAd;
    public static com.facebook.ads.InterstitialAd facebookAd;
    public static MaxInterstitialAd applovinAd;
    public static boolean unityShowPending = false;

    // Navigates with AdDialogLoader.activity and intent, set with currentActivity and currentIntent
    public static IUnityAdsShowListener unityShowListener = AdDialogLoader.unityShowListener;

    public static void loadNextFullscreen(Activity activity, Intent intent) {
        currentActivity = activity;
        currentIntent = intent;
        AdDialogLoader.activity = activity;
        AdDialogLoader.intent = intent;

        // Same rotation as the back-press ads, under its own position
        String slot = "";
        // For example, with sequence "g,f,u": a stored position of 1 picks "f" and saves 2, and a
        // stored position of 3 or more falls to the else branch, picks "g" and saves 1, so the
        // rotation wraps.
        String[] sequence = AdManager.config.fullscreenSequence.toLowerCase().split(",");
        int position = AdManager.getPrefInt(activity, "FullscreenAdPosition");
        if (position < sequence.length) {
            slot = sequence[position];
            AdManager.savePrefInt(position + 1, activity, "FullscreenAdPosition");
        } else {
            slot = sequence[0];
            AdManager.savePrefInt(1, activity, "FullscreenAdPosition");
        }
        AdManager.logAd("LoadDialogAd", "loadNextFullscreen Load: " + slot);

        String id = "";
        // Any code containing "g" (for example "gs") counts as Google. The other networks need an
        // exact code (f, fs, a, as, u), so any other code leaves id empty.
        if (slot.contains("g")) {
            id = AdManager.getGoogleInterstitialId(activity, slot);
        } else if (slot.equals("f") || slot.equals("fs")) {
            id = AdManager.getFacebookFullscreenId(activity, slot);
        } else if (slot.equals("a") || slot.equals("as")) {
            id = AdManager.getApplovinFullscreenId(activity, slot);
        } else if (slot.equals("u")) {
            id = AdManager.config.unityGameId;
        }
        // A null or blank id comes from an unknown code or an unset config value. It navigates
        // straight away, before any dialog or timer is started.
        if (id == null || id.trim().length() == 0) {
            AdManager.startNextActivity(activity, intent);
            return;
        }

        AdManager.showLoadingDialog(activity);
        // isLoadingAd is reset so that this attempt's failure callback can run its fallback once.
        // The previous countdown is cancelled before a new one is stored in
        // AdManager.countDownTimer.
        AdManager.isLoadingAd = false;
        AdManager.cancelCountDown();
        if (slot.contains("g")) {
            AdManager.countDownTimer = new ApplovinLoadTimer(activity).start();
            InterstitialAd.load(activity, id, new AdRequest.Builder().build(), new GoogleLoadCallback(activity, slot));
        } else if (slot.startsWith("f")) {
            AdManager.countDownTimer = new FacebookLoadTimer(activity).start();
            com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(activity, id);
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(activity, slot, ad)).build());
        } else if (slot.startsWith("a")) {
            AdManager.countDownTimer = new ApplovinLoadTimer(activity).start();
            MaxInterstitialAd ad = new MaxInterstitialAd(id, activity);
            ad.setListener(new ApplovinAdListener(ad, activity, slot));
            ad.loadAd();
        } else {
            // isShowingAd is set before the load starts. The show runnable then shows the ad, and
            // UnityLoadTimer navigates, only while a show is still pending.
            AdManager.isShowingAd = true;
            AdManager.countDownTimer = new UnityLoadTimer().start();
            // If Unity Ads is not yet initialized, UnityInitListener issues this same load once
            // initialization completes.
            if (UnityAds.isInitialized()) {
                UnityAds.load(activity.getString(R.string.unity_ad_place_id), new UnityLoadListener(activity, intent, slot));
            } else {
                UnityAds.initialize(activity.getApplicationContext(), id, false, new UnityInitListener(activity, intent, slot));
            }
        }
    }
}
