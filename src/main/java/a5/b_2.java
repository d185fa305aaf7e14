package a5;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback type passed to c_2: the SDK's InterstitialAdLoadCallback under its minified name.
 */
public abstract class b_2 extends InterstitialAdLoadCallback {
}
