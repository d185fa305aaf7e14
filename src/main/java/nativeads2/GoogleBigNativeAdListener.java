/*
 * Renders a Google native ad that NativeAdBigLoader.loadGoogleBigNativeAd has loaded. It hides the
 * shimmer, inflates the layout and binds the headline, body, call-to-action, icon and media views
 * to the NativeAdView. It then copies the ad's assets into those views, hands the ad to the view
 * and places it as the container's only child. Load failures are not seen here;
 * GoogleLoadFailListener handles them.
 */
package nativeads2;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.developer.livevideocall.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads3.AdManager;

public final class GoogleBigNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final String adSize;
    public final LinearLayout container;
    public final ShimmerFrameLayout shimmerLayout;

    public GoogleBigNativeAdListener(Activity activity, LinearLayout container, ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
        this.container = container;
        // Fixed to "BIG", which selects native_ad_admob_new below and binds both the icon and the
        // media view.
        this.adSize = "BIG";
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdManager.logAd("NativeAdMethod", "onNativeAdLoaded: Google Native");
        AdManager.hideShimmer(this.shimmerLayout);
        this.container.setVisibility(0);
        // Inflated with a null parent because the view is attached by addView at the end, after
        // its assets are set.
        NativeAdView nativeAdView = this.adSize.equals("MEDIUM") ? (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.native_ad_medium_admob, null) : this.adSize.equals("SMALL") ? (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.native_ad_small, null) : (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.native_ad_admob_new, null);
        nativeAdView.setBackgroundColor(Color.parseColor(AdManager.config.backgroundColor));
        String str = this.adSize;
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        Button button = (Button) nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setCallToActionView(button);
        // Tint the call-to-action button, adding the leading '#' when the configured color lacks it
        if (button != null) {
            if (AdManager.config == null || AdManager.config.buttonColor == null || AdManager.config.buttonColor.length() <= 5 || !AdManager.config.buttonColor.contains("#")) {
                if (!(AdManager.config == null || AdManager.config.buttonColor == null || AdManager.config.buttonColor.length() <= 5)) {
                    button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.config.buttonColor)));
                }
            } else {
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.config.buttonColor)));
            }
        }
        // Asset views are bound per size: BIG gets icon and media, MEDIUM gets media only, and
        // SMALL gets icon only.
        if (str.equals("BIG")) {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        }
        if (str.equals("MEDIUM")) {
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        }
        if (str.equals("SMALL")) {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        }
        // Only sizes that bound an icon view reach here; when the ad has no icon the view is set
        // GONE (8) so the layout closes the gap.
        if (str.equals("BIG") || str.equals("SMALL")) {
            if (nativeAd.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(8);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(0);
            }
        }
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The null check covers a layout that binds no media view, as SMALL does.
        if (nativeAdView.getMediaView() != null) {
            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        // Body and call-to-action use INVISIBLE (4) rather than GONE, so they keep their space
        // when the ad lacks that asset.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(4);
        } else {
            nativeAdView.getBodyView().setVisibility(0);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(4);
        } else {
            nativeAdView.getCallToActionView().setVisibility(0);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Called after every asset view is registered and filled, as the Google SDK expects, so it
        // can track clicks and impressions on them.
        nativeAdView.setNativeAd(nativeAd);
        // Clearing before adding keeps a single ad in the container across repeated loads.
        this.container.removeAllViews();
        // Taps on empty parts of the ad view are forwarded to the call-to-action button or, when
        // there is none, to the headline.
        nativeAdView.setOnClickListener(new AdViewClickListener(nativeAd, nativeAdView));
        this.container.addView(nativeAdView);
    }
}
