package ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import r4.c_2;
import r4.d_2;
import r4.e_2;
import r4.j_2;
import r4.r_2;

import x4.r3_2;

import x5.n30;
import x5.qm;
import x5.yw;

import app.ads3.AdManager;

import nativeads.NativeAdData;

/**
 * Second-stage loaders run after a primary load fails. Their failure callbacks only log, so a
 * failed fallback never starts another load. Success only fills NativeAdHolder.cachedAd and leaves
 * the layout untouched.
 */
public final class NativeAdPreloader {
    /**
     * A null or blank id hides the container and loads nothing. Unlike NativeAdHolder, this load
     * sets no media cache flag.
     */
    public static void loadFacebookNativeAd(LinearLayout linearLayout, Activity activity, String unitId) {
        if (unitId != null && unitId.trim().length() > 0) {

            final NativeAd nativeAd = new NativeAd(activity, unitId);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    AdManager.logAd("NatiPreloadAdFailMeth", "onAdLoaded: Facebook Native");
                    // Replaces any earlier cached ad, so whichever load succeeds last is the one
                    // kept.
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
            }).build_2());
        } else {
            linearLayout.setVisibility(View.GONE);
            AdManager.logAd("NatiPreloadAdFailMeth", "loadFacebookNativeAd: ad id not found");
        }
    }


    /**
     * Same contract as the Facebook fallback: success only sets cachedAd, and failure only logs.
     */
    public static void loadGoogleNativeAd(LinearLayout linearLayout, Activity activity, String unitId) {
        if (unitId != null && unitId.trim().length() > 0) {

            d_2.a_2 builder = new d_2.a_2(activity, unitId);
            builder.c(new c_2() {
                @Override
                public void d() {
                    AdManager.logAd("NatiPreloadAdFailMeth", "onAdLoaded: Google Native");
                }
            });
            builder.b(new NativeAdData.OnLoadListener() {
                @Override
                public void onNativeAdLoaded(yw nativeAd) {
                    AdManager.logAd("NatiPreloadAdFailMeth", "onNativeAdLoaded: Google Native");
                    NativeAdHolder.cachedAd = nativeAd;
                }
            });

            r_2.a_2 builder2 = new r_2.a_2();
            builder2.a = true;
            r_2 build = new r_2(builder2);

            // If the options call throws RemoteException, it is logged and the request still goes
            // out without these options.
            try {
                builder.b.A2(new qm(4, false, -1, false, 1, new r3_2(build), false, 0, 0, false));
            } catch (RemoteException e) {
                n30.h("Failed to specify native ad options", e);
            }

            builder.c(new c_2() {
                @Override
                public void b(j_2 adError) {
                    AdManager.logAd("NatiPreloadAdFailMeth", "onAdFailedToLoad: Google Native");
                }
            });


            d_2 adLoader = builder.a();
            e_2.a_2 builder1 = new e_2.a_2();
            adLoader.a(new e_2(builder1));


        } else {
            linearLayout.setVisibility(View.GONE);
            AdManager.logAd("NatiPreloadAdFailMeth", "loadGoogleNativeAd: ad id not found");
        }

    }


    // Loads the fallback network's native ad after the given ad type failed
    public static void loadNativeAd(LinearLayout linearLayout, Activity activity, String adType) {
        // The fallback code for the failed type comes from AdManager. Check order matters: any
        // code containing "g", "gs" included, goes to Google, while "f" and "fs" must match
        // exactly. Any other code loads nothing and leaves the layout as it was.
        String h = AdManager.lookupExtraId(adType);
        AdManager.logAd("NatiPreloadAdFailMeth", "Native Ad Fail Ad Type: " + adType + "  New Load --> " + h);
        if (h.contains("gs")) {
            loadGoogleNativeAd(linearLayout, activity, AdManager.getGoogleNativeId(activity, h));
        } else if (h.contains("g")) {
            loadGoogleNativeAd(linearLayout, activity, AdManager.getGoogleNativeId(activity, h));
        } else if (h.equals("f")) {
            loadFacebookNativeAd(linearLayout, activity, AdManager.getFacebookNativeAdId(activity, "f"));
        } else if (h.equals("fs")) {
            loadFacebookNativeAd(linearLayout, activity, AdManager.getFacebookNativeAdId(activity, "fs"));
        } else if (h.equals("a")) {

        } else if (h.equals("as")) {

        }
    }


}
