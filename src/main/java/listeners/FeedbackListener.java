/*
 * A tap builds a mail intent to the feedback_email string, sets the app name as subject, and
 * starts it through a chooser titled with the app name.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.developer.livevideocall.R;

/** Opens a mail to the feedback address. */
public class FeedbackListener implements View.OnClickListener {
    public Activity activity;

    public FeedbackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ACTION_SENDTO with a mailto URI limits the offered handlers to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }
}
