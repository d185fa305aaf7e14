package nativeads2;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Forwards a click on the whole ad view to the call-to-action view when getCallToAction() is non-null, otherwise
 * to the headline view.
 */
public final class AdViewClickListener implements View.OnClickListener {
    public final NativeAd nativeAd;
    public final NativeAdView adView;

    public AdViewClickListener(NativeAd ad, NativeAdView nativeAdView) {
        this.nativeAd = ad;
        this.adView = nativeAdView;
    }

    @Override
    public void onClick(View view) {
        if (nativeAd.getCallToAction() != null) {
            this.adView.getCallToActionView().performClick();
        } else {
            this.adView.getHeadlineView().performClick();
        }
    }
}
