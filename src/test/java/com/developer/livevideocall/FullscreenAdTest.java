/*
 * Drives the Agree button on the terms screen through each fullscreen ad path: rotating on-demand
 * networks, preloaded ads, no-fill fallbacks, a timeout and a Google show failure. Every path is
 * expected to start GetStartedActivity. The agree helper reuses one terms screen per test and
 * returns the next started intent, or null if none starts in time.
 */
package com.developer.livevideocall;

import static com.developer.livevideocall.AdsFixture.app;
import static com.developer.livevideocall.AdsFixture.config;
import static com.developer.livevideocall.AdsFixture.logs;
import static com.developer.livevideocall.AdsFixture.nextActivity;
import static com.developer.livevideocall.AdsFixture.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.applovin.mediation.MaxError;
import com.developer.livevideocall.activity.TermsOfUseActivity;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

import app.ads.FullscreenAdManager;
import app.ads2.PreloadAds;
import app.ads3.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A fullscreen ad before the next screen: Agree on the terms screen goes on to GetStarted. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenAdTest {
    static final String NEXT = "com.developer.livevideocall.ads.trendingapp.GetStartedActivity";
    TermsOfUseActivity terms;

    @Before
    public void setUp() throws Exception {
        AdsFixture.reset();
    }

    Intent agree() throws InterruptedException {
        // The screen is built once per test with isFromSplash set; a test that built its own terms
        // screen earlier keeps that one, without the extra.
        if (terms == null) {
            terms = Robolectric.buildActivity(TermsOfUseActivity.class, new Intent().putExtra("isFromSplash", true)).setup().get();
        }
        terms.findViewById(R.id.text_agree).performClick();
        // Returns null when no screen starts within the wait; screen maps that null to null, so
        // the assertion fails plainly.
        return nextActivity(terms);
    }

    @Test
    public void onDemandRotationShowsEachNetworkThenGoesOn() throws Exception {
        config("g,f,a,u", "0");
        for (int i = 0; i < 4; i++) {
            assertEquals(NEXT, screen(agree()));
        }
        // The stored position is expected to reach 4 after four agrees through g, f, a and u.
        assertEquals(4, AdManager.getPrefInt(app(), "FullscreenAdPosition"));
        String shown = String.join("\n", logs("LoadDialogAd"));
        assertTrue(shown, shown.contains("onAdDismissedFullScreenContent: Google"));
        assertTrue(shown, shown.contains("onInterstitialDismissed: Facebook"));
        // Apploin is matched as the app logs it.
        assertTrue(shown, shown.contains("onAdHidden Apploin"));
        assertTrue(shown, shown.contains("onUnityAdsFinish"));
    }

    @Test
    public void preloadedAdIsShownBeforeTheNextScreen() throws Exception {
        config("g", "1");
        terms = Robolectric.buildActivity(TermsOfUseActivity.class).setup().get();
        PreloadAds.preloadNextAd(terms);
        AdsFixture.idle();
        assertNotNull(PreloadAds.googleAd);
        assertEquals(NEXT, screen(agree()));
        assertTrue(logs("PreloadAdMethod").toString(), String.join("\n", logs("PreloadAdMethod")).contains("onAdDismissed"));
    }

    @Test
    public void noFillMovesToTheMappedNetworkAndEveryOutcomeGoesOn() throws Exception {
        // Here the Google fallback is read from interstitialFailRecheckIdMap.
        config("g", "0").interstitialFailRecheckIdMap = "g-f";
        LoadAdError.noFill = true;
        assertEquals(NEXT, screen(agree()));
        assertTrue(String.join("\n", logs("LoadDialogAd")).contains("onInterstitialDismissed: Facebook"));

        // With Facebook also no-filling and no further step after g-f, the screen still goes on.
        com.facebook.ads.AdError.noFill = true;
        assertEquals(NEXT, screen(agree()));
    }

    @Test
    public void timeoutGoesOnAndKeepsTheLateAd() throws Exception {
        config("a", "0");
        terms = Robolectric.buildActivity(TermsOfUseActivity.class).setup().get();
        terms.findViewById(R.id.text_agree).performClick();
        // the 30 s timer ends before the ad has answered
        AdManager.countDownTimer.onFinish();
        assertEquals(NEXT, screen(shadowOf(terms).getNextStartedActivity()));
        AdsFixture.idle();
        // The late ad is kept after the screen has moved on. getNextStartedActivity consumes each
        // started intent, so null below means the late ad started no second screen.
        assertNotNull(FullscreenAdManager.applovinAd);
        assertNull(shadowOf(terms).getNextStartedActivity());
    }

    @Test
    public void googleAdThatFailsToShowStillGoesOn() throws Exception {
        FullScreenAd.showFails = true;
        config("g", "1");
        terms = Robolectric.buildActivity(TermsOfUseActivity.class).setup().get();
        PreloadAds.preloadNextAd(terms);
        AdsFixture.idle();
        // Show failures are switched on before preloading, so this ad fails to show and is
        // expected to be replaced by a newly loaded one.
        Object failed = PreloadAds.googleAd;
        assertEquals(NEXT, screen(agree()));
        assertNotSame(failed, PreloadAds.googleAd);
        // on demand, and Google as the fallback of a Facebook no-fill
        config("g", "0");
        assertEquals(NEXT, screen(agree()));
        // A Facebook no-fill falls back to Google through f-g, and the Google show fails there as
        // well.
        config("f", "0").interstitialFailRecheckIdMap = "f-g";
        com.facebook.ads.AdError.noFill = true;
        assertEquals(NEXT, screen(agree()));
    }
}
