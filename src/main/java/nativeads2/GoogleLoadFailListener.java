/*
 * Load-failure listener for the big Google native ad. When the request fails it passes the
 * activity, container, shimmer, the fixed "BIG" size and the stored ad-type key to
 * NativeAdLoader.loadNativeAd, which picks the next network.
 */
package nativeads2;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class GoogleLoadFailListener extends AdListener {
    public final String adSize;
    public final String adUnitId;
    public final Activity activity;
    public final LinearLayout container;
    public final ShimmerFrameLayout shimmerLayout;

    public GoogleLoadFailListener(Activity activity, LinearLayout container, ShimmerFrameLayout shimmerLayout, String str) {
        this.container = container;
        this.activity = activity;
        this.adSize = "BIG";
        // Forwarded as loadNativeAd's adType, which AdManager.lookupNativeFailId maps to a
        // fallback.
        this.adUnitId = str;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        NativeAdLoader.loadNativeAd(this.activity, this.container, this.shimmerLayout, this.adSize, this.adUnitId);
    }
}
