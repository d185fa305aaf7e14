package nativeads2;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.RemoteException;
import android.widget.LinearLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.facebook.ads.NativeAd;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads3.AdManager;

import r4.r_2;

import x4.r3_2;

import x5.n30;
import x5.qm;

/**
 * Big-format loaders. Unlike NativeAdLoader they take the container first, start the shimmer
 * themselves, and take str2 as the ad type used for fallback.
 */
public final class NativeAdBigLoader {
    /**
     * str is the AppLovin ad unit id; str2 is the ad type passed to the listener for fallback.
     */
    public static void loadApplovinBigNativeAd(LinearLayout container, Activity activity, String str, String str2, ShimmerFrameLayout shimmerFrameLayout) {
        // A blank id hides the container and returns before the shimmer starts.
        if (str == null || str.trim().length() <= 0) {
            container.setVisibility(8);
            AdManager.logAd("NativeAdMethod", "loadApplovinNativeAd: ad id not found");
            return;
        }
        AdManager.showShimmerEffect(shimmerFrameLayout);
        MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(str, activity);
        maxNativeAdLoader.setNativeAdListener(new ApplovinBigNativeAdListener(activity, container, shimmerFrameLayout, str2));
        // The layout is always nativ2, including the media container.
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(
                new MaxNativeAdViewBinder.Builder(R.layout.nativ2)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build(), activity);
        // Color.parseColor throws on an unparsable backgroundColor.
        maxNativeAdView.setBackgroundColor(Color.parseColor(AdManager.config.backgroundColor));
        // Tint the call-to-action button, adding the leading '#' when the configured color lacks it
        if (maxNativeAdView.getCallToActionButton() != null) {
            // Colors of 5 characters or fewer are skipped; a value without '#' gets one prepended.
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

    /**
     * Starts the shimmer only after the id check; str2 goes to the listener as the fallback ad
     * type.
     */
    public static void loadFacebookBigNativeAd(LinearLayout container, Activity activity, String str, String str2, ShimmerFrameLayout shimmerFrameLayout) {
        if (str == null || str.trim().length() <= 0) {
            container.setVisibility(8);
            AdManager.logAd("NativeAdMethod", "loadFacebookNativeAd: ad id not found");
            return;
        }
        AdManager.showShimmerEffect(shimmerFrameLayout);
        NativeAd nativeAd = new NativeAd(activity, str);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdListener(container, activity, str2, shimmerFrameLayout, nativeAd)).build_2());
    }

    public static void loadGoogleBigNativeAd(LinearLayout container, Activity activity, String str, String str2, ShimmerFrameLayout shimmerFrameLayout) {
        if (str == null || str.trim().length() <= 0) {
            container.setVisibility(8);
            AdManager.logAd("NativeAdMethod", "loadGoogleNativeAd: ad id not found");
            return;
        }
        AdManager.showShimmerEffect(shimmerFrameLayout);
        r4.d_2.a_2 builder = new r4.d_2.a_2(activity, str);
        builder.c(new GoogleAdListener());
        // GoogleNativeAdListener2 always renders with the "BIG" layout.
        builder.b(new GoogleNativeAdListener2(activity, container, shimmerFrameLayout));

        r_2.a_2 builder2 = new r_2.a_2();
        builder2.a = true;
        r_2 videoOptions = new r_2(builder2);

        try {
            // A RemoteException is only logged; the request still goes ahead.
            builder.b.A2(new qm(4, false, -1, false, 1, new r3_2(videoOptions), false, 0, 0, false));
        } catch (RemoteException e) {
            n30.h("Failed to specify native ad options", e);
        }

        // The failure listener gets str2 so it can request the fallback network.
        builder.c(new GoogleLoadFailListener(activity, container, shimmerFrameLayout, str2));
        r4.d_2 adLoader = builder.a();
        r4.e_2.a_2 builder3 = new r4.e_2.a_2();
        adLoader.a(new r4.e_2(builder3));
    }
}
