package listeners;

import android.app.Activity;
import android.view.View;

/**
 * "Decline" on the terms screen: leaves the app.
 */
public final class DeclineListener implements View.OnClickListener {
    public final Activity activity;

    public DeclineListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
