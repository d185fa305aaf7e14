/*
 * Runs the same reveal aimed at candidateThree, without the automatic pick of
 * RevealSecondRunnable.
 */
package callbacks;

import com.developer.livevideocall.skip_extra_screen.FindUserActivity;

/**
 * Reveals the third candidate.
 */
public class RevealThirdRunnable extends RevealFirstRunnable {

    public RevealThirdRunnable(FindUserActivity activity) {
        super(activity, activity.candidateThree);
    }
}
