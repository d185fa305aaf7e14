package callbacks;

import android.view.View;

import com.developer.livevideocall.skip_extra_screen.AcceptUserActivity;

/**
 * The Start button of AcceptUserActivity. Starting the call belongs to the call screens, which
 * join this tap to them.
 */
public class AcceptClickListener implements View.OnClickListener {

    public final AcceptUserActivity activity;

    public AcceptClickListener(AcceptUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
