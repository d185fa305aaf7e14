package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.ads.trendingapp.TrendingAppActivity;

/** The home screen's menu dot: opens the promoted apps in gift mode. */
public class MenuClickListener implements View.OnClickListener {
    public Activity activity;

    public MenuClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, TrendingAppActivity.class);
        intent.putExtra("FROM_GIFT", true);
        activity.startActivity(intent);
    }
}
