/*
 * A 30-second timeout with 1-second ticks for the Unity path. It moves on only while isShowingAd
 * is still true, meaning the load listener has not taken over.
 */
package ads2;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import app.ads3.AdManager;

/** Moves on to the next screen if the Unity ad has not been shown within 30 seconds. */
public final class UnityTimeoutTimer extends CountDownTimer {

    public final Activity activity;
    public final Intent intent;

    public UnityTimeoutTimer(Activity activity, Intent intent) {
        super(30000L, 1000L);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onTick(long l) {
        AdManager.logAd("LoadDialogAd", "loadUnityAd onTick: " + l / 1000);
    }

    @Override
    public void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        if (AdManager.isShowingAd) {
            // Marks navigation as done, so a late load does not show the ad.
            AdManager.isLoadingAd = true;
            AdManager.startNextActivity(activity, intent);
        }
    }
}
