/*
 * Runs the second and final banner attempt after a first-stage failure. showBannerSequence maps
 * the failed entry key to another key through AdManager.lookupBannerFailId and loads that network.
 * Its listeners only log and hide the shimmer on failure, so no further fallback follows. Unlike
 * the first stage, it never starts the shimmer itself, which keeps running from the failed attempt
 * until the new load ends.
 */
package ads.banner;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads3.AdManager;

final public class BannerAdLoader {

    public static void loadFacebookNativeBanner(Activity activity, LinearLayout layout, ShimmerFrameLayout shimmerLayout, String adUnitId) {
        // A null id hides the container and leaves the shimmer as it is.
        if (adUnitId != null) {
            final NativeBannerAd ad = new NativeBannerAd(activity, adUnitId);
            FacebookNativeBannerListener nativeAdListener = new FacebookNativeBannerListener(shimmerLayout, ad, activity, layout);
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        } else {
            layout.setVisibility(View.GONE);
            AdManager.logAd("BannerAdFailMethod", "loadFacebookNativeBannerAd: no ad id found");
        }
    }

    public static void loadGoogleBanner(int adSize, Activity activity, LinearLayout layout, ShimmerFrameLayout shimmerLayout, String adUnitId) {
        if (adUnitId != null) {
            layout.setVisibility(View.VISIBLE);
            // Posted so the width is read on a later UI-thread pass. GoogleBannerLoader checks the
            // network again before it sends the request.
            layout.post(new GoogleBannerLoader(adSize, activity, layout, shimmerLayout, adUnitId));
        } else {
            layout.setVisibility(View.GONE);
            AdManager.logAd("BannerAdFailMethod", "loadGoogleBannerAd: no ad id found");
        }
    }

    // Loads the fallback ad for an ad type that failed to load.
    public static void showBannerSequence(int adSize, Activity activity, LinearLayout layout, ShimmerFrameLayout shimmerLayout, String adType) {
        // lookupBannerFailId maps the failed type to its fallback type. A null result would throw on the
        // contains check below.
        String nextAdType = AdManager.lookupBannerFailId(adType);
        AdManager.logAd("BannerAdFailMethod", "Banner Ad Fail Ad Type: " + adType + "  New Load --> " + nextAdType);
        // Uses the same key routing as the first stage: any key containing "g" goes to Google,
        // exact "f" or "fs" goes to Facebook, and anything else hides the container and shimmer.
        if (nextAdType.contains("gs")) {
            String adIdJ = AdManager.getGoogleBannerId(activity, nextAdType);
            loadGoogleBanner(adSize, activity, layout, shimmerLayout, adIdJ);
        } else if (nextAdType.contains("g")) {
            String adIdJ = AdManager.getGoogleBannerId(activity, nextAdType);
            loadGoogleBanner(adSize, activity, layout, shimmerLayout, adIdJ);
        } else if (nextAdType.equals("f")) {
            String facebookNativeBannerId = AdManager.getFacebookNativeBannerId(activity, "f");
            loadFacebookNativeBanner(activity, layout, shimmerLayout, facebookNativeBannerId);
        } else if (nextAdType.equals("fs")) {
            String facebookNativeBannerId = AdManager.getFacebookNativeBannerId(activity, "fs");
            loadFacebookNativeBanner(activity, layout, shimmerLayout, facebookNativeBannerId);
        } else {
            AdManager.logAd("BannerAdFailMethod", "showBannerSequnceAd: No Match Sequnce");
            layout.setVisibility(View.GONE);
            AdManager.hideShimmer(shimmerLayout);
        }
    }

}
