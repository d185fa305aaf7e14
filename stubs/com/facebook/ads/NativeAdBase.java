// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdBase: a plain ad whose texts
// come from its placement id.
package com.facebook.ads;

import android.content.Context;
public abstract class NativeAdBase implements Ad {

    public enum MediaCacheFlag {
        NONE, ALL
    }

    public interface NativeLoadAdConfig {
    }

    public interface NativeAdLoadConfigBuilder {

        NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener);

        NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag);

        NativeLoadAdConfig build();
    }

    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    protected NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder() {
            @Override
            public NativeAdLoadConfigBuilder withAdListener(NativeAdListener l) {
                listener = l;
                return this;
            }

            @Override
            public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
                // The flag is ignored; a fill always reports media downloaded.
                return this;
            }

            @Override
            public NativeLoadAdConfig build() {
                return new NativeLoadAdConfig() {
                };
            }
        };
    }

    /** Answers on the main looper, to the listener given in the config. */
    public void loadAd(NativeLoadAdConfig config) {
        final NativeAdListener l = listener;
        AdError.answer(() -> {
            loaded = true;
            if (l != null) {
                l.onMediaDownloaded(this);
                l.onAdLoaded(this);
            }
        }, error -> {
            if (l != null) l.onError(this, error);
        });
    }

    public boolean isAdInvalidated() {
        // Only destroy() invalidates here; the SDK also invalidates expired ads.
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public String getAdvertiserName() {
        // Unlike the SDK's ad assets, these texts are built from the placement id, and are null
        // until a load has filled.
        return loaded ? "Advertiser " + placementId : null;
    }

    public String getAdBodyText() {
        return loaded ? "Body " + placementId : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Social " + placementId : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open " + placementId : null;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public void unregisterView() {
    }
}
