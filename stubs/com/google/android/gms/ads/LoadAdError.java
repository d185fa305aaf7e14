// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class LoadAdError extends AdError {

    /** Only tests set this: every Google load then fails with a no-fill error. */
    public static boolean noFill;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Posts a load's answer to the main looper: fill (onFill) unless noFill is set. */
    static void answer(Runnable onFill, final AdLoadCallback<?> failCallback, final AdListener failListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!noFill) {
                onFill.run();
                return;
            }
            LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
            if (failCallback != null) failCallback.onAdFailedToLoad(error);
            if (failListener != null) failListener.onAdFailedToLoad(error);
        });
    }
}
