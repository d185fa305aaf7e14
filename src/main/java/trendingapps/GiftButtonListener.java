package trendingapps;

import android.app.Activity;
import android.view.View;

/** The gift list's header button: closes the list, back to the home screen. */
public class GiftButtonListener implements View.OnClickListener {
    public Activity activity;

    public GiftButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
