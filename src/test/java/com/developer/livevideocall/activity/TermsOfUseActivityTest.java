/*
 * Opens TermsOfUseActivity with isFromSplash set, as the splash starts it, then clicks the policy
 * link, the terms link and Decline in that order. Each link's started intent is read off the
 * shadow before the next click. Decline comes last because it finishes the screen.
 */
package com.developer.livevideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.developer.livevideocall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The terms screen's links open the privacy and terms pages; Decline leaves. */
@RunWith(RobolectricTestRunner.class)
public class TermsOfUseActivityTest {
    @Test
    public void linksOpenTheirPagesAndDeclineLeaves() {
        // The isFromSplash extra matches the one SplashTest sees on the intent the splash sends.
        TermsOfUseActivity terms = Robolectric.buildActivity(TermsOfUseActivity.class, new Intent().putExtra("isFromSplash", true)).setup().get();
        terms.findViewById(R.id.text_policy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        terms.findViewById(R.id.text_refund_policy).performClick();
        assertEquals(TermsAndConditionsActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        // Decline finishes the screen instead of opening another.
        terms.findViewById(R.id.text_decline).performClick();
        assertTrue(terms.isFinishing());
    }
}
