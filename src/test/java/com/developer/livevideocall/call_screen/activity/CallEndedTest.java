/*
 * Drives the call-ended screen under Robolectric, with ads reset and a configuration set before
 * each test. One test waits for the native ad container to fill, checks that the rate button
 * starts a VIEW intent whose data names the app's package, then checks that close finishes the
 * screen. The other test leaves a stranger list running and checks that skip finishes both it and
 * the call-ended screen.
 */
package com.developer.livevideocall.call_screen.activity;

import static com.developer.livevideocall.call_screen.activity.CallFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.developer.livevideocall.AdsFixture;
import com.developer.livevideocall.R;
import com.developer.livevideocall.date_with_stranger.StrangerListActivity;

import app.ads3.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The call-ended screen: its native ad, rate, close and skip. */
@RunWith(RobolectricTestRunner.class)
public class CallEndedTest {

    @Before
    public void setUp() throws Exception {
        AdsFixture.reset();
        AdConfig config = AdsFixture.config("g", "0");
        config.endCallNativeFlag = "1";
        config.adsOnBack = 0;
    }

    @Test
    public void nativeAdRateAndClose() throws Exception {
        CallEndedActivity ended = Robolectric.buildActivity(CallEndedActivity.class).setup().get();
        // The native ad arrives asynchronously, so until idles the main looper and sleeps 20 ms up
        // to 250 times (about 5 s), then fails the test if the container still has no child view.
        until(() -> ((LinearLayout) ended.findViewById(R.id.fnative)).getChildCount() > 0);
        ended.findViewById(R.id.btnRateUs).performClick();
        // Only the action and the presence of the package name in the data string are checked, so
        // any store URL that carries the package passes.
        Intent store = shadowOf(ended).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains(ended.getPackageName()));

        ended.findViewById(R.id.call_end_close).performClick();
        assertTrue(ended.isFinishing());
    }

    @Test
    public void skipAlsoClosesTheStrangerList() throws Exception {
        StrangerListActivity strangers = Robolectric.buildActivity(StrangerListActivity.class).setup().get();
        // The stranger list is built first and left running, so the skip tap can be seen finishing
        // an activity other than the one tapped.
        CallEndedActivity ended = Robolectric.buildActivity(CallEndedActivity.class).setup().get();
        ended.findViewById(R.id.skip).performClick();
        assertTrue(strangers.isFinishing());
        assertTrue(ended.isFinishing());
    }
}
