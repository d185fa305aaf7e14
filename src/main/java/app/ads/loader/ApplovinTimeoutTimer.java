/*
 * Puts a 30-second limit on an AppLovin back-press load and logs the seconds left each second.
 * When time runs out it clears the dialog and the timer, then exits once unless an exit was
 * already handled.
 */
package app.ads.loader;

import android.app.Activity;
import android.os.CountDownTimer;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

public final class ApplovinTimeoutTimer extends CountDownTimer {
    public final Activity activity;

    public ApplovinTimeoutTimer(Activity activity) {
        super(30000l, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        AdManager.logAd("AdFailBackButtonAd", "loadApplovin onTick: " + l / 1000);
    }

    @Override
    public void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        if (ExitHelper.exitHandled == false) {
            ExitHelper.exitAfterAd(activity);
            // Marking the exit handled keeps a late onAdLoaded from showing the ad after the exit.
            ExitHelper.exitHandled = true;
        }
    }
}
