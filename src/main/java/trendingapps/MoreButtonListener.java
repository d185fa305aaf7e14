package trendingapps;

import android.app.Activity;
import android.view.View;

import com.developer.livevideocall.activity.BaseActivity;

/**
 * The header button of the list shown on leaving the home screen: goes on to the exit dialog.
 */
public class MoreButtonListener implements View.OnClickListener {
    public Activity activity;

    public MoreButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity) activity).showExitDialog();
    }
}
