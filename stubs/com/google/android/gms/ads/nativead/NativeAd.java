// Stand-in for Google Mobile Ads' nativead.NativeAd (joined with the project's copy,
// nativeads.NativeAdData).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/**
 * Read-only access to a loaded native ad's assets. OnNativeAdLoadedListener delivers the loaded
 * ad to loaders.
 */
public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract Image getIcon();

    public abstract String getCallToAction();

    public abstract MediaContent getMediaContent();

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
