/*
 * Offers three age ranges with one check each, kept visually exclusive by showOnlyCheck. The
 * choice is only shown and is neither saved nor passed on. onCreate loads the ads, binds the views
 * and registers the activity with ActivityTracker. Continue hands a FindUserActivity intent to the
 * fullscreen-ad helper.
 */
package com.developer.livevideocall.skip_extra_screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;

import app.ads3.AdManager;
import app.ads3.ExitHelper;
import tracker.ActivityTracker;

public class SelectAgeRangeActivity extends BaseActivity implements View.OnClickListener {

    public FrameLayout range1Container, range2Container, range3Container;
    public ImageView range1Check, range2Check, range3Check;


    /**
     * Hides all three checks and then shows the given one, so only it stays visible; init must
     * have run first.
     */
    public final void showOnlyCheck(ImageView selected) {
        range1Check.setVisibility(View.GONE);
        range2Check.setVisibility(View.GONE);
        range3Check.setVisibility(View.GONE);

        selected.setVisibility(View.VISIBLE);
    }

    /**
     * Must follow setContentView. backArrow and continueTxt go into locals only.
     */
    public final void init() {
        ImageView backArrow = findViewById(R.id.backArrow);
        range1Container = findViewById(R.id.range1Container);
        range1Check = findViewById(R.id.range1Check);
        range2Container = findViewById(R.id.range2Container);
        range2Check = findViewById(R.id.range2Check);
        range3Container = findViewById(R.id.range3Container);
        range3Check = findViewById(R.id.range3Check);

        TextView continueTxt = findViewById(R.id.continueTxt);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_age_range);

        // The config flag picks which native ad variant is shown
        if(AdManager.config!=null && AdManager.config.nativeAdMode!=null && AdManager.config.nativeAdMode.trim().length() > 0 && AdManager.config.nativeAdMode.trim().equals("1")) AdManager.showNativeAdBig(this, findViewById(R.id.nativeFrame), findViewById(R.id.shimmer));
        else AdManager.showNativeAd(this, findViewById(R.id.nativeFrame), findViewById(R.id.shimmer));

        AdManager.showBannerAd(this, findViewById(R.id.bannerFrame), findViewById(R.id.shimmerBanner), 60);

        init();
        // Registering lets a later ActivityTracker.clear reach this screen.
        ActivityTracker.add(SelectAgeRangeActivity.this);
    }

    @Override
    public final void onBackPressed() {
        ExitHelper.handleBack(SelectAgeRangeActivity.this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only views whose click listener is this activity reach this switch.
        switch (id) {
            case R.id.backArrow:
                onBackPressed();
                break;

            case R.id.range1Container:
                showOnlyCheck(range1Check);
                break;

            case R.id.range2Container:
                showOnlyCheck(range2Check);
                break;

            case R.id.range3Container:
                showOnlyCheck(range3Check);
                break;

            case R.id.continueTxt:

                // No extra is attached, so FindUserActivity receives nothing about the chosen
                // range.
                Intent nextIntent = new Intent(SelectAgeRangeActivity.this, FindUserActivity.class);
                AdManager.showFullscreenAdRandom(SelectAgeRangeActivity.this, nextIntent);

                break;
        }
    }
}
