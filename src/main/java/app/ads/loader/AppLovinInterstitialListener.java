/*
 * Drives the back-press interstitial from AppLovin MAX. Once loaded, the loading dialog and
 * countdown are cleared and the ad is shown unless the exit was already handled. A load or display
 * failure cancels the countdown and hands off to BackPressAdLoader.showOnFailAd. Closing the ad
 * destroys it and exits through ExitHelper.
 */
package app.ads.loader;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

public final class AppLovinInterstitialListener implements MaxAdListener {
    public final MaxInterstitialAd ad;
    public final Activity activity;
    public final String adUnitId;

    public AppLovinInterstitialListener(MaxInterstitialAd ad, Activity activity, String adUnitId) {
        this.ad = ad;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override public void onAdLoaded(MaxAd maxAd) {
        Log.d("LoadBackButtonDialogAd", "onAdLoaded Apploin: ");
        AdManager.dismissLoadingDialog();
        AdManager.cancelCountDown();
        // exitHandled is a static flag also set by the load timers and the Unity failure path;
        // when it is already true, the loaded ad is not shown.
        if (!ExitHelper.exitHandled) {
            ad.showAd();
        }
    }
    @Override public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdManager.logAd("LoadBackButtonDialogAd",
                new StringBuilder("onAdLoadFailed Apploin: ").append(error.getMessage()).toString());
        AdManager.cancelCountDown();
        // this.adUnitId is the field, since the parameter of the same name shadows it, so the
        // fallback gets the id given to the constructor.
        BackPressAdLoader.showOnFailAd(activity, this.adUnitId);
    }
    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdManager.logAd("LoadBackButtonDialogAd",
                new StringBuilder("onAdDisplayFailed Apploin: ").append(error.getMessage()).toString());
        AdManager.cancelCountDown();
        BackPressAdLoader.showOnFailAd(activity, this.adUnitId);
    }
    @Override public void onAdDisplayed(MaxAd ad) {
        AdManager.logAd("LoadBackButtonDialogAd", "onAdDisplayed Apploin: ");
    }
    @Override public void onAdClicked(MaxAd ad) {
        AdManager.logAd("LoadBackButtonDialogAd", "onAdClicked Apploin: ");
    }
    @Override public void onAdHidden(MaxAd ad) {
        AdManager.logAd("LoadBackButtonDialogAd", "onAdHidden Apploin: ");
        // this.ad is the MaxInterstitialAd field, not the MaxAd parameter.
        this.ad.destroy();
        ExitHelper.exitAfterAd(activity);
    }
}
