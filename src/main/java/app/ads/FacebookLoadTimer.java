/*
 * Gives a Facebook load 30 seconds with one-second logging ticks; when it expires it dismisses the
 * loading dialog, sets AdManager.isLoadingAd and starts FullscreenAdManager.currentIntent.
 */
package app.ads;

import android.app.Activity;
import android.os.CountDownTimer;

import app.ads3.AdManager;


public final class FacebookLoadTimer extends CountDownTimer {
    public final Activity activity;

    public FacebookLoadTimer(Activity activity) {
        super(30000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisLeft) {
        AdManager.logAd("LoadDialogAd", "loadFacebook onTick: " + millisLeft / 1000);
    }

    @Override
    public void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        // Unlike ApplovinLoadTimer, no check of isLoadingAd comes first, so every expiry
        // navigates.
        AdManager.isLoadingAd = true;
        AdManager.startNextActivity(this.activity, FullscreenAdManager.currentIntent);
    }
}
