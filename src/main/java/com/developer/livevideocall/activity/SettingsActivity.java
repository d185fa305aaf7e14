/*
 * Builds the settings screen: it fills the small native ad slot, binds six option rows in init,
 * hides the rate row when configured, and gives each row its own listener object built with this
 * activity. init() must run before the visibility check and listener setup, because both read the
 * row fields it assigns. The header back button uses BackClickListener.
 */
package com.developer.livevideocall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.developer.livevideocall.R;

import listeners.FeedbackListener;
import listeners.LogoutListener;
import listeners.PrivacyListener;
import listeners.RateListener;
import callbacks.BackClickListener;
import listeners.ShareListener;
import listeners.TermsListener;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

public class SettingsActivity extends BaseActivity {

    public LinearLayout rateLayout, shareLayout, feedbackLayout, privacyLayout, termsLayout, logoutLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        // Only "1" after trimming selects showNativeAdBig. Any other value, or a missing
        // config, uses showNativeAd.
        if (AdManager.config != null && AdManager.config.nativeAdMode != null && AdManager.config.nativeAdMode.trim().length() > 0 && AdManager.config.nativeAdMode.trim().equals("1")) {
            AdManager.showNativeAdBig(this, findViewById(R.id.native_ads_container_small), findViewById(R.id.shimmerNativeAdSmall));
        } else {
            AdManager.showNativeAd(this, findViewById(R.id.native_ads_container_small), findViewById(R.id.shimmerNativeAdSmall));
        }

        init();

        // The rate row is hidden only when the config exists and hideRate equals 1; a null config
        // leaves it visible.
        if (AdManager.config != null && AdManager.config.hideRate == 1)
            rateLayout.setVisibility(View.GONE);
        else
            rateLayout.setVisibility(View.VISIBLE);

        // The header back button is handled by BackClickListener, separate from the onBackPressed
        // override below.
        findViewById(R.id.back_btn).setOnClickListener(new BackClickListener(SettingsActivity.this));

        rateLayout.setOnClickListener(new RateListener(SettingsActivity.this));
        shareLayout.setOnClickListener(new ShareListener(SettingsActivity.this));
        feedbackLayout.setOnClickListener(new FeedbackListener(SettingsActivity.this));
        privacyLayout.setOnClickListener(new PrivacyListener(SettingsActivity.this));
        termsLayout.setOnClickListener(new TermsListener(SettingsActivity.this));
        logoutLayout.setOnClickListener(new LogoutListener(SettingsActivity.this));
    }

    public final void init() {
        // Each lookup fills a field that onCreate reads right after this call.
        rateLayout = findViewById(R.id.rate_layout);
        shareLayout = findViewById(R.id.share_layout);
        feedbackLayout = findViewById(R.id.feedback_layout);
        privacyLayout = findViewById(R.id.privacy_layout);
        termsLayout = findViewById(R.id.terms_layout);
        logoutLayout = findViewById(R.id.logout_layout);
    }

    @Override
    public final void onBackPressed() {
        // Back does not simply finish this screen. It is routed through ExitHelper.handleBack.
        ExitHelper.handleBack(SettingsActivity.this);
    }


}
