/*
 * Handles Facebook Audience Network callbacks for the big native ad that
 * NativeAdBigLoader.loadFacebookBigNativeAd requests. On load it checks that the callback belongs
 * to the stored NativeAd, then inflates a layout inside a NativeAdLayout. It fills in the title,
 * body, call-to-action and AdChoices, and registers the views for interaction. On error it passes
 * the same container and shimmer to NativeAdLoader.loadNativeAd so the next network is tried, and
 * the remaining callbacks only log.
 */
package nativeads2;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.developer.livevideocall.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads3.AdManager;

import java.util.ArrayList;

public final class FacebookNativeAdListener implements NativeAdListener {
    public final Activity activity;
    public final String adSize;
    public final String adUnitId;
    public final LinearLayout container;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * The same instance whose loadAd was given this listener; onAdLoaded compares against it by
     * reference.
     */
    public final NativeAd nativeAd;

    public FacebookNativeAdListener(LinearLayout linearLayout, Activity activity, String str, ShimmerFrameLayout shimmerFrameLayout, NativeAd nativeAd) {
        this.container = linearLayout;
        this.activity = activity;
        this.adSize = "BIG";
        this.adUnitId = str;
        this.shimmerLayout = shimmerFrameLayout;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d("NativeAdMethod", "onAdClicked: Facebook Native");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Hidden before the guard, so the placeholder disappears even when the loaded ad is
        // rejected below.
        AdManager.hideShimmer(this.shimmerLayout);
        AdManager.logAd("NativeAdMethod", "onAdLoaded: Facebook Native");
        NativeAdBase nativeAdBase = this.nativeAd;
        // Ignore the callback when there is no stored ad, when it reports a different Ad object,
        // or when the ad has been invalidated.
        if (nativeAdBase == null || nativeAdBase != ad || nativeAdBase.isAdInvalidated()) {
            return;
        }
        NativeAd nativeAd = this.nativeAd;
        Activity activity = this.activity;
        LinearLayout linearLayout = this.container;
        String str = this.adSize;
        // Detaches any views registered by an earlier load before registerViewForInteraction binds
        // the new ones.
        nativeAd.unregisterView();
        linearLayout.setVisibility(0);
        LayoutInflater from = LayoutInflater.from(activity);
        NativeAdLayout nativeAdLayout2 = new NativeAdLayout(activity);
        // With adSize fixed at "BIG", neither MEDIUM nor SMALL matches, so facebook_custom_view is
        // inflated; attachToRoot is false because addView below attaches it.
        LinearLayout linearLayout2 = str.equals("MEDIUM") ? (LinearLayout) from.inflate(R.layout.facebook_custom_media_view, nativeAdLayout2, false) : str.equals("SMALL") ? (LinearLayout) from.inflate(R.layout.facebook_custom_small_view, nativeAdLayout2, false) : (LinearLayout) from.inflate(R.layout.facebook_custom_view, nativeAdLayout2, false);
        linearLayout2.setBackgroundColor(Color.parseColor(AdManager.config.backgroundColor));
        nativeAdLayout2.addView(linearLayout2);
        linearLayout.addView(nativeAdLayout2);
        LinearLayout linearLayout3 = (LinearLayout) linearLayout2.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout2);
        linearLayout3.removeAllViews();
        // The AdChoices holder is emptied before the AdOptionsView goes in at index 0, so a reload
        // does not stack two icons.
        linearLayout3.addView(adOptionsView, 0);
        MediaView iconView = (MediaView) linearLayout2.findViewById(R.id.native_ad_icon);
        TextView textView = (TextView) linearLayout2.findViewById(R.id.native_ad_title);
        MediaView mediaView = (MediaView) linearLayout2.findViewById(R.id.native_ad_media);
        TextView textView2 = (TextView) linearLayout2.findViewById(R.id.native_ad_body);
        Button button = (Button) linearLayout2.findViewById(R.id.native_ad_call_to_action);
        // Tint the call-to-action button, adding the leading '#' when the configured color lacks it
        if (button != null) {
            // Tinting needs a non-null config and a color longer than five characters. For example
            // "#FF0000" is parsed as is and "FF0000" becomes "#FF0000", while "#FFF" or a missing
            // value leaves the button's own tint.
            if (AdManager.config == null || AdManager.config.buttonColor == null || AdManager.config.buttonColor.length() <= 5 || !AdManager.config.buttonColor.contains("#")) {
                if (!(AdManager.config == null || AdManager.config.buttonColor == null || AdManager.config.buttonColor.length() <= 5)) {
                    button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.config.buttonColor)));
                }
            } else {
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.config.buttonColor)));
            }
        }
        textView.setText(nativeAd.getAdvertiserName());
        textView2.setText(nativeAd.getAdBodyText());
        // Visibility 4 is INVISIBLE, so the button keeps its space in the layout when the ad has
        // no call to action.
        button.setVisibility(nativeAd.hasCallToAction() ? 0 : 4);
        button.setText(nativeAd.getAdCallToAction());
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(textView);
        arrayList.add(button);
        // Only the title and button are passed as clickable views; the media and icon views are
        // given separately for the SDK to fill.
        nativeAd.registerViewForInteraction(linearLayout2, mediaView, iconView, arrayList);
        // Taps on the outer container outside the registered views are forwarded by
        // FacebookAdClickListener.
        linearLayout.setOnClickListener(new FacebookAdClickListener(nativeAd, button, textView));
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        AdManager.logAd("NativeAdMethod", "onError: Facebook Native");
        // The stored ad-type key and the fixed "BIG" size go to the fallback, which asks AdManager
        // for the next network.
        NativeAdLoader.loadNativeAd(this.activity, this.container, this.shimmerLayout, this.adSize, this.adUnitId);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d("NativeAdMethod", "onLoggingImpression: Facebook Native");
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.d("NativeAdMethod", "onMediaDownloaded: Facebook Native");
    }
}
