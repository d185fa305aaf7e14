/*
 * Puts a 30-second limit on the Unity back-press load and logs the seconds left each second. On
 * expiry it clears the dialog and timer and exits if a Unity ad was requested.
 */
package app.ads.loader;

import android.app.Activity;
import android.os.CountDownTimer;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

public final class UnityTimeoutTimer extends CountDownTimer {
    public final Activity activity;

    public UnityTimeoutTimer(Activity activity) {
        super(30000l, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        AdManager.logAd("AdFailBackButtonAd", "loadUnityAd onTick: " + l / 1000);
    }

    @Override
    public void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        // Unlike the other timers, this one checks unityAdRequested rather than exitHandled, and
        // marks the exit handled before exiting.
        if (ExitHelper.unityAdRequested) {
            ExitHelper.exitHandled = true;
            ExitHelper.exitAfterAd(activity);
        }
    }
}
