// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAd.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    public interface InterstitialLoadAdConfig {
    }

    public interface InterstitialAdLoadConfigBuilder {

        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

        InterstitialLoadAdConfig build();
    }

    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The context and placement id are ignored here.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder() {
            @Override
            public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener l) {
                listener = l;
                return this;
            }

            @Override
            public InterstitialLoadAdConfig build() {
                return new InterstitialLoadAdConfig() {
                };
            }
        };
    }

    /** Answers on the main looper, to the listener given in the config. */
    public void loadAd(InterstitialLoadAdConfig config) {
        final InterstitialAdListener l = listener;
        AdError.answer(() -> {
            loaded = true;
            if (l != null) l.onAdLoaded(this);
        }, error -> {
            if (l != null) l.onError(this, error);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Reports displayed, then dismissed, on the main looper; false when nothing is loaded. */
    public boolean show() {
        final InterstitialAdListener l = listener;
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (l != null) {
            // Unlike the SDK, no ad screen opens; only the displayed and dismissed callbacks are
            // posted, and onLoggingImpression is never called.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> l.onInterstitialDisplayed(this));
            handler.post(() -> l.onInterstitialDismissed(this));
        }
        return true;
    }

    @Override
    public void destroy() {
        loaded = false;
        listener = null;
    }
}
