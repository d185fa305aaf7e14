/*
 * A tap passes the app's own package name to AdManager.openPlayStoreListing, the helper the
 * trending grid calls with each app_link.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import app.ads3.AdManager;

/** Opens this app's store page to rate it. */
public class RateListener implements View.OnClickListener {
    public Activity activity;

    public RateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.openPlayStoreListing(activity, activity.getPackageName());
    }
}
