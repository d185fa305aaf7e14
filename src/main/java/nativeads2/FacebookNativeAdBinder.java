/*
 * Handles Facebook Audience Network native ad callbacks for one ad and container. Every outcome
 * hides the shimmer and logs. On a valid load, it inflates a layout chosen by adSize, applies
 * colors from AdManager.config, and fills the title, body and call-to-action. It then registers
 * the views with the ad for clicks and impressions. Taps on the outer container go to
 * FacebookNativeClickForwarder.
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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.ads3.AdManager;

public class FacebookNativeAdBinder implements NativeAdListener {

    public final ShimmerFrameLayout shimmer;
    public final NativeAd nativeAd;
    public final Activity activity;
    public final LinearLayout container;
    public final String adSize;

    public FacebookNativeAdBinder(ShimmerFrameLayout shimmer, NativeAd nativeAd, Activity activity, LinearLayout container, String adSize) {
        this.shimmer = shimmer;
        this.nativeAd = nativeAd;
        this.activity = activity;
        this.container = container;
        this.adSize = adSize;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("NativeAdFailMethod", "onAdClicked: Facebook Native");
    }


    @Override
    public void onAdLoaded(Ad ad) {
        AdManager.hideShimmer(this.shimmer);
        AdManager.logAd("NativeAdFailMethod", "onAdLoaded: Facebook Native");
        // The callback may report a different or expired ad, so the views are built only for this
        // binder's own ad while it is still valid.
        if (this.nativeAd != null && this.nativeAd == ad && !this.nativeAd.isAdInvalidated()) {
            NativeAd loadedAd = this.nativeAd;
            Activity context = this.activity;
            LinearLayout target = this.container;
            String size = this.adSize;
            // Any earlier view registration is dropped before new views are registered for the
            // same ad.
            loadedAd.unregisterView();
            // Zero is View.VISIBLE; it changes to 4, View.INVISIBLE, when the ad has no
            // call-to-action, so the button keeps its space in the layout.
            int visibility = 0;
            target.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(context);
            NativeAdLayout adLayout = new NativeAdLayout(context);
            LinearLayout adView;
            // MEDIUM and SMALL pick their own layouts, and any other value falls back to the
            // default layout.
            if (size.equals("MEDIUM")) {
                adView = (LinearLayout)inflater.inflate(R.layout.native_ad_layout_medium, adLayout, false);
            } else if (size.equals("SMALL")) {
                adView = (LinearLayout)inflater.inflate(R.layout.native_ad_layout_small, adLayout, false);
            } else {
                adView = (LinearLayout)inflater.inflate(R.layout.native_ad_layout, adLayout, false);
            }

            adView.setBackgroundColor(Color.parseColor(AdManager.config.backgroundColor));
            adLayout.addView(adView);
            target.addView(adLayout);
            LinearLayout adChoices = (LinearLayout)adView.findViewById(R.id.ad_choices_container);
            // The ad options view is placed at index 0 of the choices container after that
            // container is emptied, so exactly one such view is shown.
            AdOptionsView optionsView = new AdOptionsView(context, loadedAd, adLayout);
            adChoices.removeAllViews();
            adChoices.addView(optionsView, 0);
            MediaView iconView = (MediaView)adView.findViewById(R.id.native_ad_icon);
            TextView titleView = (TextView)adView.findViewById(R.id.native_ad_title);
            MediaView mediaView = (MediaView)adView.findViewById(R.id.native_ad_media);
            TextView bodyView = (TextView)adView.findViewById(R.id.native_ad_body);
            Button ctaButton = (Button)adView.findViewById(R.id.native_ad_call_to_action);
            if (ctaButton != null) {
                // Example: "#FF8800" is parsed as given and "FF8800" gets "#" added first; a value
                // of 5 or fewer characters leaves the button tint unchanged.
                if (AdManager.config != null && AdManager.config.buttonColor != null && AdManager.config.buttonColor.length() > 5 && AdManager.config.buttonColor.contains("#")) {
                    ctaButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.config.buttonColor)));
                } else if (AdManager.config != null && AdManager.config.buttonColor != null && AdManager.config.buttonColor.length() > 5) {
                    ctaButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.config.buttonColor)));
                }
            }

            titleView.setText(loadedAd.getAdvertiserName());
            bodyView.setText(loadedAd.getAdBodyText());
            if (!loadedAd.hasCallToAction()) {
                visibility = 4;
            }

            ctaButton.setVisibility(visibility);
            ctaButton.setText(loadedAd.getAdCallToAction());
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(titleView);
            clickableViews.add(ctaButton);
            // Only the title and the button are passed as clickable, so taps on the body text are
            // not sent to the ad.
            loadedAd.registerViewForInteraction(adView, mediaView, iconView, clickableViews);
            target.setOnClickListener(new FacebookNativeClickForwarder(loadedAd, ctaButton, titleView));
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdManager.hideShimmer(this.shimmer);
        AdManager.logAd("NativeAdFailMethod", "onError: Facebook Native");
    }


    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("NativeAdFailMethod", "onLoggingImpression: Facebook Native");
    }


    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.d("NativeAdFailMethod", "onMediaDownloaded: Facebook Native");
    }


}
