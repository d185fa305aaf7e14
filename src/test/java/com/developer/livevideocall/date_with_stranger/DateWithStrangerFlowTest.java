/*
 * Walks the date-with-stranger topic screens with ads switched off. The list's third topic opens
 * selection one, showing that topic's title and options. A slot on selection one opens selection
 * two with the tapped topic and its list index, and option four there opens FindUserActivity. Each
 * step builds the next activity from the intent the previous screen started.
 */
package com.developer.livevideocall.date_with_stranger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.developer.livevideocall.R;
import com.developer.livevideocall.skip_extra_screen.FindUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads3.AdManager;

@RunWith(RobolectricTestRunner.class)
public class DateWithStrangerFlowTest {

    /** Other tests leave a config with ads on every step; these screens are tried without ads. */
    @Before
    public void noAds() {
        AdManager.config = null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void topicOptionsRelatedTopicAndFindUser() {
        StrangerListActivity list = Robolectric.setupActivity(StrangerListActivity.class);
        list.findViewById(R.id.lnrCallAdvice3).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();

        StrangerSelectionOneActivity one = Robolectric.buildActivity(StrangerSelectionOneActivity.class, next).setup().get();
        assertEquals(one.getString(R.string.stranger_item_three), text(one, R.id.txtOptionTitle));
        assertEquals(one.getString(R.string.item_one_desc_three), text(one, R.id.txtOption1));
        assertEquals(one.getString(R.string.item_one_desc_three_3), text(one, R.id.txtOption4));

        // The tapped slot's own topic is sent on, whichever topic the random start put there
        // (slot two, unless it happens to show topic four, then slot three).
        boolean four = text(one, R.id.txtItem2).equals(one.getString(R.string.stranger_item_four));
        String tapped = text(one, four ? R.id.txtItem3 : R.id.txtItem2);
        one.findViewById(four ? R.id.lnrCallAdvice3 : R.id.lnrCallAdvice2).performClick();
        next = shadowOf(one).getNextStartedActivity();
        StrangerSelectionTwoActivity two = Robolectric.buildActivity(StrangerSelectionTwoActivity.class, next).setup().get();
        assertEquals(tapped, text(two, R.id.txtOptionTitle));
        // With -1 as the default, a missing extra fails at datList.get. Otherwise the number
        // indexes datList, whose entry's second element is the string resource of the title, which
        // must equal the tapped text.
        int number = next.getIntExtra("CALL_ADVICE_BANNER_NUMBER", -1);
        assertEquals(one.getString(one.datList.get(number).second), tapped);

        two.findViewById(R.id.lnrCallAdvice4).performClick();
        // Only the target class is checked here, not any extras passed to FindUserActivity.
        assertEquals(FindUserActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
    }
}
