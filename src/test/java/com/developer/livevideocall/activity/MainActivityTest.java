/*
 * Exercises MainActivity's buttons, popup ad, random-call confirmation and back handling. Each
 * test shapes AdManager.config before calling open(), because the activity reads that config while
 * it is being set up. open() builds and sets up the activity; started() returns the class name of
 * the next activity launched, taking that intent off the shadow's queue so the next check sees a
 * newer one.
 */
package com.developer.livevideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.developer.livevideocall.R;
import com.developer.livevideocall.ads.trendingapp.TrendingAppActivity;
import com.developer.livevideocall.call_advice.AdviceBannerOneActivity;
import com.developer.livevideocall.skip_extra_screen.SelectRoomActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads3.AdConfig;
import app.ads3.AdManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // A fresh AdConfig replaces whatever an earlier test left in the static field.
        AdManager.config = new AdConfig();
    }

    static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String started(MainActivity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsAreShownPerConfig() {
        // With random audio and the gift icon turned on, the random audio button and the gift dot
        // are shown while the dating and advice banner sections stay hidden.
        AdManager.config.randomAudioEnabled = 1;
        AdManager.config.adsGiftIc = "1";
        MainActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.random_audio).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.dating_stranger).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.advice_banner_layout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dotimage).getVisibility());

        // The gift dot opens the trending apps list with FROM_GIFT set.
        screen.findViewById(R.id.dotimage).performClick();
        Intent menu = shadowOf(screen).getNextStartedActivity();
        assertEquals(TrendingAppActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(menu.getBooleanExtra("FROM_GIFT", false));
    }

    @Test
    public void randomCallAsksToConfirmFirst() {
        MainActivity screen = open();
        // The random video button opens a confirmation sheet, not a call.
        screen.findViewById(R.id.random_video).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Agreeing closes the sheet, records that the confirmation was shown, and opens the room
        // selection screen.
        sheet.findViewById(R.id.agree_btn).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(AdManager.isConfirmDialogShown(screen));
        assertEquals(SelectRoomActivity.class.getName(), started(screen));

        screen.findViewById(R.id.btn_banner_three).performClick();
        Intent advice = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdviceBannerOneActivity.class.getName(), advice.getComponent().getClassName());
        // AdviceBannerOne's switch is 0-based: the third banner is 2
        assertEquals(2, advice.getIntExtra("CALL_ADVICE_BANNER_NUMBER", 0));
    }

    @Test
    public void popupAdOpensTheAppsStorePage() throws Exception {
        // One custom ad app is enough for the popup ad to appear as the screen opens.
        AdManager.config.customAdApps = new JSONArray().put(new JSONObject()
                .put("app_name", "Other App").put("app_link", "com.example.other"));
        MainActivity screen = open();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Other App", ((TextView) popup.findViewById(R.id.app_name)).getText().toString());
        // Tapping the app view dismisses the popup and opens the store page built from app_link.
        popup.findViewById(R.id.app_view).performClick();
        assertFalse(popup.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.other",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOpensTrendingAppsOrTheExitDialog() throws Exception {
        MainActivity screen = open();
        // With no trending apps, back shows the exit dialog.
        screen.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is idled before the check so that work queued by the exit button has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // Once trending apps exist, back opens their list instead of the exit dialog.
        AdManager.config.trendingApps = new JSONArray().put(new JSONObject().put("app_name", "Other App"));
        screen.onBackPressed();
        assertEquals(TrendingAppActivity.class.getName(), started(screen));
    }
}
