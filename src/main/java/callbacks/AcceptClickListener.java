package callbacks;

import android.view.View;

import com.developer.livevideocall.activity.BaseActivity;
import com.developer.livevideocall.skip_extra_screen.AcceptUserActivity;

import util.PermissionUtils;

/**
 * The Start button of AcceptUserActivity: starts the call once camera and microphone are granted,
 * else asks for them first.
 */
public class AcceptClickListener implements View.OnClickListener {

    public final AcceptUserActivity activity;

    public AcceptClickListener(AcceptUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PermissionUtils.callPermissions = activity.callPermissions;
        PermissionUtils.cameraAudioPermissions = activity.cameraAudioPermissions;
        if (PermissionUtils.missingCallPermissions(activity.getApplicationContext()).length == 0) {
            BaseActivity.startCall(activity);
        } else {
            activity.requestPermissions();
        }
    }
}
