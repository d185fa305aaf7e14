/*
 * Runs AudioCallActivity while a second engine joins as the other user, saving a user name and
 * profile before each test for the call screen to show. connect() keeps the ActivityController so
 * a test can drive the lifecycle, and returns once callTimer exists. Time is advanced with the
 * main looper's idleFor instead of real waiting, so the timer text can be checked to the second.
 * Each test waits until the other engine sees this side go offline, or leaves the channel itself,
 * so no engine carries over into the next test.
 */
package com.developer.livevideocall.call_screen.activity;

import static com.developer.livevideocall.AdsFixture.app;
import static com.developer.livevideocall.AdsFixture.nextActivity;
import static com.developer.livevideocall.AdsFixture.screen;
import static com.developer.livevideocall.call_screen.activity.CallFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.developer.livevideocall.AdsFixture;
import com.developer.livevideocall.R;

import app.ads3.AdManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Agora audio call with a second engine playing the other user. */
@RunWith(RobolectricTestRunner.class)
public class AudioCallTest {
    /**
     * Kept so a test can pause, stop and destroy the screen.
     */
    ActivityController<AudioCallActivity> controller;
    AudioCallActivity call;

    @Before
    public void setUp() throws Exception {
        AdsFixture.reset();
        AdsFixture.config("g", "0").endCallPriority = 1;
        // The saved name is what nameText must show.
        AdManager.savePrefString(app(), "USER_NAME", "Asha");
        AdManager.savePrefString(app(), "USER_PROFILE", "3");
    }

    CallFixture connect() throws Exception {
        controller = Robolectric.buildActivity(AudioCallActivity.class).setup();
        call = controller.get();
        until(() -> call.rtcEngine != null);
        // The other user joins with audio only.
        CallFixture other = CallFixture.otherUser("other-user", false);
        until(() -> call.callTimer != null);
        return other;
    }

    @Test
    public void audioCall() throws Exception {
        CallFixture other = connect();
        assertEquals("Asha", call.nameText.getText().toString());
        // The ringing avatar is a bitmap 150 pixels wide.
        assertEquals(150, ((BitmapDrawable) call.ringingAvatar.getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, call.connectedLayout.getVisibility());
        // Two seconds of looper time move the call timer to 00:02, minutes then seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:02", call.detailText.getText().toString());
        call.findViewById(R.id.audio_mute_button).performClick();
        call.findViewById(R.id.speaker_button).performClick();
        assertTrue(call.audioMuted);
        // One click on each toggle turns mute on and the speaker off.
        assertFalse(call.speakerOn);

        call.findViewById(R.id.end_call_button).performClick();
        assertEquals(CallEndedActivity.class.getName(), screen(nextActivity(call)));
        until(() -> other.events.contains("offline"));
    }

    @Test
    public void blockAsksThenBlocksTheOtherUser() throws Exception {
        CallFixture other = connect();
        View dialog = CallFixture.reportDialog(call);
        // Block asks again in a second dialog, and its button blocks the user, shows the toast and
        // ends the call.
        dialog.findViewById(R.id.btn_block).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_block_user).performClick();

        until(() -> ShadowToast.showedToast("The user has been blocked."));
        assertTrue(call.isFinishing());
        until(() -> other.events.contains("offline"));
        // After blocking, the backend answers getChannel for other-user with success "0".
        assertEquals("0", CallFixture.getChannel("other-user").getString("success"));
    }

    @Test
    public void timerAndDotsStopWhenTheScreenIsGone() throws Exception {
        CallFixture other = connect();
        // Once the screen is destroyed, both the call timer and the status dots must stop
        // updating.
        controller.pause().stop().destroy();
        String time = call.detailText.getText().toString(), dots = call.statusText.getText().toString();
        // Five seconds of looper time pass, and neither text may change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(time, call.detailText.getText().toString());
        assertEquals(dots, call.statusText.getText().toString());
        // Leaving keeps the second engine from lingering into the next test.
        other.engine.leaveChannel();
    }
}
