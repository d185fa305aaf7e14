package com.developer.livevideocall.call_advice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;

public class AdviceBannerListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to the newest instance in onCreate and cleared when that instance is destroyed.
     */
    public static AdviceBannerListActivity currentInstance;

    /**
     * The extra keys must match the ones AdviceBannerOneActivity reads. The intent is handed to
     * AdManager instead of being started here. From onClick, number is always 1 to 9; it is sent
     * 0-based, as AdviceBannerOneActivity's switch reads it.
     */
    public final void openAdviceBanner(int number, String title) {
        Intent intent = new Intent(this, AdviceBannerOneActivity.class);
        intent.putExtra("CALL_ADVICE_BANNER_TITLE", title);
        intent.putExtra("CALL_ADVICE_BANNER_NUMBER", number - 1);
        AdManager.showFullscreenAdRandom(this, intent);
    }

    public final void init() {
        ImageView listBackBtn = findViewById(R.id.listViewBackButtonId);
        LinearLayout callAdviceBanner1 = findViewById(R.id.bannerItem1);
        LinearLayout callAdviceBanner2 = findViewById(R.id.bannerItem2);
        LinearLayout callAdviceBanner3 = findViewById(R.id.bannerItem3);
        LinearLayout callAdviceBanner4 = findViewById(R.id.bannerItem4);
        LinearLayout callAdviceBanner5 = findViewById(R.id.bannerItem5);
        LinearLayout callAdviceBanner6 = findViewById(R.id.bannerItem6);
        LinearLayout callAdviceBanner7 = findViewById(R.id.bannerItem7);
        LinearLayout callAdviceBanner8 = findViewById(R.id.bannerItem8);
        LinearLayout callAdviceBanner9 = findViewById(R.id.bannerItem9);
    }

    /**
     * The on-screen back button in onClick calls this too, so both back paths go through
     * ExitHelper.
     */
    @Override
    public final void onBackPressed() {
        ExitHelper.handleBack(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (currentInstance == this) currentInstance = null;
    }

    /**
     * Lint flags a switch on R.id values because resource ids are not guaranteed to be
     * compile-time constants. That check is suppressed here.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Banner item n (1 to 9) opens banner n (sent as n - 1) with the bannerNTitle string. Any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.listViewBackButtonId:
                onBackPressed();
                break;
            case R.id.bannerItem1:
                openAdviceBanner(1, getResources().getString(R.string.banner1Title));
                break;
            case R.id.bannerItem2:
                openAdviceBanner(2, getResources().getString(R.string.banner2Title));
                break;
            case R.id.bannerItem3:
                openAdviceBanner(3, getResources().getString(R.string.banner3Title));
                break;
            case R.id.bannerItem4:
                openAdviceBanner(4, getResources().getString(R.string.banner4Title));
                break;
            case R.id.bannerItem5:
                openAdviceBanner(5, getResources().getString(R.string.banner5Title));
                break;
            case R.id.bannerItem6:
                openAdviceBanner(6, getResources().getString(R.string.banner6Title));
                break;
            case R.id.bannerItem7:
                openAdviceBanner(7, getResources().getString(R.string.banner7Title));
                break;
            case R.id.bannerItem8:
                openAdviceBanner(8, getResources().getString(R.string.banner8Title));
                break;
            case R.id.bannerItem9:
                openAdviceBanner(9, getResources().getString(R.string.banner9Title));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_call_advice_banner_list);
        currentInstance = this;
        // Only a nativeAdMode that trims to exactly "1" picks showNativeAdBig. A null config,
        // a null or blank mode, or any other value falls back to showNativeAd.
        if (AdManager.config != null && AdManager.config.nativeAdMode != null && AdManager.config.nativeAdMode.trim().length() > 0 && AdManager.config.nativeAdMode.trim().equals("1"))
            AdManager.showNativeAdBig(this, findViewById(R.id.nativeAdLayout), findViewById(R.id.nativeAdLayoutShimmer));
        else
            AdManager.showNativeAd(this, findViewById(R.id.nativeAdLayout), findViewById(R.id.nativeAdLayoutShimmer));
        AdManager.showBannerAdIfEnabled(this, findViewById(R.id.banner_ad_view1), findViewById(R.id.banner_ad_view_shimmer1));
        AdManager.showBannerAdIfEnabled(this, findViewById(R.id.banner_ad_view2), findViewById(R.id.banner_ad_view_shimmer2));
        init();
    }
}
