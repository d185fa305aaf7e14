/*
 * Handles AppLovin MAX native ad callbacks for one container layout. A successful load swaps the
 * rendered ad view into the container and makes it visible. A failed load passes the same
 * container, activity and ad type to NativeAdPreloader.loadNativeAd, so the network configured as
 * this one's fallback is tried.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.ads3.AdManager;

public final class ApplovinNativeAdListener extends MaxNativeAdListener {
    public final LinearLayout layout;
    public final Activity activity;
    public final String adType;

    public ApplovinNativeAdListener(LinearLayout linearLayout, Activity activity, String adType) {
        this.layout = linearLayout;
        this.activity = activity;
        this.adType = adType;
    }

    @Override
    public void onNativeAdLoadFailed(String s, MaxError maxError) {
        AdManager.logAd("NativePreloadAdMethod", "onNativeAdLoadFailed: Applovin Native");
        // adType is passed on unchanged because AdManager.lookupNativeFailId uses it to choose
        // which network follows this one.
        NativeAdPreloader.loadNativeAd(layout, activity, adType);
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        AdManager.logAd("NativePreloadAdMethod", "onNativeAdLoaded: Applovin Native");

        // Clearing first means a placeholder or an earlier ad is replaced rather than stacked
        // beside the new view.
        layout.removeAllViews();
        layout.setVisibility(View.VISIBLE);
        layout.addView(maxNativeAdView);

    }

    @Override
    public void onNativeAdClicked(MaxAd maxAd) {}

}
