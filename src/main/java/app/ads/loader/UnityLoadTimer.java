/*
 * Counts down 30 seconds in one-second ticks, logging the whole seconds left under the loadUnityAd
 * label. On finish it always dismisses the dialog and cancels the countdown, and it exits only if
 * unityAdRequested is set.
 */
package app.ads.loader;

import android.app.Activity;
import android.os.CountDownTimer;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

public final class UnityLoadTimer extends CountDownTimer {
    public final Activity activity;


    public UnityLoadTimer(Activity activity) {
        super(30000L, 1000L);
        this.activity = activity;
    }
    @Override public void onTick(long millisUntilFinished) {
        AdManager.logAd("LoadBackButtonDialogAd", "loadUnityAd onTick: " + millisUntilFinished / 1000L);
    }
    /**
     * Unlike the other timers, exit here depends on ExitHelper.unityAdRequested rather than the
     * exitHandled flag.
     */
    @Override public void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        if (ExitHelper.unityAdRequested) {
            // exitHandled is set before exiting, so a late load failure that checks it skips its
            // own fallback.
            ExitHelper.exitHandled = true;
            ExitHelper.exitAfterAd(activity);
        }
    }
}
