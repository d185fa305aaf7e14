package nativeads2;

import com.facebook.shimmer.ShimmerFrameLayout;

import adsdk.AdEventListener;
import adsdk.AdLoadError;
import app.ads3.AdManager;

public class GoogleNativeAdFailListener extends AdEventListener {
    public final ShimmerFrameLayout shimmer;

    public GoogleNativeAdFailListener(ShimmerFrameLayout shimmer) {
        this.shimmer = shimmer;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError adLoadError) {
        // Hides the shimmer; the container is left as it was.
        AdManager.hideShimmer(this.shimmer);
        AdManager.logAd("NativeAdFailMethod", "onAdFailedToLoad: Google Native");
    }
}
