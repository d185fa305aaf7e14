/*
 * Handles the back-press interstitial from the Facebook ads SDK. A load cancels the countdown,
 * dismisses the dialog and shows the ad unless the exit was already handled. An error cancels the
 * countdown and calls BackPressAdLoader.showOnFailAd with the stored ad unit id, and dismissal
 * exits through ExitHelper. Click, impression and display events are only logged.
 */
package app.ads.loader;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final Activity activity;
    public final String adUnitId;
    public final InterstitialAd ad;

    public FacebookInterstitialListener(Activity activity, String adUnitId, InterstitialAd ad) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.ad = ad;
    }

    @Override public void onAdClicked(Ad ad) {
        Log.d("LoadBackButtonDialogAd", "onAdClicked: Facebook InterstitialAd");
    }
    @Override public void onError(Ad ad, AdError adError) {
        // Unlike onAdLoaded, the error path does not check exitHandled before falling back.
        AdManager.logAd("LoadBackButtonDialogAd", "onError: Facebook InterstitialAd");
        AdManager.cancelCountDown();
        BackPressAdLoader.showOnFailAd(activity, adUnitId);
    }
    @Override public void onAdLoaded(Ad ad) {
        AdManager.logAd("LoadBackButtonDialogAd", "onAdLoaded: Facebook InterstitialAd");
        AdManager.cancelCountDown();
        AdManager.dismissLoadingDialog();
        // If the timeout already set exitHandled and exited, a late ad is not shown.
        if (!ExitHelper.exitHandled) {
            this.ad.show();
        }
    }
    @Override public void onLoggingImpression(Ad ad) {
        Log.d("LoadBackButtonDialogAd", "onLoggingImpression: Facebook InterstitialAd");
    }
    @Override public void onInterstitialDismissed(Ad ad) {
        Log.d("LoadBackButtonDialogAd", "onInterstitialDismissed: Facebook InterstitialAd");
        // The exit happens once the shown ad is dismissed, with no exitHandled check here.
        ExitHelper.exitAfterAd(activity);
    }
    @Override public void onInterstitialDisplayed(Ad ad) {
        Log.d("LoadBackButtonDialogAd", "onInterstitialDisplayed: Facebook InterstitialAd");
    }
}
