package com.developer.livevideocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.applovin.mediation.MaxError;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.ads.UnityAds;

import ads.NativeAdHolder;
import ads.backpress.BackPressAds;
import app.ads2.PreloadAds;
import app.ads3.AdConfig;
import app.ads3.AdManager;
import app.ads3.ExitHelper;
import stubserver.StubBackend;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Shared fixtures of the ad tests: the static state the ad classes keep, a config with ads on
 * every step, and waiting on the main looper for the next screen.
 */
public final class AdsFixture {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clears the ads' static state and the stand-ins' no-fill switches; stores BASE_URL. */
    public static void reset() throws IOException {
        AdManager.config = null;
        AdManager.isLoadingAd = false;
        AdManager.isShowingAd = false;
        AdManager.cancelCountDown();
        AdManager.loadingDialog = null;
        LoadAdError.noFill = false;
        com.facebook.ads.AdError.noFill = false;
        MaxError.noFill = false;
        UnityAds.noFill = false;
        com.google.android.gms.ads.FullScreenAd.showFails = false;
        PreloadAds.googleAd = null;
        PreloadAds.facebookAd = null;
        PreloadAds.applovinAd = null;
        PreloadAds.unityAdReady = false;
        BackPressAds.googleInterstitial = null;
        BackPressAds.facebookInterstitial = null;
        BackPressAds.applovinInterstitial = null;
        BackPressAds.unityAdLoaded = false;
        ExitHelper.exitHandled = false;
        ExitHelper.unityAdPending = false;
        ExitHelper.unityAdRequested = false;
        NativeAdHolder.cachedAd = null;
        NativeAdHolder.lastAdType = "";
        StubBackend.reset();
        AdManager.savePrefString(app(), "BASE_URL", StubBackend.start());
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        ShadowLog.clear();
    }

    /** A config with the given rotation, every priority 1 and logging on. */
    public static AdConfig config(String sequence, String preloadMode) {
        AdConfig config = new AdConfig();
        config.fullscreenSequence = sequence;
        config.nativeSequence = sequence;
        config.adSequence = sequence;
        config.preloadMode = preloadMode;
        config.fullscreenPriority = 1;
        config.nativePriority = 1;
        config.bannerPriority = 1;
        config.bannerAdEnabled = 1;
        config.adsOnBack = 1;
        config.unityGameId = "unity-game";
        config.backgroundColor = "#FFFFFF";
        config.logEnabled = "1";
        AdManager.config = config;
        return config;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper (clock included) until the activity starts another one; 10 s at most. */
    public static Intent nextActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    public static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The messages the app logged under a tag. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
