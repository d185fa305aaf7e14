package callbacks;

import android.app.Activity;
import android.view.View;

/**
 * A back arrow (AcceptUserActivity's, SettingsActivity's, and the other screens' through the
 * subclasses): same as the system back key.
 */
public class BackClickListener implements View.OnClickListener {

    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
