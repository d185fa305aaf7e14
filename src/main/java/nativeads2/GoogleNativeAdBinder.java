/*
 * Builds a Google Mobile Ads native ad view when an ad loads. It inflates a template chosen by
 * adSize and registers the headline, body, call-to-action, icon and media views for that size. It
 * fills them from the ad, hiding any view whose asset is missing. It then attaches the ad and
 * replaces the container's content with the new view. A click on the ad view is forwarded by
 * NativeAdClickForwarder.
 */
package nativeads2;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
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

public class GoogleNativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final ShimmerFrameLayout shimmer;
    public final LinearLayout container;
    public final String adSize;
    public final Activity activity;

    public GoogleNativeAdBinder(Activity activity, LinearLayout container, ShimmerFrameLayout shimmer, String adSize) {
        this.shimmer = shimmer;
        this.container = container;
        this.adSize = adSize;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdManager.logAd("NativeAdFailMethod", "onNativeAdLoaded: Google Native");
        AdManager.hideShimmer(this.shimmer);
        this.container.setVisibility(View.VISIBLE);
        NativeAdView adView;
        if (this.adSize.equals("MEDIUM")) {
            // The template is inflated without a parent, so it keeps no parent layout params until
            // it is added to the container.
            adView = (NativeAdView)this.activity.getLayoutInflater().inflate(R.layout.gnt_medium_template_view, null);
        } else if (this.adSize.equals("SMALL")) {
            adView = (NativeAdView)this.activity.getLayoutInflater().inflate(R.layout.gnt_small_template_view, null);
        } else {
            adView = (NativeAdView)this.activity.getLayoutInflater().inflate(R.layout.gnt_template_view, null);
        }

        adView.setBackgroundColor(Color.parseColor(AdManager.config.backgroundColor));
        String size = this.adSize;
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.body));
        Button ctaButton = (Button)adView.findViewById(R.id.cta);
        adView.setCallToActionView(ctaButton);
        if (ctaButton != null) {
            // Example: "#3366FF" is parsed as given and "3366FF" gets "#" added first; a value of
            // 5 or fewer characters keeps the template's tint.
            if (AdManager.config != null && AdManager.config.buttonColor != null && AdManager.config.buttonColor.length() > 5 && AdManager.config.buttonColor.contains("#")) {
                ctaButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.config.buttonColor)));
            } else if (AdManager.config != null && AdManager.config.buttonColor != null && AdManager.config.buttonColor.length() > 5) {
                ctaButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.config.buttonColor)));
            }
        }

        // BIG registers icon and media, MEDIUM only media, and SMALL only the icon; any other size
        // inflates the default template but registers neither.
        if (size.equals("BIG")) {
            adView.setIconView(adView.findViewById(R.id.icon));
            adView.setMediaView((MediaView)adView.findViewById(R.id.media_view));
        }

        if (size.equals("MEDIUM")) {
            adView.setMediaView((MediaView)adView.findViewById(R.id.media_view));
        }

        if (size.equals("SMALL")) {
            adView.setIconView(adView.findViewById(R.id.icon));
        }

        // Only BIG and SMALL registered an icon view, so getIconView would be null for other
        // sizes; a missing icon image hides the view with GONE.
        if (size.equals("BIG") || size.equals("SMALL")) {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // SMALL and unknown sizes have no media view registered, so this null check skips setting
        // media content for them.
        if (adView.getMediaView() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        if (nativeAd.getBody() == null) {
            // INVISIBLE rather than GONE keeps the body's space, so the layout does not shift.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The ad is attached after every asset view is registered and filled, so the SDK sees the
        // complete view set.
        adView.setNativeAd(nativeAd);
        // The previous ad is removed so the container holds just this new view.
        this.container.removeAllViews();
        adView.setOnClickListener(new NativeAdClickForwarder(nativeAd, adView));
        this.container.addView(adView);
    }
}
