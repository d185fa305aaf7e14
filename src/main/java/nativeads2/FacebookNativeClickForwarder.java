/*
 * Forwards a tap on the ad container to the call-to-action button with a click, or to the headline
 * with a long click when the ad has no call-to-action.
 */
package nativeads2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

public class FacebookNativeClickForwarder implements View.OnClickListener {
    public final NativeAd nativeAd;
    public final Button button;
    public final TextView headline;

    public FacebookNativeClickForwarder(NativeAd nativeAd, Button button, TextView headline) {
        this.nativeAd = nativeAd;
        this.button = button;
        this.headline = headline;
    }

    @Override
    public void onClick(View view) {
        // The check is made at tap time, so it uses the ad's current call-to-action state.
        if (this.nativeAd.hasCallToAction()) {
            this.button.performClick();
        } else {
            this.headline.performLongClick();
        }

    }
}
