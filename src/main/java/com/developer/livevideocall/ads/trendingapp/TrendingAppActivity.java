/*
 * Shows a native ad, a gift or a more button, and a three-column app grid, all chosen from the
 * FROM_GIFT intent extra and the static AdManager.config. With the extra set to true, the gift
 * button shows and the grid lists customAdApps. When the extra is absent or false, the more button
 * shows and the grid lists trendingApps.
 */
package com.developer.livevideocall.ads.trendingapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads3.AdManager;

import trendingapps.GiftButtonListener;
import trendingapps.MoreButtonListener;
import trendingapps.TrendingAppAdapter;

public class TrendingAppActivity extends BaseActivity {
    public TrendingAppAdapter adapter;
    public RecyclerView recyclerView;
    public ImageView giftButton;
    public ImageView moreButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        // Same rule as GetStartedActivity: only a trimmed "1" selects showNativeAdBig, and
        // everything else, including a null config, uses showNativeAd.
        if (AdManager.config != null && AdManager.config.nativeAdMode != null && AdManager.config.nativeAdMode.trim().length() > 0 && AdManager.config.nativeAdMode.trim().equals("1")) {
            AdManager.showNativeAdBig(this, (LinearLayout) findViewById(R.id.fl_adplaceholder),
                    (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container));
        } else {
            AdManager.showNativeAd(this, (LinearLayout) findViewById(R.id.fl_adplaceholder),
                    (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container));
        }

        giftButton = (ImageView) findViewById(R.id.giftButton);
        moreButton = (ImageView) findViewById(R.id.moreButton);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // A missing FROM_GIFT extra reads as false, so the more button is the default.
        if (getIntent().getBooleanExtra("FROM_GIFT", false)) {
            giftButton.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
            giftButton.setVisibility(View.GONE);
        }

        // Both listeners get this activity; only the visible button can be tapped.
        giftButton.setOnClickListener(new GiftButtonListener(this));
        moreButton.setOnClickListener(new MoreButtonListener(this));

        // Unlike GetStartedActivity, the adapter is always attached and its items are set without
        // checks, so AdManager.config must be non-null when this screen opens.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new TrendingAppAdapter(this);
        recyclerView.setAdapter(adapter);
        // This reads the same extra as above, so the grid contents always match the visible
        // button.
        if (getIntent().getBooleanExtra("FROM_GIFT", false)) {
            adapter.items = AdManager.config.customAdApps;
            adapter.notifyDataSetChanged();
        } else {
            adapter.items = AdManager.config.trendingApps;
            adapter.notifyDataSetChanged();
        }
    }
}
