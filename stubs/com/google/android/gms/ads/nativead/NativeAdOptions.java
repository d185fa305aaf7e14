// Stand-in for Google Mobile Ads' nativead.NativeAdOptions (joined with the project's copy,
// nativeads.NativeAdOptions).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {

    public final boolean returnUrlsForImageAssets;
    public final int adChoicesPlacement;
    public final boolean requestMultipleImages;
    public final int mediaAspectRatio;
    public final VideoOptions videoOptions;
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final int mediaAdLoaderCount;
    public NativeAdOptions(Builder builder) {

        this.returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.videoOptions = builder.videoOptions;
        this.startMuted = builder.startMuted;
        this.customControlsRequested = builder.customControlsRequested;
        this.mediaAdLoaderCount = builder.mediaAdLoaderCount;

    }

    public static final class Builder {

        public boolean returnUrlsForImageAssets = false;
        public int adChoicesPlacement = 0;
        public boolean requestMultipleImages = false;
        public int mediaAspectRatio = 1;
        public VideoOptions videoOptions;
        public boolean startMuted = false;
        public boolean customControlsRequested = false;
        public int mediaAdLoaderCount = 0;

        /**
         * Only video options can be set in this stub. The public Builder also has setters for ad
         * choices placement, aspect ratio and the other fields, which here stay at the defaults
         * above.
         */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }

    }

}
