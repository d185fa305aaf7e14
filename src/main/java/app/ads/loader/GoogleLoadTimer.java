package app.ads.loader;

import android.app.Activity;
import android.os.CountDownTimer;

import app.ads3.AdManager;
import app.ads3.ExitHelper;
import app.util.UrlBuilder;

/**
 * Thirty-second load timeout with one-second ticks, used while a Google ad loads.
 */
public final class GoogleLoadTimer extends CountDownTimer {
    public final Activity activity;


    public GoogleLoadTimer(Activity activity) {
        super(30000L, 1000L);
        this.activity = activity;
    }
    @Override public void onTick(long millisUntilFinished) {
        UrlBuilder.logWithValue("loadGoogle onTick: ", millisUntilFinished / 1000L, "LoadBackButtonDialogAd");
    }
    /**
     * Dismisses the loading dialog and exits once, guarded by ExitHelper.finished.
     */
    @Override public void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        if (!ExitHelper.finished) {
            ExitHelper.exit(activity);
            ExitHelper.finished = true;
        }
    }
}
