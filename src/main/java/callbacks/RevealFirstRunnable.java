/*
 * Reveals one candidate image; the public constructor aims at candidateOne, and the package
 * constructor lets subclasses aim at another image.
 */
package callbacks;

import com.developer.livevideocall.skip_extra_screen.FindUserActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Reveals the first candidate (the subclasses reveal the others).
 */
public class RevealFirstRunnable implements Runnable {

    public final FindUserActivity activity;
    public final CircleImageView target;

    public RevealFirstRunnable(FindUserActivity activity) {
        this(activity, activity.candidateOne);
    }

    RevealFirstRunnable(FindUserActivity activity, CircleImageView target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {
        // Hands the animation to FindUserActivity for the image fixed at construction.
        FindUserActivity.revealWithAnimation(activity, target);
    }
}
