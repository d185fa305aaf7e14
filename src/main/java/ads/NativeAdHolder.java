/*
 * Starts the first native ad request for a container on AppLovin MAX, Facebook or Google. Each
 * loader checks the unit id first and hides the container when the id is null or blank. AppLovin
 * ads are rendered into the container by ApplovinNativeAdListener. Facebook and Google ads are
 * only stored in the shared static cachedAd for later display. A failed request on any of the
 * three networks calls NativeAdPreloader.loadNativeAd with the same container and ad type, which
 * moves on to the next network.
 */
package ads;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.developer.livevideocall.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads3.AdManager;

public final class NativeAdHolder {
    // Last preloaded native ad (Facebook NativeAd or Google native ad)
    public static Object cachedAd;
    public static String lastAdType = "";

    /**
     * Builds a MaxNativeAdView from the project's native layout and styles it with colours from
     * AdManager.config. It then hands the view to the loader, and the listener inserts it into
     * linearLayout once it loads.
     */
    public static void loadApplovinNativeAd(LinearLayout linearLayout, Activity activity, String unitId, String adType) {
        // A blank id such as "  " is treated like null: trim() makes its length 0, so the else
        // branch hides the container.
        if (unitId != null && unitId.trim().length() > 0) {

            MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(unitId, activity);

            // The listener owns both outcomes: on success it shows the view, and on failure it
            // starts the fallback chain for adType.
            nativeAdLoader.setNativeAdListener(new ApplovinNativeAdListener(linearLayout, activity, adType));

// Create a native ad view and ad view binder (how to layout various ad assets)
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.layout_admob_native)
                    .setTitleTextViewId(R.id.headline_ad)
                    .setBodyTextViewId(R.id.description_ad)
                    .setIconImageViewId(R.id.icon_ad)
                    .setMediaContentViewGroupId(R.id.media_view_container_ad)
                    .setOptionsContentViewGroupId(R.id.adLayout)
                    .setCallToActionButtonId(R.id.action_button_ad)
                    .build();


            MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binder, activity);
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for a string it cannot parse.
            maxNativeAdView.setBackgroundColor(Color.parseColor(AdManager.config.backgroundColor));

            if (maxNativeAdView.getCallToActionButton() != null) {
                // Worked cases: "#FF5722" (length 7, contains '#') is parsed as it is, and
                // "FF5722" (length 6, no '#') gets "#" prepended. Null, or a string of five
                // characters or fewer, leaves the button's default tint.
                if (AdManager.config != null && AdManager.config.buttonColor != null && AdManager.config.buttonColor.length() > 5 && AdManager.config.buttonColor.contains("#")) {
                    maxNativeAdView.getCallToActionButton().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.config.buttonColor)));
                } else if (AdManager.config != null && AdManager.config.buttonColor != null && AdManager.config.buttonColor.length() > 5) {
                    maxNativeAdView.getCallToActionButton()
                            .setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.config.buttonColor)));
                }
            }

// Load an ad
            nativeAdLoader.loadAd(maxNativeAdView);


        } else {
            // No fallback network is tried when the id is missing; the container just disappears.
            linearLayout.setVisibility(View.GONE);
            AdManager.logAd("NativePreloadAdMethod", "loadApplovinNativeAd: ad id not found");
        }

    }


    /**
     * Preloads a Facebook native ad into cachedAd without touching the layout on success. On
     * error, the fallback chain is started for adType.
     */
    public static void loadFacebookNativeAd(LinearLayout linearLayout, Activity activity, String unitId, String adType) {
        if (unitId != null && unitId.trim().length() > 0) {

            final NativeAd nativeAd = new NativeAd(activity, unitId);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    AdManager.logAd("NativePreloadAdMethod", "onAdLoaded: Facebook Native");
                    // cachedAd is overwritten whenever a load succeeds, so only the most recently
                    // loaded ad from any network is kept.
                    cachedAd = nativeAd;
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    AdManager.logAd("NativePreloadAdMethod", "onError: Facebook Native");
                    // The same container and ad type are handed on so the fallback can hide the
                    // container if its own id is missing.
                    NativeAdPreloader.loadNativeAd(linearLayout, activity, adType);
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.d("NativePreloadAdMethod", "onMediaDownloaded: Facebook Native");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("NativePreloadAdMethod", "onLoggingImpression: Facebook Native");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("NativePreloadAdMethod", "onAdClicked: Facebook Native");
                }
            }).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
        } else {
            linearLayout.setVisibility(View.GONE);
            AdManager.logAd("NativePreloadAdMethod", "loadFacebookNativeAd: ad id not found");
        }
    }


    /**
     * Preloads a Google native ad into cachedAd. A load failure starts the fallback chain for
     * adType, just as the other two networks do.
     */
    public static void loadGoogleNativeAd(LinearLayout linearLayout, Activity activity, String unitId, String adType) {
        if (unitId != null && unitId.trim().length() > 0) {

            AdLoader.Builder builder = new AdLoader.Builder(activity, unitId);
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    AdManager.logAd("NativePreloadAdMethod", "onAdLoaded: Google Native");
                }
            });


            builder.forNativeAd(new OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                    // cachedAd now holds a Google NativeAd rather than a Facebook one, so code
                    // that reads it must check the type before casting.
                    cachedAd = nativeAd;
                    AdManager.logAd("NativePreloadAdMethod", "onNativeAdLoaded: Google Native");


                }
            });

            // Video assets in the ad start muted.
            VideoOptions build = new VideoOptions.Builder().setStartMuted(true).build();

            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(build).build());

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // This is the only path by which a failed Google request moves on to another
                    // network.
                    NativeAdPreloader.loadNativeAd(linearLayout, activity, adType);
                }
            });


            AdLoader adLoader = builder.build();
            AdRequest.Builder builder1 = new AdRequest.Builder();
            // A default request with no extra targeting is sent.
            adLoader.loadAd(builder1.build());

        } else {
            linearLayout.setVisibility(View.GONE);
            AdManager.logAd("NativePreloadAdMethod", "loadGoogleNativeAd: ad id not found");
        }

    }


}
