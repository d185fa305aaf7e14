/*
 * Counts down 30 seconds in one-second ticks, logging the whole seconds left under the loadGoogle
 * label. On finish it dismisses the dialog, cancels the countdown and exits through ExitHelper
 * unless exitHandled is already true.
 */
package app.ads.loader;

import android.app.Activity;
import android.os.CountDownTimer;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

public final class GoogleLoadTimer extends CountDownTimer {
    public final Activity activity;


    public GoogleLoadTimer(Activity activity) {
        super(30000L, 1000L);
        this.activity = activity;
    }
    @Override public void onTick(long millisUntilFinished) {
        AdManager.logAd("LoadBackButtonDialogAd", "loadGoogle onTick: " + millisUntilFinished / 1000L);
    }
    /**
     * Dismisses the loading dialog and exits once, guarded by ExitHelper.exitHandled.
     */
    @Override public void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        if (!ExitHelper.exitHandled) {
            // Here exitAfterAd runs before exitHandled is set, so the flag still reads false
            // during that call, unlike in the Facebook timer.
            ExitHelper.exitAfterAd(activity);
            ExitHelper.exitHandled = true;
        }
    }
}
