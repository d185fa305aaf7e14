// Stand-in for Facebook Audience Network's com.facebook.ads.AdError.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {

    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No Fill");

    /** Only tests set this: every Facebook load then fails with NO_FILL. */
    public static boolean noFill;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Posts a load's answer to the main looper: onFill, or onError with NO_FILL. */
    static void answer(Runnable onFill, java.util.function.Consumer<AdError> onError) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                onError.accept(NO_FILL);
            } else {
                onFill.run();
            }
        });
    }
}
