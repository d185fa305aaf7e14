package callbacks;

import com.developer.livevideocall.skip_extra_screen.FindUserActivity;

/**
 * The back arrow of FindUserActivity, whose back also cancels the automatic pick.
 */
public class FindBackClickListener extends BackClickListener {

    public FindBackClickListener(FindUserActivity activity) {
        super(activity);
    }
}
