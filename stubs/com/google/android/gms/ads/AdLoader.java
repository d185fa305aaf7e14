// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader (native ads).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    /** Answers on the main looper with a plain ad whose texts come from the unit id. */
    public void loadAd(AdRequest adRequest) {
        // Unlike the SDK, no request is sent and the AdRequest is ignored; the answer depends only
        // on LoadAdError.noFill.
        LoadAdError.answer(() -> {
            if (nativeListener != null) nativeListener.onNativeAdLoaded(new PlainNativeAd(adUnitId));
        }, null, adListener);
    }

    public static final class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        /** As in the SDK, a later listener replaces an earlier one. */
        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            // The options are ignored.
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    private static final class PlainNativeAd extends NativeAd {

        private final String adUnitId;

        PlainNativeAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getHeadline() {
            // Unlike real ads, these assets are fixed texts built from the unit id and a solid
            // colour icon.
            return "Headline " + adUnitId;
        }

        @Override
        public String getBody() {
            return "Body " + adUnitId;
        }

        @Override
        public Image getIcon() {
            return new Image() {
                @Override
                public Drawable getDrawable() {
                    return new ColorDrawable(0xFF3F51B5);
                }
            };
        }

        @Override
        public String getCallToAction() {
            return "Open " + adUnitId;
        }

        @Override
        public MediaContent getMediaContent() {
            return new MediaContent() {
            };
        }
    }
}
