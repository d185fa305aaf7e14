package ads.banner;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeBannerAd;

/**
 * Taps on the container become a click on the call-to-action button when the ad has one. Otherwise
 * they become a click on the title.
 */
final public class FallbackBannerAdClickListener implements View.OnClickListener {

    public final NativeBannerAd ad;
    public final Button button;
    public final TextView titleView;

    public FallbackBannerAdClickListener(NativeBannerAd ad, Button button, TextView titleView) {
        this.ad = ad;
        this.button = button;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (ad.hasCallToAction()) {
            button.performClick();
        } else {
            titleView.performClick();
        }
    }
}
