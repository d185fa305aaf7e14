/*
 * Launches SplashActivity against the stub backend and follows where it leads: the remote config
 * it parses into AdManager.config, the fallback used when the config answer is an error or can't
 * be parsed, the offline dialog, and the update dialog. launch() builds the activity and waits
 * through AdsFixture.nextActivity for the screen it starts, so each test can check both the next
 * screen and the config left behind. StubBackend.answer replaces the backend's reply for one
 * endpoint, and setUp resets the shared fixture before each test.
 */
package com.developer.livevideocall;

import static com.developer.livevideocall.AdsFixture.app;
import static com.developer.livevideocall.AdsFixture.nextActivity;
import static com.developer.livevideocall.AdsFixture.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.developer.livevideocall.activity.TermsOfUseActivity;
import com.developer.livevideocall.ads.trendingapp.SplashActivity;

import app.ads3.AdManager;
import stubserver.StubBackend;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Launch: remote config from the stub backend, its failures, offline, and the update dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.developer.livevideocall.ads.trendingapp")
public class SplashTest {
    /**
     * Kept as a field so tests can check isFinishing after launch() returns.
     */
    SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        // Clears the shared fixture state left by earlier tests.
        AdsFixture.reset();
    }

    /**
     * Builds and sets up the splash, then returns the intent of the next activity it starts;
     * InterruptedException comes from the wait inside nextActivity.
     */
    Intent launch() throws InterruptedException {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return nextActivity(splash);
    }

    /** stubs/config.json with some flags changed: key, value, key, value... */
    static String configWith(Object... flags) throws Exception {
        // Paths.get resolves against the working directory, so the test must run from the folder
        // that contains stubs.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs", "config.json"))));
        // Flags come in key and value pairs, and each pair replaces that flag's object with one
        // holding only value; for example ("is_update", 2) becomes {"value":2} under Flags. An
        // odd-length list throws ArrayIndexOutOfBoundsException on its last key.
        for (int i = 0; i < flags.length; i += 2) {
            config.getJSONObject("Flags").put((String) flags[i], new JSONObject().put("value", flags[i + 1]));
        }
        return config.toString();
    }

    @Test
    public void remoteConfigThenAppOpenAdThenTerms() throws Exception {
        Intent next = launch();
        assertEquals(TermsOfUseActivity.class.getName(), screen(next));
        assertTrue(next.getBooleanExtra("isFromSplash", false));
        // These values come from stubs/config.json, which the stub backend answers with when no
        // test overrides it.
        assertEquals("g,f,a,u", AdManager.config.fullscreenSequence);
        assertEquals(3, AdManager.config.trendingApps.length());
        // the app-open rotation moved on: the ad was loaded before the terms screen
        assertEquals(1, AdManager.getPrefInt(app(), "AppOpenAdPosition"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void badAnswersUseTheFallbackConfigAndGoOn() throws Exception {
        // A server error, an empty body and a body that isn't JSON; each must still reach the
        // terms screen with the fallback sequence g,f,u and preload mode 1.
        String[][] answers = {{"500", "{}"}, {"200", ""}, {"200", "not json"}};
        for (String[] answer : answers) {
            StubBackend.answer("config", Integer.parseInt(answer[0]), answer[1]);
            assertEquals(TermsOfUseActivity.class.getName(), screen(launch()));
            assertEquals("g,f,u", AdManager.config.fullscreenSequence);
            assertEquals("1", AdManager.config.preloadMode);
        }
    }

    @Test
    public void missingFlagsKeepTheirDefaults() throws Exception {
        // A config with only two flags: the flags it names take their values and every other field
        // keeps its default.
        StubBackend.answer("config", 200, "{\"Flags\":{\"ads_sequence\":{\"value\":\"g,f\"},\"unity_game_id_check\":{\"value\":\"0\"}}}");
        assertEquals(TermsOfUseActivity.class.getName(), screen(launch()));
        // ads_sequence ends up in both the native and the general sequence.
        assertEquals("g,f", AdManager.config.nativeSequence);
        assertEquals("g,f", AdManager.config.adSequence);
        // The preload default here is 0, not the 1 of the fallback config, so a partial answer is
        // not treated as a failure.
        assertEquals("0", AdManager.config.preloadMode);
        assertEquals(app().getString(R.string.unity_game_id_default), AdManager.config.unityGameId);
        assertEquals(0, AdManager.config.bannerAdEnabled);
        assertNull(AdManager.config.trendingApps);
    }

    @Test
    public void offlineDialogCloseEndsTheApp() {
        // With no active network the splash shows its offline dialog instead of moving on.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateDialogCancelGoesOnUnlessForced() throws Exception {
        // Version code 5 and is_update 2 make the splash show the update AlertDialog without
        // forcing it.
        StubBackend.answer("config", 200, configWith("app_version_code", 5, "is_update", 2));
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog appears only after the config answer has been processed, so the loop idles
        // the main looper and sleeps up to 100 times, about two seconds, until an AlertDialog is
        // the latest dialog.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            AdsFixture.idle();
            Thread.sleep(20);
        }
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the update lets the launch continue to the terms screen.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(TermsOfUseActivity.class.getName(), screen(nextActivity(splash)));

        // isUpdate 1 is the forced case, in which showUpdateDialog hides the negative button so
        // the update can't be skipped.
        AdManager.config.isUpdate = 1;
        AdManager.showUpdateDialog(splash);
        AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }
}
