/*
 * Unity counterpart of the 30-second load timers, with one-second logging ticks; it holds no
 * activity and uses FullscreenAdManager.currentActivity and currentIntent.
 */
package app.ads;

import android.os.CountDownTimer;

import app.ads3.AdManager;


public final class UnityLoadTimer extends CountDownTimer {
    public UnityLoadTimer() {
        super(30000, 1000);
    }

    @Override
    public void onTick(long millisLeft) {
        AdManager.logAd("LoadDialogAd", "loadUnityAd onTick: " + millisLeft / 1000);
    }

    @Override
    public void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        // UnityShowRunnable clears isShowingAd when it handles the loaded placement, so after that
        // the timer does not navigate.
        if (AdManager.isShowingAd) {
            AdManager.isLoadingAd = true;
            AdManager.startNextActivity(FullscreenAdManager.currentActivity, FullscreenAdManager.currentIntent);
        }
    }
}
