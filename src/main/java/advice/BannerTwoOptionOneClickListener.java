package advice;

import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.call_advice.AdviceBannerTwoActivity;
import com.developer.livevideocall.skip_extra_screen.FindUserActivity;

import app.ads3.AdManager;

/**
 * A related banner on AdviceBannerTwoActivity, the last advice screen: like the stranger screens'
 * last step, it goes on to finding a match, behind the fullscreen ad.
 */
public class BannerTwoOptionOneClickListener implements View.OnClickListener {

    public final AdviceBannerTwoActivity activity;

    public BannerTwoOptionOneClickListener(AdviceBannerTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.showFullscreenAdRandom(activity, new Intent(activity, FindUserActivity.class));
    }
}
