/*
 * Second-stage native ad loaders, used after a network from NativeAdHolder has failed.
 * loadNativeAd asks AdManager.lookupNativeFailId for the fallback type of the failed adType and
 * then loads from Google or Facebook. A successful load stores the ad in the shared
 * NativeAdHolder.cachedAd. A failure here only logs and does not call loadNativeAd again, so the
 * chain stops after one fallback. Facebook requests here omit the media cache flag that
 * NativeAdHolder sets.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads3.AdManager;

public final class NativeAdPreloader {
    /**
     * Like NativeAdHolder.loadFacebookNativeAd, except that onError only logs, so a second failure
     * leaves cachedAd as it was.
     */
    public static void loadFacebookNativeAd(LinearLayout linearLayout, Activity activity, String unitId) {
        if (unitId != null && unitId.trim().length() > 0) {

            final NativeAd nativeAd = new NativeAd(activity, unitId);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    AdManager.logAd("NatiPreloadAdFailMeth", "onAdLoaded: Facebook Native");
                    // The ad replaces whatever NativeAdHolder.cachedAd held before, whichever
                    // network it came from.
                    NativeAdHolder.cachedAd = nativeAd;
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    AdManager.logAd("NatiPreloadAdFailMeth", "onError: Facebook Native");
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.d("NatiPreloadAdFailMeth", "onMediaDownloaded: Facebook Native");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("NatiPreloadAdFailMeth", "onLoggingImpression: Facebook Native");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("NatiPreloadAdFailMeth", "onAdClicked: Facebook Native");
                }
            }).build());
        } else {
            linearLayout.setVisibility(View.GONE);
            AdManager.logAd("NatiPreloadAdFailMeth", "loadFacebookNativeAd: ad id not found");
        }
    }


    /**
     * Google fallback loader. It muffles video the same way as the first-stage loader, but a
     * failure is terminal.
     */
    public static void loadGoogleNativeAd(LinearLayout linearLayout, Activity activity, String unitId) {
        if (unitId != null && unitId.trim().length() > 0) {

            AdLoader.Builder builder = new AdLoader.Builder(activity, unitId);
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    AdManager.logAd("NatiPreloadAdFailMeth", "onAdLoaded: Google Native");
                }
            });
            builder.forNativeAd(new OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                    AdManager.logAd("NatiPreloadAdFailMeth", "onNativeAdLoaded: Google Native");
                    // A Google NativeAd is stored in the same untyped field as Facebook ads, so
                    // readers must check its type.
                    NativeAdHolder.cachedAd = nativeAd;
                }
            });

            VideoOptions build = new VideoOptions.Builder().setStartMuted(true).build();

            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(build).build());

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Logging only: calling loadNativeAd from here would look up another fallback
                    // instead of ending the chain.
                    AdManager.logAd("NatiPreloadAdFailMeth", "onAdFailedToLoad: Google Native");
                }
            });


            AdLoader adLoader = builder.build();
            AdRequest.Builder builder1 = new AdRequest.Builder();
            adLoader.loadAd(builder1.build());


        } else {
            // A missing fallback id hides the container, the same as a missing first-stage id.
            linearLayout.setVisibility(View.GONE);
            AdManager.logAd("NatiPreloadAdFailMeth", "loadGoogleNativeAd: ad id not found");
        }

    }


    // Loads the fallback network's native ad after the given ad type failed
    public static void loadNativeAd(LinearLayout linearLayout, Activity activity, String adType) {
        // The failed type maps to the network to try next; for example, a failed "g" ad type might
        // map to "f".
        String fallbackType = AdManager.lookupNativeFailId(adType);
        AdManager.logAd("NatiPreloadAdFailMeth", "Native Ad Fail Ad Type: " + adType + "  New Load --> " + fallbackType);
        // The "gs" check runs before the general "g" check, but both call the same loader with
        // fallbackType. Any type containing 'g', such as "g" or "gs", goes to Google, with the id
        // looked up for that exact type.
        if (fallbackType.contains("gs")) {
            loadGoogleNativeAd(linearLayout, activity, AdManager.getGoogleNativeId(activity, fallbackType));
        } else if (fallbackType.contains("g")) {
            loadGoogleNativeAd(linearLayout, activity, AdManager.getGoogleNativeId(activity, fallbackType));
        } else if (fallbackType.equals("f")) {
            // Only the exact strings "f" and "fs" reach Facebook. A type such as "fx" matches no
            // branch, and nothing is loaded.
            loadFacebookNativeAd(linearLayout, activity, AdManager.getFacebookNativeAdId(activity, "f"));
        } else if (fallbackType.equals("fs")) {
            loadFacebookNativeAd(linearLayout, activity, AdManager.getFacebookNativeAdId(activity, "fs"));
        } else if (fallbackType.equals("a")) {

        } else if (fallbackType.equals("as")) {

        }
    }


}
