/*
 * Opens TrendingAppActivity on a hand-built AdConfig and checks its grid. Without extras the grid
 * lists config.trendingApps, and with FROM_GIFT it lists the apps given to setPopupAds. Each test
 * replaces the static config before building the screen, because the screen reads it during setup.
 */
package com.developer.livevideocall.ads.trendingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.livevideocall.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads3.AdConfig;
import app.ads3.AdManager;

@RunWith(RobolectricTestRunner.class)
public class TrendingAppActivityTest {

    @Test
    public void gridOfTrendingAppsThenMoreGoesToExit() throws Exception {
        AdManager.config = new AdConfig();
        AdManager.config.trendingApps = new JSONArray().put(new JSONObject().put("app_name", "One")).put(new JSONObject().put("app_name", "Two"));
        TrendingAppActivity screen = Robolectric.buildActivity(TrendingAppActivity.class).setup().get();
        // Two configured apps give two adapter items.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // More shows a dialog rather than leaving the screen.
        screen.findViewById(R.id.moreButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void giftListShowsThePopupAdsAppsAndClosesWithTheGiftButton() throws Exception {
        AdManager.config = new AdConfig();
        AdManager.config.setPopupAds(new JSONArray().put(new JSONObject().put("app_name", "Gift").put("app_link", "com.example.gift")));
        Intent intent = new Intent().putExtra("FROM_GIFT", true);
        TrendingAppActivity screen = Robolectric.buildActivity(TrendingAppActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // The first child exists only because setup laid out the grid; clicking it opens that
        // app's store page built from app_link.
        grid.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.gift",
                shadowOf(screen).getNextStartedActivity().getDataString());
        // The gift button closes the list.
        screen.findViewById(R.id.giftButton).performClick();
        assertTrue(screen.isFinishing());
    }
}
