/*
 * Passes a click on whatever view it is attached to through to an asset view of the Google native
 * ad view. The call-to-action view gets the click when the ad has call-to-action text, and the
 * headline view gets it otherwise.
 */
package ads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class GoogleNativeAdClickListener implements View.OnClickListener {
    public final NativeAd nativeAdData;
    public final NativeAdView adView;

    public GoogleNativeAdClickListener(NativeAd nativeAdData, NativeAdView adView) {
        this.nativeAdData = nativeAdData;
        this.adView = adView;

    }

    @Override
    public void onClick(View view) {

        if (this.nativeAdData.getCallToAction() != null) {
            this.adView.getCallToActionView().performClick();
        } else {
            this.adView.getHeadlineView().performClick();
        }
    }
}
