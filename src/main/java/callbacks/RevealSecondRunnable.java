package callbacks;

import com.developer.livevideocall.skip_extra_screen.FindUserActivity;

/**
 * Reveals the second candidate. It runs last (2.5 s), so it also starts the automatic pick,
 * unless the user has tapped a match or left the screen (timeoutHandler is then null).
 */
public class RevealSecondRunnable extends RevealFirstRunnable {

    public static final int AUTO_SELECT_DELAY = 3000;

    public RevealSecondRunnable(FindUserActivity activity) {
        super(activity, activity.candidateTwo);
    }

    @Override
    public void run() {
        super.run();
        if (activity.timeoutHandler != null && !activity.matched) {
            activity.timeoutHandler.postDelayed(activity.autoSelectTask, AUTO_SELECT_DELAY);
        }
    }
}
