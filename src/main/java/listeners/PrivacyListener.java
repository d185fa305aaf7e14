/*
 * A tap starts PrivacyPolicyActivity with a plain intent; the calling activity stays open beneath
 * it, so back returns there.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.activity.PrivacyPolicyActivity;

/** Opens the privacy policy. */
public class PrivacyListener implements View.OnClickListener {
    public Activity activity;

    public PrivacyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
