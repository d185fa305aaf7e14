/*
 * A tap sends plain text holding the store-page address for this package, built from
 * getPackageName(), through a chooser titled with the app name.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.developer.livevideocall.R;

/** Shares a link to this app's store page. */
public class ShareListener implements View.OnClickListener {
    public Activity activity;

    public ShareListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser shows the app picker on every tap instead of a remembered default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }
}
