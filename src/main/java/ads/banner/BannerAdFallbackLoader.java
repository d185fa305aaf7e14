/*
 * Starts the first banner attempt: showBannerSequence takes the next entry from the configured
 * comma-separated ad sequence, records its place in the BannerAdPosition preference, and sends
 * that entry to a Google or Facebook loader. Each loader hands the entry key to its listener. On
 * failure, the listener passes the key to BannerAdLoader.showBannerSequence for one fallback
 * attempt. A missing network, config, sequence, matching entry or ad unit id hides the container
 * instead.
 */
package ads.banner;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads3.AdManager;

public final class BannerAdFallbackLoader {

    /**
     * Shows the shimmer before the request. The listener hides it when the ad loads. On error it
     * leaves the shimmer running for the fallback load to finish. A null id hides the container
     * and requests nothing.
     */
    public static void loadFacebookNativeBanner(int adSize, Activity activity, LinearLayout adContainer, ShimmerFrameLayout shimmerLayout, String adUnitId, String sequenceKey) {
        if (adUnitId != null) {
            AdManager.showShimmerEffect(shimmerLayout);
            final NativeBannerAd ad = new NativeBannerAd(activity, adUnitId);
            FacebookNativeBannerFallbackListener nativeAdListener = new FacebookNativeBannerFallbackListener(adContainer, activity, sequenceKey, shimmerLayout, adSize, ad);
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        } else {
            adContainer.setVisibility(View.GONE);
            AdManager.logAd("BannerAdMethod", "loadFacebookNativeBannerAd: no ad id found");
        }
    }

    public static void loadGoogleBanner(int adSize, Activity activity, LinearLayout adContainer, ShimmerFrameLayout shimmerLayout, String adUnitId, String sequenceKey) {
        if (adUnitId != null) {
            adContainer.setVisibility(View.VISIBLE);
            // Posting runs the AdView setup on a later UI-thread pass, when the container just
            // made visible may already have a measured width. The runnable uses the screen width
            // if the width is still 0.
            adContainer.post(new GoogleBannerFallbackLoader(adSize, activity, adContainer, shimmerLayout, adUnitId, sequenceKey));
        } else {
            adContainer.setVisibility(View.GONE);
            AdManager.logAd("BannerAdMethod", "loadGoogleBannerAd: no ad id found");
        }
    }

    public static void showBannerSequence(Activity activity, LinearLayout adContainer, ShimmerFrameLayout shimmerLayout, int adSize) {
        // Without network or a loaded config, both container and shimmer are hidden and no
        // sequence position is used up.
        if (!AdManager.isNetworkAvailable(activity) || AdManager.config == null) {
            AdManager.logAd("BannerAdMethod", "showBannerSequnceAd: Empty Sequnce");
            adContainer.setVisibility(View.GONE);
            AdManager.hideShimmer(shimmerLayout);
            return;
        }
        String adSequence = AdManager.config.adSequence;
        // A blank sequence, or the literal "0", turns banners off in the same way.
        if (adSequence == null || adSequence.trim().length() <= 0 || AdManager.config.adSequence.equals("0")) {
            AdManager.logAd("BannerAdMethod", "showBannerSequnceAd: Empty Sequnce");
            adContainer.setVisibility(View.GONE);
            AdManager.hideShimmer(shimmerLayout);
            return;
        }
        // Picks the next entry of the comma-separated sequence and stores the position after it.
        String lowerSequence = AdManager.config.adSequence.toLowerCase();
        String sequenceKey = "";
        if (lowerSequence != null && !lowerSequence.equals("")) {
            String[] sequence = lowerSequence.split(",");
            if (sequence != null && sequence.length > 0) {
                int i = AdManager.getPrefInt(activity, "BannerAdPosition");
                // Round-robin over the entries. With sequence "g,f": stored 0 picks "g" and stores
                // 1; stored 1 picks "f" and stores 2; stored 2 is out of range, so "g" is picked
                // again and 1 is stored.
                if (i < sequence.length) {
                    // Entries hold no spaces (AdConfig drops them from ads_sequence).
                    sequenceKey = sequence[i];
                    AdManager.logAd("OnlyAdsCallMethod", "getNextBannerAd Load: " + sequenceKey);
                    AdManager.savePrefInt(i + 1, activity, "BannerAdPosition");
                } else {
                    sequenceKey = sequence[0];
                    AdManager.savePrefInt(1, activity, "BannerAdPosition");
                    AdManager.logAd("OnlyAdsCallMethod", "getNextBannerAd Load: " + sequenceKey);
                }
            }
        }
        // Any entry containing "g" goes to Google, so a "g" anywhere wins before the exact "f" and
        // "fs" checks. Only those two exact keys reach Facebook.
        if (sequenceKey.contains("gs")) {
            String adIdJ = AdManager.getGoogleBannerId(activity, sequenceKey);
            loadGoogleBanner(adSize, activity, adContainer, shimmerLayout, adIdJ, sequenceKey);
        } else if (sequenceKey.contains("g")) {
            String adIdJ = AdManager.getGoogleBannerId(activity, sequenceKey);
            loadGoogleBanner(adSize, activity, adContainer, shimmerLayout, adIdJ, sequenceKey);
        } else if (sequenceKey.equals("f")) {
            String facebookNativeBannerId = AdManager.getFacebookNativeBannerId(activity, "f");
            loadFacebookNativeBanner(adSize, activity, adContainer, shimmerLayout, facebookNativeBannerId, sequenceKey);
        } else if (sequenceKey.equals("fs")) {
            String facebookNativeBannerId = AdManager.getFacebookNativeBannerId(activity, "fs");
            loadFacebookNativeBanner(adSize, activity, adContainer, shimmerLayout, facebookNativeBannerId, sequenceKey);
        } else {
            AdManager.logAd("BannerAdMethod", "showBannerSequnceAd: No Match Sequnce");
            adContainer.setVisibility(View.GONE);
            AdManager.hideShimmer(shimmerLayout);
        }
    }
}
