package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ads3.AdManager;

import com.developer.livevideocall.ads.trendingapp.GetStartedActivity;

/**
 * "Agree" on the terms screen: goes on to GetStartedActivity, through a fullscreen ad when its
 * turn has come.
 */
public final class AgreeListener implements View.OnClickListener {
    public final Activity activity;

    public AgreeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GetStartedActivity.class);
        intent.putExtra("FINISH_SCREEN", true);
        AdManager.showFullscreenAdRandom(activity, intent);
    }
}
