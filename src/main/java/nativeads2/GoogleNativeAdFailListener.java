/*
 * Hides the shimmer placeholder and logs when a Google native ad fails to load, so the loading
 * animation stops.
 */
package nativeads2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads3.AdManager;

public class GoogleNativeAdFailListener extends AdListener {
    public final ShimmerFrameLayout shimmer;

    public GoogleNativeAdFailListener(ShimmerFrameLayout shimmer) {
        this.shimmer = shimmer;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adLoadError) {
        AdManager.hideShimmer(this.shimmer);
        AdManager.logAd("NativeAdFailMethod", "onAdFailedToLoad: Google Native");
    }
}
