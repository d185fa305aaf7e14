/*
 * Forwards a tap on the native ad view to its call-to-action view, or to the headline view when
 * the ad has no call-to-action text, so the tap reaches a registered asset.
 */
package nativeads2;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdClickForwarder implements View.OnClickListener {
    public final NativeAd nativeAd;
    public final NativeAdView adView;

    public NativeAdClickForwarder(NativeAd nativeAd, NativeAdView adView) {
        this.nativeAd = nativeAd;
        this.adView = adView;
    }

    @Override
    public void onClick(View view) {
        if (this.nativeAd.getCallToAction() != null) {
            this.adView.getCallToActionView().performClick();
        } else {
            this.adView.getHeadlineView().performClick();
        }

    }
}
