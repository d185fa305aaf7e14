package ads2;

import android.app.Activity;
import android.os.CountDownTimer;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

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
        // Exits only while the Unity fallback is active. exitHandled is set first so a later Unity
        // completion does not exit a second time.
        if (ExitHelper.unityAdRequested) {
            ExitHelper.exitHandled = true;
            ExitHelper.exitAfterAd(this.activity);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        AdManager.logAd("AdFailBackButtonAd", "loadUnityAd onTick: " + millisUntilFinished / 1000);
    }
}
