/*
 * Receives Audience Network callbacks for the fallback native banner started by BannerAdLoader. On
 * load it builds the same unit as the first-stage listener: a NativeAdLayout wrapping the inflated
 * native_ad_unit_measure, with ad choices, texts, click registration and a BannerAdClickListener
 * on the container. On error it only hides the shimmer, so this attempt is the last one.
 */
package ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.developer.livevideocall.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.ads3.AdManager;

final public class FacebookNativeBannerListener implements NativeAdListener {

    public final ShimmerFrameLayout shimmerLayout;
    public final NativeBannerAd ad;
    public final Activity activity;
    public final LinearLayout layout;

    public FacebookNativeBannerListener(ShimmerFrameLayout shimmerLayout, NativeBannerAd ad, Activity activity, LinearLayout layout) {
        this.shimmerLayout = shimmerLayout;
        this.ad = ad;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d("BannerAdFailMethod", "onAdClicked: Facebook Native Banner");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        AdManager.hideShimmer(shimmerLayout);
        AdManager.logAd("BannerAdFailMethod", "onAdLoaded: Facebook Native Banner");
        // A null or different ad returns here, after the shimmer has already been hidden.
        if (this.ad == null || this.ad != ad) {
            return;
        }
        NativeBannerAd nativeBannerAd = this.ad;
        Activity activity = this.activity;
        LinearLayout adView = this.layout;
        // Drops any earlier registration before this ad is registered again below.
        nativeBannerAd.unregisterView();
        adView.setVisibility(0);
        // The inflated unit sits in this wrapper, and the AdOptionsView is given the same wrapper.
        // The wrapper is then added to the container.
        final NativeAdLayout adViewLoadLayout = new NativeAdLayout(activity);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_ad_unit_measure, adViewLoadLayout, false);
        adViewLoadLayout.addView(linearLayout);
        adView.addView(adViewLoadLayout);
        RelativeLayout adChoicesContainer = linearLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, this.ad, adViewLoadLayout);
        // The ad-choices slot is emptied first, so only this ad's options view sits in it, at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = linearLayout.findViewById(R.id.title);
        TextView nativeAdSocialContext = linearLayout.findViewById(R.id.informationTextView);
        final MediaView nativeAdIcon = linearLayout.findViewById(R.id.native_ad_icon);
        Button nativeAdCallToAction = linearLayout.findViewById(R.id.call_to_action_button);
        nativeAdCallToAction.setText(this.ad.getAdCallToAction());
        nativeAdSocialContext.setText(this.ad.getAdSocialContext());
        // With no call to action the button is made INVISIBLE, which keeps its space in the
        // layout.
        nativeAdCallToAction.setVisibility(this.ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(this.ad.getAdvertiserName());
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The title and the button are the only registered click targets. The MediaView shows the
        // icon.
        this.ad.registerViewForInteraction(linearLayout, nativeAdIcon, clickableViews);
        // A tap on the container becomes a click on the button, or a long click on the title when
        // the ad has no call to action.
        adView.setOnClickListener(new BannerAdClickListener(this.ad, nativeAdCallToAction, nativeAdTitle));
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // No fallback from here: the shimmer is hidden and the container's visibility is not
        // changed.
        AdManager.hideShimmer(shimmerLayout);
        AdManager.logAd("BannerAdFailMethod", "onError: Facebook Native Banner");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d("BannerAdFailMethod", "onLoggingImpression: Facebook Native Banner");
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.d("BannerAdFailMethod", "onMediaDownloaded: Facebook Native Banner");
    }
}
