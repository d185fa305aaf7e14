/*
 * Aborts a call attempt if, when run, the activity has not marked a user as found: it shows a
 * toast, sends a leave request, then ends the call.
 */
package app.call;

import android.widget.Toast;

import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;

public final class NoUserTimeout implements Runnable {
    public final WebrtcCallActivity activity;
    public NoUserTimeout(WebrtcCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isUserFound) {
            Toast.makeText(activity, "No User Found", Toast.LENGTH_SHORT).show();
            WebrtcCallActivity.sendLeaveRequest();
            activity.endCall();
        }
    }
}
