/*
 * Follows the call-advice screens from the banner list to a banner's detail, then to a related
 * banner and on to finding a user. Each step passes the intent captured from one screen's shadow
 * into the next buildActivity, so the extras travel as they would on a device. Texts are checked
 * against string resources named banner<n>Title, Question, Note and Answer.
 */
package com.developer.livevideocall.call_advice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
public class CallAdviceFlowTest {

    /** Other tests leave a config with ads on every step; these screens are tried without ads. */
    @Before
    public void noAds() {
        AdManager.config = null;
    }

    @Test
    public void bannerListDetailRelatedBannerAndFindUser() {
        AdviceBannerListActivity list = Robolectric.setupActivity(AdviceBannerListActivity.class);
        // Banner item 5 leads to the detail whose title, question and note must be the banner5
        // strings.
        list.findViewById(R.id.bannerItem5).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();

        AdviceBannerOneActivity one = Robolectric.buildActivity(AdviceBannerOneActivity.class, next).setup().get();
        assertEquals(one.getString(R.string.banner5Title), one.<TextView>findViewById(R.id.textViewTitleId).getText().toString());
        assertEquals(one.getString(R.string.banner5Question), one.questionText.getText().toString());
        assertEquals(one.getString(R.string.banner5Note), one.noteText.getText().toString());

        // The related banner title shown on the first screen must become the second screen's
        // title.
        String related = one.secondTitle.getText().toString();
        one.findViewById(R.id.bannerItem2).performClick();
        next = shadowOf(one).getNextStartedActivity();
        AdviceBannerTwoActivity two = Robolectric.buildActivity(AdviceBannerTwoActivity.class, next).setup().get();
        assertEquals(related, two.<TextView>findViewById(R.id.textViewTitleId).getText().toString());
        // The extra is 0-based, so 1 is added to build the resource names; for example an extra of
        // 4 looks up banner5Title.
        int n = next.getIntExtra("CALL_ADVICE_BANNER_NUMBER", -1) + 1;
        assertEquals(related, two.getString(two.getResources().getIdentifier("banner" + n + "Title", "string", two.getPackageName())));
        // The answer text must match that banner's Answer string.
        assertEquals(two.getString(two.getResources().getIdentifier("banner" + n + "Answer", "string", two.getPackageName())), two.answerText.getText().toString());

        // The first item on the second screen leads to FindUserActivity.
        two.findViewById(R.id.bannerItem1).performClick();
        assertEquals(FindUserActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
    }
}
