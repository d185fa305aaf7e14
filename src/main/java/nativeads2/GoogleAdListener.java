package nativeads2;

import app.ads3.AdManager;

/**
 * Only logs; rendering is done by the listener passed to the loader's b call.
 */
public final class GoogleAdListener extends r4.c_2 {
    /**
     * Called when a Google native ad has loaded
     */
    @Override
    public final void d() {
        AdManager.logAd("NativeAdMethod", "onAdLoaded: Google Native");
    }

}
