/*
 * Shows a native ad, a three-column grid of trending apps and a next button. All of these read the
 * static AdManager.config, which must already hold a fetched or default config. The button picks
 * MainActivity or PersonalInformationActivity from the config's skipLogin flag. It then hands that
 * intent to AdManager.showFullscreenAdRandom rather than starting it directly.
 */
package com.developer.livevideocall.ads.trendingapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;
import com.developer.livevideocall.activity.MainActivity;
import com.developer.livevideocall.login_screen.PersonalInformationActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads3.AdManager;

import trendingapps.TrendingAppAdapter;

import org.json.JSONArray;

public class GetStartedActivity extends BaseActivity {
    public TrendingAppAdapter adapter;
    public RecyclerView recyclerView;
    public TextView nextButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_started);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        nextButton = (TextView) findViewById(R.id.nextButton);

        // Only the exact value "1", after trimming whitespace, selects showNativeAdBig. A
        // null config, a null or empty flag, or any other value falls through to
        // showNativeAd.
        if (AdManager.config != null && AdManager.config.nativeAdMode != null && AdManager.config.nativeAdMode.trim().length() > 0 && AdManager.config.nativeAdMode.trim().equals("1")) {
            AdManager.showNativeAdBig(this, (LinearLayout) findViewById(R.id.fl_adplaceholder),
                    (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container));
        } else {
            AdManager.showNativeAd(this, (LinearLayout) findViewById(R.id.fl_adplaceholder),
                    (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container));
        }

        // The grid is set up only when the config has a non-empty trendingApps array. Otherwise
        // the RecyclerView never gets a layout manager or adapter and shows nothing.
        if (AdManager.config != null) {
            JSONArray trendingApps = AdManager.config.trendingApps;
            if (trendingApps != null && trendingApps.length() > 0) {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                adapter = new TrendingAppAdapter(this);
                recyclerView.setAdapter(adapter);
                // Items are assigned after the adapter is attached, so notifyDataSetChanged is
                // needed to make the adapter draw them.
                adapter.items = AdManager.config.trendingApps;
                adapter.notifyDataSetChanged();
            }
        }

        nextButton.setOnClickListener(view -> {
            Intent intent;
            // A skipLogin of exactly 1 goes to MainActivity. Any other value, such as 0, goes to
            // PersonalInformationActivity.
            if (AdManager.config.skipLogin == 1) {
                intent = new Intent(GetStartedActivity.this, MainActivity.class);
            } else {
                intent = new Intent(GetStartedActivity.this, PersonalInformationActivity.class);
            }
            intent.putExtra("FINISH_SCREEN", true);
            // The intent is not started here; AdManager.showFullscreenAdRandom receives it
            // together with this activity.
            AdManager.showFullscreenAdRandom(GetStartedActivity.this, intent);
        });
    }
}
