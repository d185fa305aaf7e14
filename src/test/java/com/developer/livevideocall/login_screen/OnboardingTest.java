/*
 * Fills in each onboarding screen with taps and text, then checks the values stored under the
 * preference keys that pref reads back, and the screen started next. The chain runs personal
 * information, avatar, country, language, status and then Main. Country, language and status are
 * each built from the intent the screen before them started. setUp installs a new AdConfig so that
 * no earlier test's ad settings apply.
 */
package com.developer.livevideocall.login_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ads3.AdConfig;
import app.ads3.AdManager;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void setUp() {
        AdManager.config = new AdConfig();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String pref(String key) {
        // A null default lets the tests tell a key that was never written from one stored as an
        // empty string.
        return AdManager.getPrefString(RuntimeEnvironment.getApplication(), key, null);
    }

    @Test
    public void personalInformationIsSavedAndNextOpensAvatar() {
        PersonalInformationActivity screen = open(PersonalInformationActivity.class);
        ((EditText) screen.findViewById(R.id.nameInput)).setText("Sam");
        ((EditText) screen.findViewById(R.id.ageInput)).setText("21");
        // The gender is picked with a button and stored as the text Female.
        tap(screen, R.id.femaleButton);
        tap(screen, R.id.nextButton);
        assertEquals("Sam", pref("USER_NAME"));
        assertEquals("21", pref("USER_AGE"));
        assertEquals("Female", pref("SELECT_GENDER"));
        assertEquals(SelectAvatarActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyNameIsRefused() {
        PersonalInformationActivity screen = open(PersonalInformationActivity.class);
        ((EditText) screen.findViewById(R.id.ageInput)).setText("21");
        tap(screen, R.id.nextButton);
        // The empty name is rejected before anything is saved: the entered age is not stored and
        // no screen starts.
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        assertNull(pref("USER_AGE"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void builtInAvatarIsSaved() {
        SelectAvatarActivity screen = open(SelectAvatarActivity.class);
        tap(screen, R.id.avatarOption3);
        tap(screen, R.id.nextButton);
        // Built-in avatar three is stored by its number, with an empty image path beside it; the
        // camera test stores CAMERA and a file path in these same keys.
        assertEquals("3", pref("USER_PROFILE"));
        assertEquals("", pref("USER_PROFILE_IMAGE"));
        assertEquals(SelectCountryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraPictureAfterPermissionsIsSaved() throws Exception {
        SelectAvatarActivity screen = open(SelectAvatarActivity.class);
        tap(screen, R.id.cameraOption);
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(asked.length > 0);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Request code 1 and a single grant result are passed no matter how many permissions were
        // asked for. After this the screen is expected to start an intent for a result, which the
        // test then answers.
        screen.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // No camera runs under Robolectric, so the test creates profile.png in the app's Pictures
        // directory itself. RESULT_OK with null data is then handled as a capture into this file.
        File picture = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "profile.png");
        new FileOutputStream(picture).close();
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, null);
        // the chooser again, cancelled, keeps the photo; a gallery Uri with no file path changes nothing
        tap(screen, R.id.cameraOption);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        tap(screen, R.id.cameraOption);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertTrue(picture.exists());
        tap(screen, R.id.nextButton);
        // CAMERA marks a taken photo, and the image key holds the path of the file that the first
        // result accepted.
        assertEquals("CAMERA", pref("USER_PROFILE"));
        assertEquals(picture.getPath(), pref("USER_PROFILE_IMAGE"));
    }

    @Test
    public void countryLanguageStatusAreSavedAndStatusClearsTheOnboarding() {
        SelectCountryActivity country = open(SelectCountryActivity.class);
        tap(country, R.id.usOption);
        tap(country, R.id.nextButton);
        assertEquals("US", pref("SELECT_COUNTRY"));
        // Each later screen is built from the intent the previous one started, so any extras it
        // carries reach the next step.
        Intent next = shadowOf(country).getNextStartedActivity();

        SelectLanguageActivity language = Robolectric.buildActivity(SelectLanguageActivity.class, next).setup().get();
        tap(language, R.id.germanOption);
        tap(language, R.id.nextButton);
        assertEquals("German", pref("SELECT_LANGUAGE"));
        next = shadowOf(language).getNextStartedActivity();

        SelectStatusActivity status = Robolectric.buildActivity(SelectStatusActivity.class, next).setup().get();
        tap(status, R.id.marriedContainer);
        tap(status, R.id.continueTxt);
        assertEquals("Married", pref("SELECT_STATUS"));
        assertEquals(MainActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
        // Continuing from status finishes all three choice screens as well as starting Main.
        assertTrue(country.isFinishing() && language.isFinishing() && status.isFinishing());
    }
}
