package ads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

import nativeads.NativeAdData;

/**
 * Forwards the click to the call-to-action view, or to the headline when there is no
 * call-to-action text. The matching view must already be set on adView.
 */
public final class GoogleNativeAdClickListener implements View.OnClickListener {
    public final NativeAdData nativeAdData;
    public final NativeAdView adView;

    public GoogleNativeAdClickListener(NativeAdData nativeAdData, NativeAdView adView) {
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
