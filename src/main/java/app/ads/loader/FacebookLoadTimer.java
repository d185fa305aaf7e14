/*
 * Counts down 30 seconds in one-second ticks, logging the whole seconds left under the
 * loadFacebook label. On finish it dismisses the loading dialog and exits the activity at most
 * once.
 */
package app.ads.loader;

import android.app.Activity;
import android.os.CountDownTimer;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

public final class FacebookLoadTimer extends CountDownTimer {
    public final Activity activity;


    public FacebookLoadTimer(Activity activity) {
        super(30000L, 1000L);
        this.activity = activity;
    }
    @Override public void onTick(long millisUntilFinished) {
        // Integer division floors, so 29999 ms left logs 29.
        long seconds = millisUntilFinished / 1000L;
        AdManager.logAd("LoadBackButtonDialogAd", "loadFacebook onTick: " + seconds);
    }
    /**
     * Setting exitHandled before exiting makes a late load callback skip showing the ad.
     */
    @Override public void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        if (!ExitHelper.exitHandled) {
            ExitHelper.exitHandled = true;
            ExitHelper.exitAfterAd(activity);
        }
    }
}
