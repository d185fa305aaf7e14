// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdView: inflates the
// binder's layout and looks up the binder's ids.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {

    private final TextView titleTextView;
    private final TextView bodyTextView;
    private final Button callToActionButton;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        titleTextView = findViewById(binder.titleTextViewId);
        bodyTextView = findViewById(binder.bodyTextViewId);
        callToActionButton = findViewById(binder.callToActionButtonId);
    }

    public Button getCallToActionButton() {
        return callToActionButton;
    }

    /** Fills the text views with the loaded ad's texts. */
    void render(String adUnitId) {
        // Unlike the SDK, which shows the ad's own assets, these views get fixed texts built from
        // the unit id.
        if (titleTextView != null) titleTextView.setText("Headline " + adUnitId);
        if (bodyTextView != null) bodyTextView.setText("Body " + adUnitId);
        if (callToActionButton != null) callToActionButton.setText("Open " + adUnitId);
    }
}
