/*
 * Turns a tap on the banner container into a tap on the ad's own views: a click on the
 * call-to-action button when the ad has one, else a long click on the title.
 */
package ads.banner;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeBannerAd;

final public class BannerAdClickListener implements View.OnClickListener {

    public final NativeBannerAd ad;
    public final Button button;
    public final TextView titleView;

    public BannerAdClickListener(NativeBannerAd ad, Button button, TextView titleView) {
        this.ad = ad;
        this.button = button;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (ad.hasCallToAction()) {
            button.performClick();
        } else {
            titleView.performLongClick();
        }
    }
}
