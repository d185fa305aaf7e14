// Stand-in for AppLovin MAX's com.applovin.mediation.MaxError (a class here, to hold the switch).
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public class MaxError {

    public static final int NO_FILL = 204;

    /** Only tests set this: every AppLovin load then fails with NO_FILL. */
    public static boolean noFill;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** Posts a load's answer to the main looper: onFill with a plain ad, or onError with NO_FILL. */
    public static void answer(final java.util.function.Consumer<MaxAd> onFill, final java.util.function.Consumer<MaxError> onError) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                onError.accept(new MaxError(NO_FILL, "No Fill"));
            } else {
                onFill.accept(new MaxAd() {
                });
            }
        });
    }
}
