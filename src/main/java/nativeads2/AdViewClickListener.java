package nativeads2;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

import x5.yw;

/**
 * Forwards a click on the whole ad view to the call-to-action view when b() is non-null, otherwise
 * to the headline view.
 */
public final class AdViewClickListener implements View.OnClickListener {
    public final e5.b_2 nativeAd;
    public final NativeAdView adView;

    public AdViewClickListener(yw ad, NativeAdView nativeAdView) {
        this.nativeAd = ad;
        this.adView = nativeAdView;
    }

    @Override
    public void onClick(View view) {
        if (nativeAd.b() != null) {
            this.adView.getCallToActionView().performClick();
        } else {
            this.adView.getHeadlineView().performClick();
        }
    }
}
