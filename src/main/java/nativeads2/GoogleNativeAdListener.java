/*
 * Logs each successful Google native ad load, with no change to the interface.
 */
package nativeads2;

import com.google.android.gms.ads.AdListener;

import app.ads3.AdManager;

public class GoogleNativeAdListener extends AdListener {
    @Override
    public void onAdLoaded() {
        AdManager.logAd("NativeAdFailMethod", "onAdLoaded: Google Native");
    }

}
