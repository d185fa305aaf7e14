package advice;

import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.call_advice.AdviceBannerOneActivity;
import com.developer.livevideocall.call_advice.AdviceBannerTwoActivity;

import app.ads3.AdManager;

/**
 * A related banner on AdviceBannerOneActivity (the first slot; the subclasses serve the others):
 * opens it on AdviceBannerTwoActivity, behind the fullscreen ad.
 */
public class AdviceItemOneClickListener implements View.OnClickListener {

    public final AdviceBannerOneActivity activity;
    public final BannerItem item;

    public AdviceItemOneClickListener(AdviceBannerOneActivity activity, BannerItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AdviceBannerTwoActivity.class);
        intent.putExtra("CALL_ADVICE_BANNER_TITLE", item.title);
        intent.putExtra("CALL_ADVICE_BANNER_NUMBER", item.index);
        AdManager.showFullscreenAdRandom(activity, intent);
    }
}
