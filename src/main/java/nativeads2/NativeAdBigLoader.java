/*
 * Starts the first request for a big native ad into a given container, from one of three networks.
 * Each entry point shows the shimmer placeholder, builds that network's loader and attaches its
 * big-ad listener. The listener renders into the container on success or calls
 * NativeAdLoader.loadNativeAd on failure. The second string argument is only passed on to those
 * listeners as the fallback key.
 */
package nativeads2;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.developer.livevideocall.R;
import com.facebook.ads.NativeAd;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads3.AdManager;

public final class NativeAdBigLoader {
    public static void loadApplovinBigNativeAd(LinearLayout container, Activity activity, String str, String str2, ShimmerFrameLayout shimmerFrameLayout) {
        // A null, empty or whitespace-only id such as "  " hides the container (8 is GONE) and
        // returns before any shimmer or request starts, so no fallback is tried.
        if (str == null || str.trim().length() <= 0) {
            container.setVisibility(8);
            AdManager.logAd("NativeAdMethod", "loadApplovinNativeAd: ad id not found");
            return;
        }
        AdManager.showShimmerEffect(shimmerFrameLayout);
        MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(str, activity);
        // str2 goes to the listener as the key that loadNativeAd uses to choose a fallback; the
        // unit id is given only to the loader.
        maxNativeAdLoader.setNativeAdListener(new ApplovinBigNativeAdListener(activity, container, shimmerFrameLayout, str2));
        // The binder maps the ids in the nativ2 layout to AppLovin's title, body, icon, media,
        // options and call-to-action slots; the view is built before loading so the SDK renders
        // into it.
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(
                new MaxNativeAdViewBinder.Builder(R.layout.nativ2)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build(), activity);
        maxNativeAdView.setBackgroundColor(Color.parseColor(AdManager.config.backgroundColor));
        // Tint the call-to-action button, adding the leading '#' when the configured color lacks it
        if (maxNativeAdView.getCallToActionButton() != null) {
            // For example "#1E88E5" is used directly and "1E88E5" as "#1E88E5"; a shorter or
            // missing color leaves the default tint.
            if (AdManager.config == null || AdManager.config.buttonColor == null || AdManager.config.buttonColor.length() <= 5 || !AdManager.config.buttonColor.contains("#")) {
                if (!(AdManager.config == null || AdManager.config.buttonColor == null || AdManager.config.buttonColor.length() <= 5)) {
                    maxNativeAdView.getCallToActionButton().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.config.buttonColor)));
                }
            } else {
                maxNativeAdView.getCallToActionButton().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.config.buttonColor)));
            }
        }
        maxNativeAdLoader.loadAd(maxNativeAdView);
    }

    public static void loadFacebookBigNativeAd(LinearLayout container, Activity activity, String str, String str2, ShimmerFrameLayout shimmerFrameLayout) {
        if (str == null || str.trim().length() <= 0) {
            container.setVisibility(8);
            AdManager.logAd("NativeAdMethod", "loadFacebookNativeAd: ad id not found");
            return;
        }
        AdManager.showShimmerEffect(shimmerFrameLayout);
        // The same NativeAd object is given to the listener so onAdLoaded can confirm the callback
        // is for this request.
        NativeAd nativeAd = new NativeAd(activity, str);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdListener(container, activity, str2, shimmerFrameLayout, nativeAd)).build());
    }

    public static void loadGoogleBigNativeAd(LinearLayout container, Activity activity, String str, String str2, ShimmerFrameLayout shimmerFrameLayout) {
        if (str == null || str.trim().length() <= 0) {
            container.setVisibility(8);
            AdManager.logAd("NativeAdMethod", "loadGoogleNativeAd: ad id not found");
            return;
        }
        AdManager.showShimmerEffect(shimmerFrameLayout);
        AdLoader.Builder builder = new AdLoader.Builder(activity, str);
        builder.withAdListener(new GoogleAdListener());
        // GoogleBigNativeAdListener always renders with the "BIG" layout.
        builder.forNativeAd(new GoogleBigNativeAdListener(activity, container, shimmerFrameLayout));

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        // A second ad listener is registered after GoogleAdListener; it reacts to a load failure
        // by calling NativeAdLoader.loadNativeAd with str2.
        builder.withAdListener(new GoogleLoadFailListener(activity, container, shimmerFrameLayout, str2));
        AdLoader adLoader = builder.build();
        AdRequest.Builder builder3 = new AdRequest.Builder();
        adLoader.loadAd(builder3.build());
    }
}
