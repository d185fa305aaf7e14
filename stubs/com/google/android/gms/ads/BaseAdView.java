// Stand-in for Google Mobile Ads' com.google.android.gms.ads.BaseAdView: a plain view group.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers on the main looper, to the listener set by then. */
    public void loadAd(AdRequest adRequest) {
        // Unlike the SDK, no banner is fetched or drawn; only the listener is told.
        LoadAdError.answer(() -> {
            if (adListener != null) adListener.onAdLoaded();
        }, null, new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (adListener != null) adListener.onAdFailedToLoad(loadAdError);
            }
        });
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
