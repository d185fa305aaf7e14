/*
 * A tap removes the profile keys from the my_pref_av preferences, then starts
 * PersonalInformationActivity as the root of a fresh task.
 */
package listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.developer.livevideocall.login_screen.PersonalInformationActivity;

/** Forgets the profile entered on the login screens and starts them again, with no screen behind. */
public class LogoutListener implements View.OnClickListener {
    /**
     * Only these keys are removed; any other entries in the same preferences file stay.
     */
    public static final String[] PROFILE_KEYS = {"USER_NAME", "USER_AGE", "SELECT_GENDER", "USER_PROFILE",
            "USER_PROFILE_IMAGE", "SELECT_COUNTRY", "SELECT_LANGUAGE", "SELECT_STATUS"};
    public Activity activity;

    public LogoutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).edit();
        for (String key : PROFILE_KEYS) {
            editor.remove(key);
        }
        // apply() updates the in-memory preferences at once and writes to disk later, so the next
        // screen already finds these keys absent.
        editor.apply();
        Intent intent = new Intent(activity, PersonalInformationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
