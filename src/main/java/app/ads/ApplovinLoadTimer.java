/*
 * Gives an AppLovin load 30 seconds, ticking every second and logging the whole seconds left
 * (29999 ms logs 29). When time runs out it dismisses the loading dialog. Only if
 * AdManager.isLoadingAd is still false does it start FullscreenAdManager.currentIntent and set
 * that flag, so a late ad is stored instead of shown.
 */
package app.ads;

import android.app.Activity;
import android.os.CountDownTimer;

import app.ads3.AdManager;


public final class ApplovinLoadTimer extends CountDownTimer {
    public final Activity activity;

    public ApplovinLoadTimer(Activity activity) {
        super(30000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisLeft) {
        AdManager.logAd("LoadDialogAd", "loadApplovin onTick: " + millisLeft / 1000);
    }

    @Override
    public void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        if (!AdManager.isLoadingAd) {
            AdManager.startNextActivity(this.activity, FullscreenAdManager.currentIntent);
            AdManager.isLoadingAd = true;
        }
    }
}
