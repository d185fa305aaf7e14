/*
 * Shows the terms of use HTML bundled in assets in a transparent WebView. When started with
 * isFromSplash true, it shows Agree and Decline and may fill the native ad slot; otherwise both
 * buttons are hidden. The policy, refund, agree and decline views each get their own listener
 * object built with this activity.
 */
package com.developer.livevideocall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.developer.livevideocall.R;

import listeners.AgreeListener;
import listeners.DeclineListener;
import listeners.PolicyListener;
import listeners.RefundPolicyListener;

import ads.backpress.BackPressAds;
import app.ads3.AdManager;

public class TermsOfUseActivity extends BaseActivity {

    public WebView webView;
    public TextView agreeTextView, policyTextView, refundTextView,declineTextView;

    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terms_of_use);
        // A back-press ad is preloaded only when preloadMode is "1" or "2"; a null config or other
        // value skips it.
        if (AdManager.config != null && AdManager.config.preloadMode != null && (AdManager.config.preloadMode.equals("1") || AdManager.config.preloadMode.equals("2"))) {
            BackPressAds.loadNextOnBackPress(this);
        }

        // The native ad loads only from the splash path with nativeAdMode "1" after trimming;
        // there is no standard native-ad fallback in this screen.
        if (getIntent().getBooleanExtra("isFromSplash", false)) {
            if (AdManager.config != null && AdManager.config.nativeAdMode != null && AdManager.config.nativeAdMode.trim().length() > 0 && AdManager.config.nativeAdMode.trim().equals("1")) {
                AdManager.showNativeAdBig(this, findViewById(R.id.native_ads_container_small), findViewById(R.id.shimmerNativeAdSmall));
            }
        }
        init();
        // isFromSplash defaults to false, so a launch without the extra hides both Agree and
        // Decline.
        if (getIntent().getBooleanExtra("isFromSplash", false)) {
            agreeTextView.setVisibility(View.VISIBLE);
            declineTextView.setVisibility(View.VISIBLE);
        } else {
            declineTextView.setVisibility(View.GONE);
            agreeTextView.setVisibility(View.GONE);
        }

        // Listeners are attached even when Agree and Decline are hidden.
        agreeTextView.setOnClickListener(new AgreeListener(this));
        policyTextView.setOnClickListener(new PolicyListener(this));
        refundTextView.setOnClickListener(new RefundPolicyListener(this));
        declineTextView.setOnClickListener(new DeclineListener(this));
    }

    public final void init() {
        agreeTextView = findViewById(R.id.text_agree);
        webView = findViewById(R.id.web_view);
        policyTextView = findViewById(R.id.text_policy);
        refundTextView = findViewById(R.id.text_refund_policy);
        declineTextView = findViewById(R.id.text_decline);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView mrr_title = findViewById(R.id.mrr_title);
        mrr_title.setText("Terms Of Use");
        // Unlike the other document screens, the page is loaded inside init, after webView is
        // assigned.
        webView.loadUrl("file:///android_asset/video_call_to_use.html");
        webView.setBackgroundColor(Color.TRANSPARENT);
    }
}
