/*
 * Drives the banner and native ad slots through AdManager under Robolectric. Each test sets the
 * networks' no-fill switches and then checks what the slot's container and shimmer hold once the
 * main looper is idled. Every test starts from AdsFixture.reset and a fresh slot built in setUp.
 */
package com.developer.livevideocall;

import static com.developer.livevideocall.AdsFixture.config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.developer.livevideocall.activity.TermsOfUseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads3.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Banner and native slots: filled, with the banner's one fallback, or hidden with the shimmer. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {
    Activity activity;
    LinearLayout slot;
    ShimmerFrameLayout shimmer;

    @Before
    public void setUp() throws Exception {
        // Ad state is kept in static fields, so it is cleared before each test.
        AdsFixture.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        newSlot();
    }

    /** A banner or native slot on the screen: its shimmer placeholder and its container. */
    void newSlot() {
        LinearLayout screen = new LinearLayout(activity);
        shimmer = new ShimmerFrameLayout(activity);
        // The shimmer's first child is the placeholder whose visibility the hide checks read.
        shimmer.addView(new View(activity));
        slot = new LinearLayout(activity);
        screen.addView(shimmer);
        screen.addView(slot);
        activity.setContentView(screen);
    }

    static View find(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void bannerFallsBackOnceThenHides() throws Exception {
        // config also installs the object as AdManager.config, so setting the map on its return
        // value changes the live config. The g-f map sends a failed Google banner on to Facebook.
        config("g", "0").bannerFailIdMap = "g-f";
        LoadAdError.noFill = true;
        AdManager.showBannerAdIfEnabled(activity, slot, shimmer);
        AdsFixture.idle();
        // the Facebook native banner took the Google slot
        assertNotNull(find(slot, R.id.call_to_action_button));

        com.facebook.ads.AdError.noFill = true;
        // A fresh slot and shimmer, so the checks below do not see the banner that was filled
        // above.
        newSlot();
        AdManager.showBannerAdIfEnabled(activity, slot, shimmer);
        AdsFixture.idle();
        // Facebook now fails as well and g-f offers no further step, so the placeholder is
        // expected to be hidden.
        assertEquals(View.GONE, shimmer.getChildAt(0).getVisibility());
    }

    @Test
    public void nativeDirectOnTheTermsScreenAndCachedOnTheNextCall() throws Exception {
        config("g", "0").nativeAdMode = "1";
        TermsOfUseActivity terms = Robolectric.buildActivity(TermsOfUseActivity.class, new Intent().putExtra("isFromSplash", true)).setup().get();
        AdsFixture.idle();
        LinearLayout termsSlot = terms.findViewById(R.id.native_ads_container_small);
        // Either a Google native view or a layout holding the primary id counts as a filled slot.
        assertTrue(termsSlot.getChildAt(0) instanceof NativeAdView || find(termsSlot, R.id.primary) != null);

        // the cached path: the first call loads, the next shows
        AdManager.showNativeAd(activity, slot, shimmer);
        AdsFixture.idle();
        AdManager.showNativeAd(activity, slot, shimmer);
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void nativeWithoutFillIsHiddenWithItsShimmer() throws Exception {
        config("g", "0");
        LoadAdError.noFill = true;
        AdManager.showNativeAdBig(activity, slot, shimmer);
        AdsFixture.idle();
        // No fallback map is set, so a Google no-fill leaves the slot empty.
        assertEquals(0, slot.getChildCount());
        assertEquals(View.GONE, shimmer.getChildAt(0).getVisibility());
    }
}
