/*
 * Runs AgoraCallActivity against the stub backend while CallFixture.otherUser joins the same
 * channel with a second engine, so the screen reacts to a real remote user. until() polls for
 * values that are set while the call connects rather than during setup, such as rtcEngine,
 * remoteVideoView and the other user's events. setUp resets the fixture and uses a config with end
 * call priority 1. connect() opens the call, waits for the engine, brings in the other user and
 * returns once the remote video view exists. The other user's events list records what that engine
 * saw, such as video, audio and offline.
 */
package com.developer.livevideocall.call_screen.activity;

import static com.developer.livevideocall.AdsFixture.nextActivity;
import static com.developer.livevideocall.AdsFixture.screen;
import static com.developer.livevideocall.call_screen.activity.CallFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.developer.livevideocall.AdsFixture;
import com.developer.livevideocall.R;

import app.ads3.AdManager;
import app.call.CallServer;
import stubserver.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Agora video call with a second engine playing the other user. */
@RunWith(RobolectricTestRunner.class)
public class AgoraCallTest {
    /**
     * A field rather than a local so the lambdas passed to until() can read the activity after it
     * is assigned.
     */
    AgoraCallActivity call;

    @Before
    public void setUp() throws Exception {
        AdsFixture.reset();
        // With priority 1 a round is a single call, so the tests that keep it expect
        // CallEndedActivity once the call ends.
        AdsFixture.config("g", "0").endCallPriority = 1;
    }

    CallFixture connect() throws Exception {
        call = Robolectric.buildActivity(AgoraCallActivity.class).setup().get();
        // The other user joins only after the local engine exists.
        until(() -> call.rtcEngine != null);
        CallFixture other = CallFixture.otherUser("other-user", true);
        until(() -> call.remoteVideoView != null);
        return other;
    }

    @Test
    public void videoCall() throws Exception {
        // The call that ends a round of endCallPriority calls (CallSequencePosition) gets CallEndedActivity
        AdManager.config.endCallPriority = 2;
        // Saving position 1 with priority 2 puts this call at the end of its round.
        AdManager.savePrefInt(1, AdsFixture.app(), "CallSequencePosition");
        CallFixture other = connect();
        assertEquals(View.VISIBLE, call.connectedLayout.getVisibility());
        // The local preview is the container's only child.
        assertEquals(1, call.localVideoContainer.getChildCount());
        call.findViewById(R.id.audio_mute_button).performClick();
        call.findViewById(R.id.video_mute_button).performClick();
        call.findViewById(R.id.switch_camera_button).performClick();
        // Switching camera has no flag to check; both mute toggles must now be on.
        assertTrue(call.audioMuted && call.videoMuted);

        call.findViewById(R.id.end_call_button).performClick();
        assertEquals(CallEndedActivity.class.getName(), screen(nextActivity(call)));
        // The other engine sees this side go offline, and CallServer.channel is cleared to an
        // empty string.
        until(() -> other.events.contains("offline") && "".equals(CallServer.channel));
        // The other engine also received video from this side.
        assertTrue(other.events.contains("video"));
    }

    @Test
    public void remoteVideoOnlyAfterItsFirstFrame() throws Exception {
        call = Robolectric.buildActivity(AgoraCallActivity.class).setup().get();
        until(() -> call.rtcEngine != null);
        // The other user joins without video, so only audio arrives at first.
        CallFixture other = CallFixture.otherUser("other-user", false);
        until(() -> other.events.contains("audio"));
        AdsFixture.idle();
        // With no remote frame yet, the container stays empty and the calling layout stays up.
        assertEquals(0, call.remoteVideoContainer.getChildCount());
        assertEquals(View.VISIBLE, call.callingLayout.getVisibility());

        other.engine.enableVideo();
        // Enabling video on the other engine brings the first frame, which adds the remote view
        // and hides the calling layout.
        until(() -> call.remoteVideoContainer.getChildCount() == 1);
        assertEquals(View.GONE, call.callingLayout.getVisibility());
        // Leaving keeps the second engine from lingering into the next test.
        other.engine.leaveChannel();
    }

    @Test
    public void reportSendsTheReasonAndEndsTheCall() throws Exception {
        CallFixture other = connect();
        // reportDialog opens the report dialog and returns the view that holds its reasons and
        // buttons.
        View dialog = CallFixture.reportDialog(call);
        dialog.findViewById(R.id.reason_spam).performClick();
        dialog.findViewById(R.id.btn_report).performClick();

        until(() -> ShadowToast.showedToast("Thank you, the user has been reported."));
        assertEquals(CallEndedActivity.class.getName(), screen(nextActivity(call)));
        until(() -> other.events.contains("offline"));
    }

    @Test
    public void refusalClosesWithItsMessage() throws Exception {
        // A getChannel answer with success "0" is a refusal: the screen shows its Message as a
        // toast and finishes without creating an engine.
        StubBackend.answer("getChannel", 200, "{\"success\":\"0\",\"Message\":\"Please come back later.\"}");
        call = Robolectric.buildActivity(AgoraCallActivity.class).setup().get();
        until(() -> call.isFinishing());
        assertEquals("Please come back later.", ShadowToast.getTextOfLatestToast());
        assertNull(call.rtcEngine);
    }
}
