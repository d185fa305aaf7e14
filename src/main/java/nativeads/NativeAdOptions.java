package nativeads;

import r4.r_2;

/**
 * Copies every Builder value at construction, so reassigning Builder fields afterwards does not
 * change an options object that already exists.
 */
public final class NativeAdOptions {

    public final boolean returnUrlsForImageAssets;
    public final int adChoicesPlacement;
    public final boolean requestMultipleImages;
    public final int mediaAspectRatio;
    public final r_2 videoOptions;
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

    /**
     * Defaults: no image URLs, a single image, placement 0, aspect ratio 1, not started muted, no
     * custom controls, loader count 0. videoOptions stays null unless set.
     */
    public static final class Builder {

        public boolean returnUrlsForImageAssets = false;
        public int adChoicesPlacement = 0;
        public boolean requestMultipleImages = false;
        public int mediaAspectRatio = 1;
        public r_2 videoOptions;
        public boolean startMuted = false;
        public boolean customControlsRequested = false;
        public int mediaAdLoaderCount = 0;

    }

}
