/*
 * Walks every row of SettingsActivity in one test, clicking each in turn and checking the intent
 * it started. next() takes that intent off the shadow's queue, so each check sees only what the
 * row just clicked started. The rows run in order, so logout comes after the user name is saved
 * and back comes last, once nothing more needs the screen.
 */
package com.developer.livevideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.developer.livevideocall.R;
import com.developer.livevideocall.login_screen.PersonalInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads3.AdConfig;
import app.ads3.AdManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void eachRowDoesItsJob() {
        // A fresh AdConfig so the screen does not read config left by other tests.
        AdManager.config = new AdConfig();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A saved user name lets the logout step show that it clears USER_NAME.
        AdManager.savePrefString(screen, "USER_NAME", "Sam");

        screen.findViewById(R.id.rate_layout).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + screen.getPackageName(), next(screen).getDataString());
        screen.findViewById(R.id.share_layout).performClick();
        // Share and feedback start a chooser intent, so the intent being checked sits in its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, next(screen).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        screen.findViewById(R.id.feedback_layout).performClick();
        assertEquals("mailto:feedback@example.com", next(screen).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
        screen.findViewById(R.id.privacy_layout).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), next(screen).getComponent().getClassName());
        screen.findViewById(R.id.terms_layout).performClick();
        assertEquals(TermsOfUseActivity.class.getName(), next(screen).getComponent().getClassName());
        // Logout returns to personal information and removes the saved name.
        screen.findViewById(R.id.logout_layout).performClick();
        assertEquals(PersonalInformationActivity.class.getName(), next(screen).getComponent().getClassName());
        assertNull(AdManager.getPrefString(screen, "USER_NAME", null));
        screen.findViewById(R.id.back_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    static Intent next(SettingsActivity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }
}
