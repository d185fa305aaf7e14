package nativeads2;

import com.google.android.gms.ads.AdListener;

import app.ads3.AdManager;

/**
 * Only logs; rendering is done by the listener passed to the loader's forNativeAd call.
 */
public final class GoogleAdListener extends AdListener {
    /**
     * Called when a Google native ad has loaded
     */
    @Override
    public final void onAdLoaded() {
        AdManager.logAd("NativeAdMethod", "onAdLoaded: Google Native");
    }

}
