/*
 * Runs the fallback step of the native ad chain. loadNativeAd asks AdManager which network follows
 * the failed ad type, fetches that network's id and calls the matching loader with the requested
 * size. Each loader hides the container when the id is blank; otherwise it starts a request whose
 * listener renders into the same container. Unlike NativeAdBigLoader, these loaders start no
 * shimmer of their own, and they support MEDIUM and SMALL layouts as well as the default.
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

public final class NativeAdLoader {
    /**
     * str is the unit id and str2 the size. No shimmer is started here, so when this is reached
     * from a failed big-ad request, the placeholder shown for that request is still up.
     */
    public static void loadApplovinNativeAd(Activity activity, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout, String str, String str2) {
        if (str == null || str.trim().length() <= 0) {
            // A blank id stops the chain here: the container is set GONE and this method tries no
            // other network.
            linearLayout.setVisibility(8);
            AdManager.logAd("NativeAdFailMethod", "loadApplovinNativeAd: ad id not found");
            return;
        }
        MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(str, activity);
        maxNativeAdLoader.setNativeAdListener(new AppLovinNativeAdListener(shimmerFrameLayout, linearLayout));
        // Layout by size: "MEDIUM" gives nativ4, "SMALL" gives nativ_small, and any other value,
        // including the "BIG" that the big-ad listeners pass, gives nativ2.
        int i = str2.equals("MEDIUM") ? R.layout.nativ4 :
                str2.equals("SMALL") ? R.layout.nativ_small : R.layout.nativ2;
        // The small layout has no media view
        MaxNativeAdViewBinder binder = str2.equals("SMALL")
                ? new MaxNativeAdViewBinder.Builder(i)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build()
                : new MaxNativeAdViewBinder.Builder(i)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binder, activity);
        maxNativeAdView.setBackgroundColor(Color.parseColor(AdManager.config.backgroundColor));
        // Tint the call-to-action button, adding the leading '#' when the configured color lacks it
        if (maxNativeAdView.getCallToActionButton() != null) {
            // Same rule as elsewhere: a non-null config color longer than five characters is
            // applied, with '#' added when absent, so "43A047" becomes "#43A047".
            if (AdManager.config == null || AdManager.config.buttonColor == null || AdManager.config.buttonColor.length() <= 5 || !AdManager.config.buttonColor.contains("#")) {
                if (!(AdManager.config == null || AdManager.config.buttonColor == null || AdManager.config.buttonColor.length() <= 5)) {
                    maxNativeAdView.getCallToActionButton().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.config.buttonColor)));
                }
            } else {
                maxNativeAdView.getCallToActionButton().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.config.buttonColor)));
            }
        }
        // The prepared view is passed to loadAd for the SDK to fill.
        maxNativeAdLoader.loadAd(maxNativeAdView);
    }

    public static void loadFacebookNativeAd(Activity activity, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout, String str, String str2) {
        if (str == null || str.trim().length() <= 0) {
            linearLayout.setVisibility(8);
            AdManager.logAd("NativeAdFailMethod", "loadFacebookNativeAd: ad id not found");
            return;
        }
        NativeAd nativeAd = new NativeAd(activity, str);
        // FacebookNativeAdBinder gets the size, shimmer, container and the NativeAd itself; the
        // unit id is not passed on.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdBinder(shimmerFrameLayout, nativeAd, activity, linearLayout, str2)).build());
    }

    public static void loadGoogleNativeAd(Activity activity, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout, String str, String str2) {
        if (str == null || str.trim().length() <= 0) {
            linearLayout.setVisibility(8);
            AdManager.logAd("NativeAdFailMethod", "loadGoogleNativeAd: ad id not found");
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(activity, str);
        // GoogleNativeAdListener is added first; GoogleNativeAdFailListener, which holds only the
        // shimmer, is added after the native-ad options.
        builder.withAdListener(new GoogleNativeAdListener());
        // GoogleNativeAdBinder receives str2 as the size used for rendering.
        builder.forNativeAd(new GoogleNativeAdBinder(activity, linearLayout, shimmerFrameLayout, str2));

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        builder.withAdListener(new GoogleNativeAdFailListener(shimmerFrameLayout));
        AdLoader adLoader = builder.build();
        AdRequest.Builder builder3 = new AdRequest.Builder();
        adLoader.loadAd(builder3.build());
    }

    // Loads the fallback ad network configured for the failed ad type
    public static void loadNativeAd(Activity activity, LinearLayout container, ShimmerFrameLayout shimmerFrameLayout, String size, String adType) {
        // The AdManager.lookupNativeFailId result selects the next network; this method itself does not
        // retry.
        String fallbackType = AdManager.lookupNativeFailId(adType);
        AdManager.logAd("NativeAdFailMethod", "Native Ad Fail Ad Type: " + adType + "  New Load --> " + fallbackType);

        // Google is checked first and with contains, so any key holding a "g" ("g", "gs" or
        // longer) loads Google, using that key for the id lookup. Facebook and AppLovin need an
        // exact match of "f", "fs", "a" or "as".
        if (fallbackType.contains("gs")) {
            loadGoogleNativeAd(activity, container, shimmerFrameLayout, AdManager.getGoogleNativeId(activity, fallbackType), size);
        } else if (fallbackType.contains("g")) {
            loadGoogleNativeAd(activity, container, shimmerFrameLayout, AdManager.getGoogleNativeId(activity, fallbackType), size);
        } else if (fallbackType.equals("f")) {
            loadFacebookNativeAd(activity, container, shimmerFrameLayout, AdManager.getFacebookNativeAdId(activity, "f"), size);
        } else if (fallbackType.equals("fs")) {
            // A key of "fs" fails both Google tests and the "f" test, then loads Facebook with the
            // id AdManager returns for "fs".
            loadFacebookNativeAd(activity, container, shimmerFrameLayout, AdManager.getFacebookNativeAdId(activity, "fs"), size);
        } else if (fallbackType.equals("a")) {
            // The AppLovin id comes from AdManager.getApplovinNativeId with "a" or "as".
            loadApplovinNativeAd(activity, container, shimmerFrameLayout, AdManager.getApplovinNativeId(activity, "a"), size);
        } else if (fallbackType.equals("as")) {
            loadApplovinNativeAd(activity, container, shimmerFrameLayout, AdManager.getApplovinNativeId(activity, "as"), size);
        } else {
            // No known network matched, so the chain ends: the shimmer is hidden and the container
            // keeps its current visibility.
            AdManager.hideShimmer(shimmerFrameLayout);
        }
    }
}
