/*
 * Drives ExitHelper.handleBack on the terms screen with both preloaded and on-demand back-press
 * ads. Each test switches networks to no-fill or to show failure, then checks that the screen ends
 * up finishing and which fallback steps were logged. Log assertions read ShadowLog, which reset
 * clears before each test.
 */
package com.developer.livevideocall;

import static com.developer.livevideocall.AdsFixture.config;
import static com.developer.livevideocall.AdsFixture.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.MaxError;
import com.developer.livevideocall.activity.TermsOfUseActivity;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.ads.UnityAds;

import ads.backpress.BackPressAds;
import app.ads3.AdConfig;
import app.ads3.ExitHelper;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Back press: the preloaded back-press ad, or the on-demand chain, then the screen is left. */
@RunWith(RobolectricTestRunner.class)
public class BackPressTest {

    @Before
    public void setUp() throws Exception {
        AdsFixture.reset();
    }

    @Test
    public void preloadedAdIsShownThenTheScreenIsLeft() throws Exception {
        config("g", "1");
        // the terms screen preloads the back-press ad
        TermsOfUseActivity terms = Robolectric.buildActivity(TermsOfUseActivity.class).setup().get();
        AdsFixture.idle();
        assertNotNull(BackPressAds.googleInterstitial);
        ExitHelper.handleBack(terms);
        // The ad is showing, so the screen is not left until its dismissal runs on the next idle.
        assertFalse(terms.isFinishing());
        AdsFixture.idle();
        assertTrue(terms.isFinishing());
        assertTrue(logs("PreloadBackButtonAd").contains("onAdDismissedFullScreenContent: Google loadPreloadGoogleOnBackPress"));
    }

    @Test
    public void onDemandChainTriesEachStageThenLeaves() throws Exception {
        AdConfig config = config("g", "0");
        // With every network failing, the logged steps below expect g to f first and then f to a.
        config.interstitialFailIdMap = "g-f";
        config.interstitialFailRecheckIdMap = "f-a";
        LoadAdError.noFill = true;
        com.facebook.ads.AdError.noFill = true;
        MaxError.noFill = true;
        TermsOfUseActivity terms = Robolectric.buildActivity(TermsOfUseActivity.class).setup().get();
        ExitHelper.handleBack(terms);
        AdsFixture.idle();
        assertTrue(terms.isFinishing());
        // Only the showOnFailAd lines are compared, so other messages under the same tag do not
        // affect the check.
        assertEquals(Arrays.asList("showOnFailAd Fail AD: g  Load New Ad: f", "showOnFailAd Fail AD: f  Load New Ad: a"),
                logs("AdFailBackButtonAd").stream().filter(m -> m.startsWith("showOnFailAd")).collect(Collectors.toList()));
    }

    @Test
    public void unityOnDemandIsShownOrFallsBackThenLeaves() throws Exception {
        config("u", "0").interstitialFailIdMap = "u-f";
        TermsOfUseActivity terms = Robolectric.buildActivity(TermsOfUseActivity.class).setup().get();
        ExitHelper.handleBack(terms);
        AdsFixture.idle();
        assertTrue(terms.isFinishing());
        assertTrue(String.join("\n", logs("LoadBackButtonDialogAd")).contains("onUnityAdsFinish"));

        UnityAds.noFill = true;
        terms = Robolectric.buildActivity(TermsOfUseActivity.class).setup().get();
        ExitHelper.handleBack(terms);
        AdsFixture.idle();
        assertTrue(terms.isFinishing());
        // Lines from the first run remain in the log, but only the second run, with Unity
        // no-filling, can log the u to f step.
        assertTrue(logs("AdFailBackButtonAd").contains("showOnFailAd Fail AD: u  Load New Ad: f"));
    }

    @Test
    public void googleAdThatFailsToShowStillLeaves() throws Exception {
        config("g", "1");
        TermsOfUseActivity terms = Robolectric.buildActivity(TermsOfUseActivity.class).setup().get();
        AdsFixture.idle();
        Object failed = BackPressAds.googleInterstitial;
        // Google loads still succeed, but the show-failure switch stays on for the rest of this
        // test, fallbacks included.
        FullScreenAd.showFails = true;
        ExitHelper.handleBack(terms);
        AdsFixture.idle();
        assertTrue(terms.isFinishing());
        // the failed ad is not kept: the next one is loaded
        assertNotSame(failed, BackPressAds.googleInterstitial);

        // on demand, then Google as the first and as the second fallback
        AdConfig config = config("g", "0");
        // Each pair holds the fail map and the recheck map, and the sequence is the first letter
        // of the fail map. With the Facebook and MaxError no-fill switches set, Google is reached
        // directly, after f, or after f and then a.
        for (String[] maps : new String[][] {{"g-g", "g-g"}, {"f-g", "g-g"}, {"f-a", "a-g"}}) {
            config.fullscreenSequence = maps[0].substring(0, 1);
            config.interstitialFailIdMap = maps[0];
            config.interstitialFailRecheckIdMap = maps[1];
            com.facebook.ads.AdError.noFill = true;
            MaxError.noFill = true;
            terms = Robolectric.buildActivity(TermsOfUseActivity.class).setup().get();
            ExitHelper.handleBack(terms);
            AdsFixture.idle();
            // maps[0] is the failure message, so a failing case names its map.
            assertTrue(maps[0], terms.isFinishing());
        }
    }
}
