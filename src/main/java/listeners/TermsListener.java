package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.activity.TermsOfUseActivity;

/** Opens the terms of use as a plain reader (without isFromSplash). */
public class TermsListener implements View.OnClickListener {
    public Activity activity;

    public TermsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, TermsOfUseActivity.class));
    }
}
