/*
 * Passes a click on whatever view it is attached to through to the Facebook native ad's assets. If
 * the ad has a call to action, the given button is clicked. Otherwise the text view gets a long
 * click, not a plain one.
 */
package ads;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

public final class NativeAdClickListener implements View.OnClickListener {

    public final Button button;
    public final TextView textView;
    public final NativeAd nativeAd;

    public NativeAdClickListener(NativeAd nativeAd, Button button, TextView textView) {
        this.nativeAd = nativeAd;
        this.button = button;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        if (this.nativeAd.hasCallToAction()) {
            this.button.performClick();
        } else {
            this.textView.performLongClick();
        }
    }
}
