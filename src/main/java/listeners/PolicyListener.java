/*
 * A tap starts PrivacyPolicyActivity with no extras; the calling screen is not finished, so back
 * returns to it.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.activity.PrivacyPolicyActivity;

public final class PolicyListener implements View.OnClickListener {
    public final Activity activity;

    public PolicyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
