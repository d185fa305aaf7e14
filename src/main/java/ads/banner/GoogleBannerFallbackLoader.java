/*
 * Runs on the UI thread after BannerAdFallbackLoader posts it. It builds an inline adaptive Google
 * banner sized to the container width and requests it. A successful load hides the shimmer. A
 * failed load destroys the view and passes the sequence key to BannerAdLoader.showBannerSequence
 * for the mapped fallback.
 */
package ads.banner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads3.AdManager;

final public class GoogleBannerFallbackLoader implements Runnable {

    public final ShimmerFrameLayout shimmerLayout;
    public final Activity activity;
    public final LinearLayout layout;
    public final int adSize;
    public final String adUnitId;
    public final String sequenceKey;

    public GoogleBannerFallbackLoader(int adSize, Activity activity, LinearLayout layout, ShimmerFrameLayout shimmerLayout, String adUnitId, String sequenceKey) {
        this.shimmerLayout = shimmerLayout;
        this.activity = activity;
        this.layout = layout;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.sequenceKey = sequenceKey;
    }

    @Override
    public final void run() {
        // Started here because the first stage's Google path does not show the shimmer before
        // posting.
        AdManager.showShimmerEffect(shimmerLayout);
        final AdView adView = new AdView(activity);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density;
        float widthPixels = layout.getWidth();
        // getWidth is 0 while the container has not been laid out, so the screen width is used
        // instead.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }
        density = outMetrics.density;
        // Converts pixels to dp: a 1080 px width at density 2.75 gives 392.7, which the cast
        // truncates to 392.
        int adWidth = (int) (widthPixels / density);
        // adSize is the maximum banner height in dp. The SDK picks the actual height up to that
        // limit.
        adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(adWidth, adSize));
        adView.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public final void onAdClicked() {
                Log.d("BannerAdMethod", "onAdClicked: Google Banner");
            }

            @Override
            public final void onAdLoaded() {
                AdManager.hideShimmer(shimmerLayout);
                AdManager.logAd("BannerAdMethod", "onAdLoaded: Google Banner");
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError errorCode) {
                // The listener is cleared and the view destroyed before the fallback starts, so
                // this view sends no more callbacks. The shimmer stays on for the fallback load.
                adView.setAdListener(null);
                adView.destroy();
                AdManager.logAd("BannerAdMethod", "onAdFailedToLoad: Google Banner");
                // Try the fallback ad for this sequence entry
                BannerAdLoader.showBannerSequence(adSize, activity, layout, shimmerLayout, sequenceKey);
            }

            @Override
            public final void onAdOpened() {
                Log.d("BannerAdMethod", "onAdOpened: Google Banner");
            }

            @Override
            public final void onAdClosed() {
                Log.d("BannerAdMethod", "onAdClosed: Google Banner");
            }
        });
        layout.addView(adView);
    }
}
