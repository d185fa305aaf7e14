/*
 * Receives the AppLovin result for the big native ad that
 * NativeAdBigLoader.loadApplovinBigNativeAd starts. On success it swaps the shimmer placeholder
 * for the rendered view in the container; on failure it hands the same activity, container and
 * shimmer to NativeAdLoader.loadNativeAd to try the next network.
 */
package nativeads2;

import android.app.Activity;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads3.AdManager;

public final class ApplovinBigNativeAdListener extends MaxNativeAdListener {
    public final String adSize;
    public final String adUnitId;
    public final Activity activity;
    public final LinearLayout container;
    public final ShimmerFrameLayout shimmerLayout;

    public ApplovinBigNativeAdListener(Activity activity, LinearLayout container, ShimmerFrameLayout shimmerLayout, String str) {
        this.shimmerLayout = shimmerLayout;
        this.container = container;
        this.activity = activity;
        // Fixed to "BIG" and passed as the size to the fallback loader, where any size other than
        // MEDIUM or SMALL picks the nativ2 layout.
        this.adSize = "BIG";
        // Forwarded as loadNativeAd's adType argument, the key that AdManager.lookupNativeFailId
        // maps to the next network.
        this.adUnitId = str;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
        AdManager.logAd("NativeAdMethod", "onNativeAdLoadFailed: Applovin Native");
        // The shimmer is not hidden here, so the placeholder stays up while the fallback request
        // runs.
        NativeAdLoader.loadNativeAd(this.activity, this.container, this.shimmerLayout, this.adSize, this.adUnitId);
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        AdManager.logAd("NativeAdMethod", "onNativeAdLoaded: Applovin Native");
        AdManager.hideShimmer(this.shimmerLayout);
        // Cleared first so that only the newest ad stays in the container; visibility 0 is
        // VISIBLE.
        this.container.removeAllViews();
        this.container.setVisibility(0);
        this.container.addView(nativeAdView);
    }
}
