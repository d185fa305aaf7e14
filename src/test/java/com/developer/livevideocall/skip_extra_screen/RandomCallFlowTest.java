/*
 * Exercises the random-call matching screens with ads off: room and age-range choices,
 * FindUserActivity's match list, and the accept screen filled from the chosen profile. findUser
 * sleeps as well as idling, because the matches arrive from LoadMatchesTask. The tests then move
 * the main looper's clock with idleFor to reach the timed candidate display and the automatic
 * pick.
 */
package com.developer.livevideocall.skip_extra_screen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads3.AdManager;

@RunWith(RobolectricTestRunner.class)
public class RandomCallFlowTest {

    /** Other tests leave a config with ads on every step; these screens are tried without ads. */
    @Before
    public void noAds() {
        AdManager.config = null;
    }

    /** Opens FindUserActivity with the intent and idles until LoadMatchesTask has handed over. */
    private static FindUserActivity findUser(Intent intent) throws InterruptedException {
        FindUserActivity find = Robolectric.buildActivity(FindUserActivity.class, intent).setup().get();
        // Up to 200 rounds of 10 ms (about 2 s). Unlike until, this loop asserts nothing, so a run
        // with no matches fails later at the test's own checks.
        for (int i = 0; i < 200 && find.matchedUsers.length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return find;
    }

    @Test
    public void roomAgeRangeMatchTapAndAccept() throws Exception {
        SelectRoomActivity room = Robolectric.setupActivity(SelectRoomActivity.class);
        room.findViewById(R.id.room3Container).performClick();
        // Choosing room three shows its check and hides room one's, so only one room is marked at
        // a time.
        assertEquals(View.VISIBLE, room.room3Check.getVisibility());
        assertEquals(View.GONE, room.room1Check.getVisibility());
        room.findViewById(R.id.continueTxt).performClick();
        Intent next = shadowOf(room).getNextStartedActivity();

        SelectAgeRangeActivity age = Robolectric.buildActivity(SelectAgeRangeActivity.class, next).setup().get();
        age.findViewById(R.id.range2Container).performClick();
        assertEquals(View.VISIBLE, age.range2Check.getVisibility());
        age.findViewById(R.id.continueTxt).performClick();

        FindUserActivity find = findUser(shadowOf(age).getNextStartedActivity());
        // idleFor advances Robolectric's clock by 2.5 s so that delayed posts run; after that the
        // second candidate must be visible.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.VISIBLE, find.candidateTwo.getVisibility());
        find.candidateTwo.performClick();
        next = shadowOf(find).getNextStartedActivity();
        // candidateTwo maps to matchedUsers at currentIndex + 1, and the whole profile JSON is
        // passed on as a string extra; find also finishes.
        assertEquals(find.matchedUsers.get(find.currentIndex + 1).toString(), next.getStringExtra("MATCHED_USER_PROFILE"));
        assertTrue(find.isFinishing());

        AcceptUserActivity accept = Robolectric.buildActivity(AcceptUserActivity.class, next).setup().get();
        JSONObject user = new JSONObject(next.getStringExtra("MATCHED_USER_PROFILE"));
        assertEquals(user.getString("name"), accept.nameText.getText().toString());
        // The age is shown with a trailing comma, so the expected text appends one to the
        // profile's age.
        assertEquals(user.getString("age") + ",", accept.ageText.getText().toString());
        assertEquals(user.getString("country"), accept.countryText.getText().toString());
        accept.findViewById(R.id.backArrow).performClick();
        assertTrue(accept.isFinishing());
    }

    @Test
    public void withoutATapOneCandidateIsPickedAutomatically() throws Exception {
        FindUserActivity find = findUser(null);
        // 2.5 s for the candidates to show plus 3 s with no tap. The pick must then be entry 1, 2
        // or 3 of matchedUsers, never entry 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500 + 3000));
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals(AcceptUserActivity.class.getName(), next.getComponent().getClassName());
        String picked = next.getStringExtra("MATCHED_USER_PROFILE");
        assertTrue(picked.equals(find.matchedUsers.get(1).toString()) || picked.equals(find.matchedUsers.get(2).toString())
                || picked.equals(find.matchedUsers.get(3).toString()));
    }
}
