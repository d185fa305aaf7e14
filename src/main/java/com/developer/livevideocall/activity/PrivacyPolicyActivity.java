/*
 * Shows the privacy policy HTML bundled in the app's assets in a WebView with a transparent
 * background, under a title and a back button that calls onBackPressed.
 */
package com.developer.livevideocall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.developer.livevideocall.R;

public class PrivacyPolicyActivity extends BaseActivity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_policy);
        init();
        // init() must run first, since it assigns webView.
        webView.loadUrl("file:///android_asset/video_call_privacy.html");
        webView.setBackgroundColor(Color.TRANSPARENT);
    }


    public final void init() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView mrr_title = findViewById(R.id.mrr_title);
        mrr_title.setText(R.string.fb_privacy);

        webView = findViewById(R.id.web_view);

    }


}
