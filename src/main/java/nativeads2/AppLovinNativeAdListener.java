/*
 * Receives AppLovin MAX native ad callbacks for one placement. Both a failed and a successful load
 * hide the shimmer placeholder and log the result. On success, the loaded ad view replaces
 * whatever the container held and the container is made visible.
 */
package nativeads2;

import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads3.AdManager;

public class AppLovinNativeAdListener extends MaxNativeAdListener {

    public final ShimmerFrameLayout shimmer;
    public final LinearLayout container;

    public AppLovinNativeAdListener(final ShimmerFrameLayout shimmer, final LinearLayout container) {
        this.shimmer = shimmer;
        this.container = container;
    }

    @Override
    public void onNativeAdLoadFailed(final String str, final MaxError maxError) {
        AdManager.hideShimmer(this.shimmer);
        AdManager.logAd("NativeAdFailMethod", "onNativeAdLoadFailed:2 Applovin Native");
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {

        AdManager.hideShimmer(this.shimmer);
        AdManager.logAd("NativeAdFailMethod", "onNativeAdLoaded:2 Applovin Native");
        // The old content is cleared so the container never shows two ads after a reload.
        this.container.removeAllViews();
        this.container.setVisibility(View.VISIBLE);
        this.container.addView(maxNativeAdView);

    }
}
