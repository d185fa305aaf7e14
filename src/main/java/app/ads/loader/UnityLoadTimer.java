package app.ads.loader;

import android.app.Activity;
import android.os.CountDownTimer;

import app.ads3.AdManager;
import app.ads3.ExitHelper;
import app.util.UrlBuilder;

/**
 * Thirty-second load timeout for the Unity ad, logging the remaining seconds each tick.
 */
public final class UnityLoadTimer extends CountDownTimer {
    public final Activity activity;


    public UnityLoadTimer(Activity activity) {
        super(30000L, 1000L);
        this.activity = activity;
    }
    @Override public void onTick(long millisUntilFinished) {
        UrlBuilder.logWithValue("loadUnityAd onTick: ", millisUntilFinished / 1000L, "LoadBackButtonDialogAd");
    }
    /**
     * Unlike the other timers, exit here depends on ExitHelper.unityLoading rather than the
     * finished flag.
     */
    @Override public void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        if (ExitHelper.unityLoading) {
            ExitHelper.finished = true;
            ExitHelper.exit(activity);
        }
    }
}
