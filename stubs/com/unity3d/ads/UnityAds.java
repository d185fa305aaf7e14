// Stand-in for Unity Ads' com.unity3d.ads.UnityAds: every answer is posted to the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED, COMPLETED
    }

    /** Only tests set this: every Unity load then fails with NO_FILL. */
    public static boolean noFill;

    private static boolean initialized;

    private UnityAds() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        // Here gameId and testMode are ignored, and initialization always completes, so
        // onInitializationFailed is never called.
        post(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationComplete();
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        post(() -> {
            if (listener == null) {
                return;
            }
            if (noFill) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for placement " + placementId);
            } else {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /** Reports show start, then completion. */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (listener == null) {
            return;
        }
        // This stub never checks that the SDK was initialized or the placement loaded, and it
        // always reports COMPLETED, whereas Unity Ads reports a show failure such as NOT_READY.
        post(() -> listener.onUnityAdsShowStart(placementId));
        post(() -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
    }
}
