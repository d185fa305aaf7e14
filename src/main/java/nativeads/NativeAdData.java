package nativeads;

import r4.o;

import x4.y2_2;

import x5.xw;
import x5.yw;

/**
 * Read-only access to a loaded native ad's assets. OnLoadListener delivers the loaded ad to
 * loaders.
 */
public abstract class NativeAdData {

    public interface OnLoadListener {
        void onNativeAdLoaded(yw nativeAd);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract xw getIcon();

    public abstract String getCallToAction();

    public abstract y2_2 getAdChoicesInfo();

    public abstract o getStarRating();

    public abstract v5.a_2 getVideoController();
    public abstract static class Extras {

    }

    public abstract static class Images {

    }
}
