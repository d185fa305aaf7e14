/*
 * A tap starts TermsAndConditionsActivity with no extras; the calling screen is not finished, so
 * back returns to it.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.activity.TermsAndConditionsActivity;

public final class RefundPolicyListener implements View.OnClickListener {
    public final Activity activity;

    public RefundPolicyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, TermsAndConditionsActivity.class));
    }
}
