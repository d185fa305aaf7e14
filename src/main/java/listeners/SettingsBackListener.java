package listeners;

import android.app.Activity;
import android.view.View;

/** The settings screen's back arrow: the same as the back key. */
public class SettingsBackListener implements View.OnClickListener {
    public Activity activity;

    public SettingsBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
