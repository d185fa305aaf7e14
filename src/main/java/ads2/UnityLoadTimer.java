package ads2;

import android.app.Activity;
import android.os.CountDownTimer;

import app.ads3.AdManager;
import app.ads3.ExitHelper;
import timing.TimerHelper;

/**
 * 30 s timeout for the Unity fallback, ticking once a second.
 */
public final class UnityLoadTimer extends CountDownTimer {
    public final Activity activity;

    public UnityLoadTimer(Activity activity) {
        super(30000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        // Exits only while the Unity fallback is active. isHandled is set first so a later Unity
        // completion does not exit a second time.
        if (ExitHelper.unityFallbackActive) {
            ExitHelper.isHandled = true;
            ExitHelper.exit(this.activity);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TimerHelper.logTick("loadUnityAd onTick: ", millisUntilFinished / 1000, "AdFailBackButtonAd");
    }
}
