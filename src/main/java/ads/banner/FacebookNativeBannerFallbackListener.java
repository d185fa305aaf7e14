/*
 * Receives Audience Network callbacks for a first-stage native banner. On load it inflates
 * native_ad_unit_measure inside a NativeAdLayout and fills in the ad-choices slot, call-to-action,
 * social context and advertiser name. It then registers the title and button as click targets and
 * forwards container taps to them. On error it passes the sequence key to
 * BannerAdLoader.showBannerSequence, so the mapped fallback ad is tried.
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

final public class FacebookNativeBannerFallbackListener implements NativeAdListener {

    public final LinearLayout layout;
    public final Activity activity;
    /**
     * The entry key that chose this ad, passed on so the fallback lookup knows which entry failed.
     */
    public final String sequenceKey;
    public final ShimmerFrameLayout shimmerLayout;
    public final int adSize;
    public final NativeBannerAd ad;

    public FacebookNativeBannerFallbackListener(LinearLayout layout, Activity activity, String sequenceKey, ShimmerFrameLayout shimmerLayout, int adSize, NativeBannerAd ad) {
        this.layout = layout;
        this.activity = activity;
        this.sequenceKey = sequenceKey;
        this.shimmerLayout = shimmerLayout;
        this.adSize = adSize;
        this.ad = ad;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d("BannerAdMethod", "onAdClicked: Facebook Native Banner");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // The shimmer is hidden before the identity check, so a callback for any other ad still
        // stops it.
        AdManager.hideShimmer(shimmerLayout);
        AdManager.logAd("BannerAdMethod", "onAdLoaded: Facebook Native Banner");
        // Callbacks for a null or different ad object return without touching the layout.
        if (this.ad == null || this.ad != ad) {
            return;
        }
        NativeBannerAd nativeBannerAd = this.ad;
        Activity activity = this.activity;
        LinearLayout adView = this.layout;
        // Clears any earlier view registration of this ad before it is registered again below.
        nativeBannerAd.unregisterView();
        adView.setVisibility(0);
        // The inflated unit goes inside this wrapper rather than straight into the container, and
        // the AdOptionsView below is built against the same wrapper.
        final NativeAdLayout adViewLoadLayout = new NativeAdLayout(activity);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_ad_unit_measure, adViewLoadLayout, false);
        adViewLoadLayout.addView(linearLayout);
        adView.addView(adViewLoadLayout);
        RelativeLayout adChoicesContainer = linearLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, this.ad, adViewLoadLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = linearLayout.findViewById(R.id.title);
        TextView nativeAdSocialContext = linearLayout.findViewById(R.id.informationTextView);
        final MediaView nativeAdIcon = linearLayout.findViewById(R.id.native_ad_icon);
        Button nativeAdCallToAction = linearLayout.findViewById(R.id.call_to_action_button);
        nativeAdCallToAction.setText(this.ad.getAdCallToAction());
        nativeAdSocialContext.setText(this.ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(this.ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(this.ad.getAdvertiserName());
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The MediaView shows the ad's icon. Only the title and the button are registered as
        // clickable.
        this.ad.registerViewForInteraction(linearLayout, nativeAdIcon, clickableViews);
        // Taps elsewhere on the container are forwarded to the button, or to the title when there
        // is no call to action.
        adView.setOnClickListener(new FallbackBannerAdClickListener(this.ad, nativeAdCallToAction, nativeAdTitle));
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        AdManager.logAd("BannerAdMethod", "onError: Facebook Native Banner");
        // Try the fallback ad for this sequence entry
        BannerAdLoader.showBannerSequence(adSize, activity, layout, shimmerLayout, sequenceKey);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d("BannerAdMethod", "onLoggingImpression: Facebook Native Banner");
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.d("BannerAdMethod", "onMediaDownloaded: Facebook Native Banner");
    }
}
