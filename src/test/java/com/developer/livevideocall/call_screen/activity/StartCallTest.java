package com.developer.livevideocall.call_screen.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static com.developer.livevideocall.AdsFixture.app;
import static com.developer.livevideocall.AdsFixture.nextActivity;
import static com.developer.livevideocall.AdsFixture.screen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.developer.livevideocall.AdsFixture;
import com.developer.livevideocall.R;
import com.developer.livevideocall.skip_extra_screen.AcceptUserActivity;

import tracker.ActivityTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Start on the accepted match: camera and microphone first, then the call screen for the call type. */
@RunWith(RobolectricTestRunner.class)
public class StartCallTest {

    @Before
    public void setUp() throws Exception {
        AdsFixture.reset();
        AdsFixture.config("g", "0").startCallPriority = 1;
    }

    AcceptUserActivity tapStart(String callType) {
        ActivityTracker.callType = callType;
        AcceptUserActivity accept = Robolectric.buildActivity(AcceptUserActivity.class).setup().get();
        accept.findViewById(R.id.startBtn).performClick();
        return accept;
    }

    @Test
    public void startAsksForCameraAndMicrophoneThenOpensTheAudioCall() throws Exception {
        AcceptUserActivity accept = tapStart("RANDOM_AUDIO_CALL");
        ShadowActivity.PermissionsRequest request = shadowOf(accept).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA, RECORD_AUDIO}, request.requestedPermissions);

        shadowOf(app()).grantPermissions(CAMERA, RECORD_AUDIO);
        accept.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        assertEquals(AudioCallActivity.class.getName(), screen(nextActivity(accept)));
    }

    @Test
    public void videoCallsOpenAgoraOrWebrtc() throws Exception {
        shadowOf(app()).grantPermissions(CAMERA, RECORD_AUDIO);
        assertEquals(AgoraCallActivity.class.getName(), screen(nextActivity(tapStart("RANDOM_VIDEO_CALL"))));
        assertEquals(AgoraCallActivity.class.getPackage().getName() + ".WebrtcCallActivity", screen(nextActivity(tapStart("DATING_WITH_STRANGER"))));
    }
}
