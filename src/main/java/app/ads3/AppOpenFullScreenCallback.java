/*
 * Navigates after the launch's app-open ad finishes. Both dismissal and show failure call
 * AdManager.startActivityDelayed with the activity and intent captured at construction; only the
 * failure path logs first. Neither path tries another ad.
 */
package app.ads3;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The launch's app-open ad: once it is closed, or cannot be shown, the next screen opens.
 */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final Intent intent;

    public AppOpenFullScreenCallback(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.startActivityDelayed(activity, intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.logAd("OnlyAdsCallMethod", "AppOpenAd: show failed");
        AdManager.startActivityDelayed(activity, intent);
    }
}
