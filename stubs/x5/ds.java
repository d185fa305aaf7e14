// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): the loader that
// InterstitialAd.load runs for one ad unit; f loads through the interstitial stand-in.
package x5;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class ds {
    public final Context context;
    public final String adUnitId;

    public ds(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void f(AdRequest request, InterstitialAdLoadCallback callback) {
        InterstitialAd.load(context, adUnitId, request, callback);
    }
}
