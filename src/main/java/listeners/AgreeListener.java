package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ads3.AdManager;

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
        // Named, not linked: GetStartedActivity builds on the home and login screens
        Intent intent = new Intent().setClassName(activity, "com.developer.livevideocall.ads.trendingapp.GetStartedActivity");
        intent.putExtra("FINISH_SCREEN", true);
        AdManager.showFullscreenAdRandom(activity, intent);
    }
}
