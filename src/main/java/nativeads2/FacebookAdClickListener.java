/*
 * Click handler that FacebookNativeAdListener sets on the ad container. It forwards a tap anywhere
 * in the container to the call-to-action button when the ad has one, or otherwise to a long click
 * on the title view.
 */
package nativeads2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

public final class FacebookAdClickListener implements View.OnClickListener {
    public final NativeAd nativeAd;
    public final Button button;
    public final TextView titleView;

    public FacebookAdClickListener(NativeAd nativeAd, Button button, TextView titleView) {
        this.nativeAd = nativeAd;
        this.button = button;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        if (this.nativeAd.hasCallToAction()) {
            this.button.performClick();
        } else {
            this.titleView.performLongClick();
        }
    }
}
