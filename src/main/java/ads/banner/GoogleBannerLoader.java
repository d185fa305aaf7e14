/*
 * Runs on the UI thread after BannerAdLoader posts it. It builds the fallback inline adaptive
 * Google banner sized to the container width. It checks the network again first and hides the
 * container when there is none. Both a successful and a failed load hide the shimmer and end the
 * chain, since no further fallback is tried.
 */
package ads.banner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads3.AdManager;

final public class GoogleBannerLoader implements Runnable {

    public final Activity activity;
    public final LinearLayout layout;
    public final int adSize;
    public final String adUnitId;
    public final ShimmerFrameLayout shimmerLayout;

    public GoogleBannerLoader(int adSize, Activity activity, LinearLayout layout, ShimmerFrameLayout shimmerLayout, String adUnitId) {
        this.activity = activity;
        this.layout = layout;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public final void run() {
        // The network may have dropped between posting and running. Without it the container is
        // hidden and no AdView is created.
        if (AdManager.isNetworkAvailable(activity)) {
            final BaseAdView adView = new AdView(activity);
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density;
            float widthPixels = layout.getWidth();
            // A width of 0 means the container has not been measured yet, so the screen width
            // stands in.
            if (widthPixels == 0) {
                widthPixels = outMetrics.widthPixels;
            }
            density = outMetrics.density;
            // Converts pixels to dp: 720 px at density 2.0 gives 360.
            int adWidth = (int) (widthPixels / density);
            // adSize caps the banner height in dp for the inline adaptive size.
            adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(adWidth, adSize));
            adView.setAdUnitId(adUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public final void onAdClicked() {
                    Log.d("BannerAdFailMethod", "onAdClicked: Google Banner");
                }

                @Override
                public final void onAdLoaded() {
                    AdManager.hideShimmer(shimmerLayout);
                    AdManager.logAd("BannerAdFailMethod", "onAdLoaded: Google Banner");
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError errorCode) {
                    // A failure only hides the shimmer and logs. The failed view stays in the
                    // container.
                    AdManager.hideShimmer(shimmerLayout);
                    AdManager.logAd("BannerAdFailMethod", "onAdFailedToLoad: Google Banner");
                }

                @Override
                public final void onAdOpened() {
                    Log.d("BannerAdFailMethod", "onAdOpened: Google Banner");
                }

                @Override
                public final void onAdClosed() {
                    Log.d("BannerAdFailMethod", "onAdClosed: Google Banner");
                }
            });
            // The view is added after the request is sent, so it joins the container while still
            // loading.
            layout.addView(adView);
        } else {
            layout.setVisibility(View.GONE);
        }
    }
}
