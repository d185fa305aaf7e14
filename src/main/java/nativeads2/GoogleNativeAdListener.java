package nativeads2;

import adsdk.AdEventListener;
import app.ads3.AdManager;

public class GoogleNativeAdListener extends AdEventListener {
    /**
     * Only logs; no views change here.
     */
    @Override
    public void onAdLoaded() {
        AdManager.logAd("NativeAdFailMethod", "onAdLoaded: Google Native");
    }

}
