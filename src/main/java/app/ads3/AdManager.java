/*
 * Static ad coordinator for the app. It keeps the server-supplied AdConfig in a shared field and
 * picks which ad network slot to use next by walking comma-separated slot sequences. The walk
 * positions are saved in the "my_pref_av" SharedPreferences file, and the same file holds
 * per-placement counters that gate banner, native and fullscreen ads. Fullscreen and app-open
 * flows end by starting or finishing an activity, either through startNextActivity or
 * startActivityDelayed, so the user moves on whether an ad shows or not. Slot codes such as g, gs,
 * f, fs, a, as and u choose the network and whether the ad unit id comes from a bundled string
 * resource or from a config field. "@"-separated id lists are then resolved by index or at random.
 * setConfig must run first, because several paths read config fields directly; the class also
 * schedules a notification job with a repeating alarm and rebuilds notification time slots in
 * preferences.
 */
package app.ads3;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ads.NativeAdClickListener;
import ads.NativeAdHolder;
import ads.GoogleNativeAdClickListener;
import ads.banner.BannerAdFallbackLoader;
import ads2.AdDialogLoader;
import app.ads.FullscreenAdManager;
import app.ads2.PreloadAds;
import com.developer.livevideocall.activity.TermsOfUseActivity;
import com.developer.livevideocall.ads.notification.MyReceiver;
import com.developer.livevideocall.ads.notification.NotificationService;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.unity3d.ads.UnityAds;

import nativeads2.NativeAdBigLoader;

import com.developer.livevideocall.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so one config, one loading dialog and one timer are shared by every
 * activity in the process. The preference helpers at the end of the class back each rotation and
 * counter used above.
 */
public final class AdManager {
    /**
     * Null until setConfig stores the server settings. Methods that test it for null fall back to
     * showing no ad or navigating directly. getNextAppOpenAdID, getNextNativeAdSlot,
     * showAppOpenAdSequence and the server-id branches of the id getters read it directly, so they
     * need it set.
     */
    public static AdConfig config = null;

    public static boolean isLoadingAd = false;
    public static boolean isShowingAd = false;
    public static int adSequenceIndex = 0;

    /**
     * Only one loading dialog is tracked at a time. showLoadingDialog builds a new one only when
     * the current one is not showing, and dismissLoadingDialog closes whichever one this field
     * holds.
     */
    public static Dialog loadingDialog;
    /**
     * cancelCountDown cancels this timer and resets the field to null, so a second call finds
     * nothing to cancel and does nothing.
     */
    public static CountDownTimer countDownTimer;

    // PRELOAD ADS CALLS

    public static String getNextAppOpenAdID(Context ctx) {
        // Requires config and appOpenSequence to be non-null. The sequence is a comma list of slot
        // codes; AdConfig drops its spaces, so each token is a bare code.
        String lowerCase = config.appOpenSequence.toLowerCase();
        // Round-robin walk: the saved position picks the token, then the position is advanced and
        // saved, so each call returns the next slot in turn. Example: with sequence "g,f,a" and
        // saved position 1, the call returns "f" and stores 2; the next call returns "a" and
        // stores 3.
        if (lowerCase != null && !lowerCase.equals("")){
            String[] arrSplit = lowerCase.split(",");
            if(arrSplit!=null && arrSplit.length>0){
                String currentAdNetworkSlot = "";
                // Get Current Ad Position
                int currentAdPosition = getPrefInt(ctx, "AppOpenAdPosition");
                // A position at or past the end wraps around. This includes a sequence that became
                // shorter on the server after the position was saved.
                if(currentAdPosition < arrSplit.length){
                    // Get Current Ad Network Slot
                    currentAdNetworkSlot = arrSplit[currentAdPosition];
                    logAd("OnlyAdsCallMethod","getNextAppOpenAdID Load: "+currentAdNetworkSlot);
                    // Save Current Ad Position For Next
                    currentAdPosition = currentAdPosition+1;
                    savePrefInt(currentAdPosition, ctx, "AppOpenAdPosition");
                    return currentAdNetworkSlot;
                }else{
                    // Get First Ad Network Slot
                    currentAdNetworkSlot = arrSplit[0];
                    // Storing 1 rather than 0 makes the following call continue with the second
                    // slot. Example: with "g,f,a" and a stored 3, this call returns "g" and the
                    // next one returns "f".
                    currentAdPosition = 1;
                    savePrefInt(currentAdPosition, ctx, "AppOpenAdPosition");
                    logAd("OnlyAdsCallMethod","getNextAppOpenAdID Load: "+currentAdNetworkSlot);
                    return currentAdNetworkSlot;
                }

            }
        }
        // Reached only when the sequence is empty. getGoogleAppOpenId maps "" to "", and
        // loadAppOpenAd then skips the request and goes straight to showAppOpenAdSequence.
        return "";
    }

    /**
     * Same round-robin as getNextAppOpenAdID, but under the separate "NativeAdPosition" key, so
     * the app-open and native rotations advance independently. Both showNativeAd and
     * showNativeAdBig call this, so using both on different screens moves one shared rotation.
     */
    public static String getNextNativeAdSlot(Activity mContext) {
        String lowerCase = config.nativeSequence.toLowerCase();
        if (lowerCase != null && !lowerCase.equals("")){
            String[] arrSplit = lowerCase.split(",");
            if(arrSplit!=null && arrSplit.length>0){
                String currentAdNetworkSlot = "";
                // Get Current Ad Position
                int currentAdPosition = getPrefInt(mContext, "NativeAdPosition");
                if(currentAdPosition < arrSplit.length){
                    // Get Current Ad Network Slot
                    currentAdNetworkSlot = arrSplit[currentAdPosition];
                    logAd("OnlyAdsCallMethod","getNextNativeAd Load: "+currentAdNetworkSlot);
                    // Save Current Ad Position For Next
                    currentAdPosition = currentAdPosition+1;
                    savePrefInt(currentAdPosition, mContext, "NativeAdPosition");
                    return currentAdNetworkSlot;
                }else{
                    // Get First Ad Network Slot
                    currentAdNetworkSlot = arrSplit[0];
                    currentAdPosition = 1;
                    savePrefInt(currentAdPosition, mContext, "NativeAdPosition");
                    logAd("OnlyAdsCallMethod","getNextNativeAd Load: "+currentAdNetworkSlot);
                    return currentAdNetworkSlot;
                }
            }
        }
        return "";
    }

    // CONFIG

    public static void setConfig(AdConfig config, Context mContext) {
        // Logs the bundled ads_version resource at error level regardless of logEnabled, because
        // it calls Log.e directly rather than logAd.
        Log.e("OnlyAdsCallMethod", "Ad Version: " + mContext.getResources().getString(R.string.ads_version));
        // Swapping the config does not reset anything saved in preferences. Saved positions and
        // priority counters carry over and are applied to the new sequences and priorities.
        AdManager.config = config;
    }

    /**
     * Entry point from the splash screen. The destination is always TermsOfUseActivity with an
     * isFromSplash extra. With app-open enabled, it loads the next app-open slot, and the failure
     * paths of that load end in startActivityDelayed; otherwise it navigates at once. A null
     * config does nothing and leaves the caller on the splash screen.
     */
    public static void openSplashAd(final Activity activity) {
        if(config!= null){
            Intent intent = new Intent(activity, TermsOfUseActivity.class);
            intent.putExtra("isFromSplash", true);

            // Only the value 1 turns the app-open path on; any other value navigates immediately.
            if (config.appOpenEnabled == 1){
                String id = getNextAppOpenAdID(activity);
                logAd("OnlyAdsCallMethod", "AppOpenAd: 3101");
                // The slot code is passed along with its resolved unit id so that, if loading
                // fails, showAppOpenAdSequence can look up a replacement keyed by that code.
                loadAppOpenAd(activity, intent, getGoogleAppOpenId(activity, id), id);
            }
            else {
                activity.startActivity(intent);
                activity.finish();
            }
        }

    }

    /**
     * Posts the navigation 500 ms later on the main looper, so it can be called from ad SDK
     * callbacks on any thread. The activity is finished right after the start, which removes it
     * from the back stack.
     */
    public static void startActivityDelayed(Activity activity, Intent intent) {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                activity.startActivity(intent);
                activity.finish();
            }
        }, 500);
    }

    // Shows the banner only when the server enables it for this place
    public static void showBannerAdIfEnabled(Activity activity, LinearLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {
        // The priority check is evaluated last, so its counter is advanced only when config exists
        // and bannerAdEnabled is 1. The 100 is the from value that showBannerAd otherwise receives
        // from its caller.
        if (config != null && config.bannerAdEnabled == 1 && isBannerPriorityReached(activity)) {
            BannerAdFallbackLoader.showBannerSequence(activity, frameLayout, shimmerFrameLayout, 100);
        }
    }

    /**
     * Unlike showBannerAdIfEnabled, this ignores bannerAdEnabled and relies only on the banner
     * priority counter. Each call advances that counter whether or not a banner ends up showing.
     */
    public static void showBannerAd(Activity activity, LinearLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout, int from) {
        if (isBannerPriorityReached(activity)) {
            BannerAdFallbackLoader.showBannerSequence(activity, frameLayout, shimmerFrameLayout, from);
        }
    }

    /**
     * Treats boolean extras on the intent as navigation commands, checked in this order. ON_BACK
     * only finishes the current screen and never starts the intent. START_ACTIVITY_FOR_RESULT
     * starts it with REQUEST_CODE, which defaults to 1. Otherwise the intent starts normally, and
     * the current screen finishes only when FINISH_SCREEN is set.
     */
    public static void startNextActivity(Activity activity, Intent intent) {

        // A null intent is a no-op, so ad flows that end here with no target leave the user on the
        // current screen.
        if (intent == null) {
            return;
        }

        if (intent.getBooleanExtra("ON_BACK", false)) {
            activity.finish();
        } else if (intent.getBooleanExtra("START_ACTIVITY_FOR_RESULT", false)) {
            activity.startActivityForResult(intent, intent.getIntExtra("REQUEST_CODE", 1));
        } else {
            activity.startActivity(intent);
            if (intent.getBooleanExtra("FINISH_SCREEN", false)) {
                activity.finish();
            }
        }
    }

    /**
     * Reads SHOW_CONFIRM_DIALOG from the shared preferences file; a key that was never written
     * reads as false.
     */
    public static boolean isConfirmDialogShown(Context mContext) {
        return mContext.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getBoolean("SHOW_CONFIRM_DIALOG", false);
    }

    /**
     * Returns the int versionCode field, which is deprecated from API 28 in favour of the long
     * version code. Falls back to 1 if the package lookup fails.
     */
    public static int getAppVersionCode(Context mContext) {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /**
     * Only shimmerMode "2", after trimming, shows and animates the placeholder. Any other value, a
     * blank mode or a null config hides it through hideShimmer instead.
     */
    public static void showShimmerEffect(ShimmerFrameLayout shimmerFrameLayout) {

        if (config != null) {
            if (config.shimmerMode != null && config.shimmerMode.trim().length() > 0) {
                if (config.shimmerMode.trim().equals("2")) {
                    if (shimmerFrameLayout != null) {
                        if (shimmerFrameLayout.getChildCount() > 0) {
                            // The first child is the placeholder that hideShimmer sets to GONE, so
                            // it is made visible again before the animation starts.
                            shimmerFrameLayout.getChildAt(0).setVisibility(View.VISIBLE);
                        }
                        // Start the shimmer animation only when it is not running and the drawable is attached
                        shimmerFrameLayout.startShimmer();
                    }
                    return;
                }
            }
        }

        hideShimmer(shimmerFrameLayout);
        logAd("Shrimmer", "No Shimmer effect active ");
    }

    // FULLSCREEN ADS

    public static void showEndCallAd(Activity activity, Intent intent) {

        // Counter gate: a fullscreen ad shows on every endCallPriority-th call, and progress is
        // saved under EndCallFullscreenAdPriority. Example with priority 3: stored 0 becomes 1
        // with no ad; 1 becomes 2 with no ad; 2 becomes 3, which equals the priority, so 0 is
        // saved and the ad shows.
        boolean isShowFullscreenAd = false;
        if(config!= null && config.endCallPriority > 0){
            int getTotalCount = getPrefInt(activity, "EndCallFullscreenAdPriority") + 1;
            // Logged with Log.e directly, so this line appears even when logEnabled is off.
            Log.e("OnlyAdsCallMethod", "getStartCallRandomNumber: "+getTotalCount);
            if(getTotalCount == config.endCallPriority){
                savePrefInt(0, activity, "EndCallFullscreenAdPriority");
                isShowFullscreenAd = true;
            }else{
                // A stored count above the priority resets to 0, so it does not climb forever
                // without matching. Example: 4 was saved, then the server lowered the priority to
                // 2; 4+1 gives 5, which is greater than 2, so 0 is saved.
                getTotalCount = getTotalCount > config.endCallPriority ? 0 : getTotalCount;
                savePrefInt(getTotalCount, activity, "EndCallFullscreenAdPriority");
                isShowFullscreenAd = false;
            }
        }

        // When the gate stays closed, or when priority is 0 or config is null, the intent is
        // followed at once with no ad.
        if(isShowFullscreenAd){
            showFullscreenAd(activity, intent);
        }else{
            startNextActivity(activity, intent);
        }

    }

    /**
     * Same counter gate as showEndCallAd, using startCallPriority and its own key, so start-call
     * and end-call ads are counted separately.
     */
    public static void showStartCallAd(Activity activity, Intent intent) {

        boolean isShowFullscreenAd = false;
        if(config!= null && config.startCallPriority > 0){
            int getTotalCount = getPrefInt(activity, "StartCallFullscreenAdPriority") + 1;
            Log.e("OnlyAdsCallMethod", "getStartCallRandomNumber: "+getTotalCount);
            if(getTotalCount == config.startCallPriority){
                savePrefInt(0, activity, "StartCallFullscreenAdPriority");
                isShowFullscreenAd = true;
            }else{
                getTotalCount = getTotalCount > config.startCallPriority ? 0 : getTotalCount;
                savePrefInt(getTotalCount, activity, "StartCallFullscreenAdPriority");
                isShowFullscreenAd = false;
            }
        }

        if(isShowFullscreenAd){
            showFullscreenAd(activity, intent);
        }else{
            startNextActivity(activity, intent);
        }

    }

    /**
     * Same gate for general screen changes, using fullscreenPriority and the FullscreenAdPriority
     * key. Unlike the two call variants, it logs through logAd, so the count is printed only when
     * logging is enabled.
     */
    public static void showFullscreenAdRandom(Activity activity, Intent intent) {

        boolean isShowFullscreenAd = false;
        if(config!= null && config.fullscreenPriority > 0){
            int getTotalCount = getPrefInt(activity, "FullscreenAdPriority") + 1;
            logAd("OnlyAdsCallMethod","getRandomNumber: "+getTotalCount);
            if(getTotalCount == config.fullscreenPriority){
                savePrefInt(0, activity,"FullscreenAdPriority");
                isShowFullscreenAd = true;
            }else{
                getTotalCount = getTotalCount > config.fullscreenPriority ? 0 : getTotalCount;
                savePrefInt(getTotalCount,activity,"FullscreenAdPriority");
                isShowFullscreenAd = false;
            }
        }

        if(isShowFullscreenAd){
            showFullscreenAd(activity, intent);
        }else{
            startNextActivity(activity, intent);
        }

    }

    /**
     * Shows a fullscreen ad for the current slot in the fullscreen sequence. With preloadMode "1"
     * or "2" it uses the ads already held in PreloadAds; any other mode hands off to
     * FullscreenAdManager.loadNextFullscreen. If no fullscreen sequence is configured, it simply
     * navigates.
     */
    public static void showFullscreenAd(Activity activity, Intent intent) {

        if (config != null && config.fullscreenSequence != null
                && config.fullscreenSequence.trim().length() > 0) {
            // preloadMode is compared without a null check, so it must be set whenever
            // fullscreenSequence is not blank.
            if(config.preloadMode.equals("1") || config.preloadMode.equals("2")){
                // The activity and intent are stored in PreloadAds statics before any show call,
                // so code that reads them there sees this screen change's activity and intent.
                PreloadAds.activity = activity;
                PreloadAds.intent = intent;

                String lowerCase = config.fullscreenSequence.toLowerCase();
                String currentAdSlot = "";
                if (lowerCase != null && !lowerCase.equals("")){
                    String[] arrSplit = lowerCase.split(",");
                    if(arrSplit!=null && arrSplit.length>0){
                        // Get Current Ad Position
                        int currentAdPosition = getPrefInt(activity, "Show_Pre_Load_FullscreenAdPosition");
                        if(currentAdPosition < arrSplit.length){
                            // Get Current Ad Network Slot
                            currentAdSlot = arrSplit[currentAdPosition];
                            logAd("OnlyAdsCallMethod","getShowPreLoadFullscreenLoadAd Load: "+currentAdSlot);
                        }else{
                            // Get First Ad Network Slot
                            currentAdSlot = arrSplit[0];
                            logAd("OnlyAdsCallMethod","getShowPreLoadFullscreenLoadAd Load: "+currentAdSlot);
                        }
                    }
                }

                // Each network branch shows its preloaded ad when one is ready. Otherwise, mode
                // "2" falls back to the normal loader and returns. Mode "1" starts preloading the
                // next ad, shows the loading dialog, and passes this slot to
                // AdDialogLoader.showOnFailAd.
                if (currentAdSlot.equals("g") || currentAdSlot.equals("gs")) {
                    if(PreloadAds.googleAd!=null){
                        PreloadAds.googleAd.show(activity);
                    }else{
                        // Trial preload mode: continue with the normal fullscreen flow
                        if(config.preloadMode.equals("2")){
                            logAd("PreloadAdMethod","Show Trial Class Ad");
                            showToast(activity,"Show Trial Class Ad");
                            // Call Next Normal Action
                            FullscreenAdManager.loadNextFullscreen(activity, intent);
                            return;
                        }else{
                            // Call Next Preload Ad
                            PreloadAds.preloadNextAd(activity);
                            showLoadingDialog(activity);
                            AdDialogLoader.showOnFailAd(activity, intent, currentAdSlot);
                        }

                    }
                }else if (currentAdSlot.equals("f") || currentAdSlot.equals("fs")) {
                    // The Facebook ad must be both present and loaded; the Google branch above
                    // checks only that its ad object exists.
                    if(PreloadAds.facebookAd!=null && PreloadAds.facebookAd.isAdLoaded()){
                        PreloadAds.facebookAd.show();
                    }else{
                        // Trial preload mode: continue with the normal fullscreen flow
                        if(config.preloadMode.equals("2")){
                            logAd("PreloadAdMethod","Show Trial Class Ad");
                            showToast(activity,"Show Trial Class Ad");
                            // Call Next Normal Action
                            FullscreenAdManager.loadNextFullscreen(activity, intent);
                            return;
                        }else{
                            // Call Next Preload Ad
                            PreloadAds.preloadNextAd(activity);
                            showLoadingDialog(activity);
                            AdDialogLoader.showOnFailAd(activity, intent, currentAdSlot);
                        }

                    }
                }else if (currentAdSlot.equals("a") || currentAdSlot.equals("as")){
                    // The AppLovin ad is shown only when isReady reports true, so an ad that is
                    // still loading or has expired takes the fallback path.
                    if (PreloadAds.applovinAd != null && PreloadAds.applovinAd.isReady()) {
                        PreloadAds.applovinAd.showAd();
                    }else{
                        // Trial preload mode: continue with the normal fullscreen flow
                        if(config.preloadMode.equals("2")){
                            logAd("PreloadAdMethod","Show Trial Class Ad");
                            showToast(activity,"Show Trial Class Ad");
                            // Call Next Normal Action
                            FullscreenAdManager.loadNextFullscreen(activity, intent);
                            return;
                        }else{
                            // Call Next Preload Ad
                            PreloadAds.preloadNextAd(activity);
                            showLoadingDialog(activity);
                            AdDialogLoader.showOnFailAd(activity, intent, currentAdSlot);
                        }

                    }
                }else if(currentAdSlot.equals("u")){
                    // Unity readiness is a flag kept on PreloadAds rather than a check on an ad
                    // object. The placement id comes from a bundled resource, so the slot has no
                    // server variant.
                    if (PreloadAds.unityAdReady) {
                        UnityAds.show(activity, activity.getResources().getString(R.string.unity_ad_place_id), PreloadAds.unityListener);
                    }else{
                        // Trial preload mode: continue with the normal fullscreen flow
                        if(config.preloadMode.equals("2")){
                            logAd("PreloadAdMethod","Show Trial Class Ad");
                            showToast(activity,"Show Trial Class Ad");
                            // Call Next Normal Action
                            FullscreenAdManager.loadNextFullscreen(activity, intent);
                            return;
                        }else{
                            // Call Next Preload Ad
                            PreloadAds.preloadNextAd(activity);
                            showLoadingDialog(activity);
                            AdDialogLoader.showOnFailAd(activity, intent, currentAdSlot);
                        }

                    }
                }else {
                    // A slot with no branch here, such as "gs0" or "u1", skips the ad, queues the
                    // next preload and navigates straight on.
                    PreloadAds.preloadNextAd(activity);
                    startNextActivity(activity, intent);
                }


            }else{
                // preloadMode values other than "1" and "2" load an ad on demand instead of using
                // a preloaded one.
                FullscreenAdManager.loadNextFullscreen(activity, intent);
            }

        } else {
            startNextActivity(activity, intent);
        }
    }

    /**
     * The showing check runs on the caller's thread, and the dialog is built on the UI thread, so
     * this can be called from ad callbacks. The dialog cannot be cancelled, so only
     * dismissLoadingDialog removes it.
     */
    public static void showLoadingDialog(final Activity activity) {
        if (!(loadingDialog != null && loadingDialog.isShowing())) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    loadingDialog = new Dialog(activity);
                    // The transparent window background leaves the visible shape to the
                    // dialog_loading layout.
                    loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    loadingDialog.setContentView(R.layout.dialog_loading);
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                }
            });
        }
    }

    // APPOPEN FULLSCREEN

    public static void loadAppOpenAd(final Activity activity, final Intent intent, String localId, final String localAdType) {

        // A blank unit id means the slot resolved to no id. In that case no request is sent, and
        // the fallback sequence runs with the same slot code.
        if (localId == null || localId.trim().length() <= 0) {
            logAd("OnlyAdsCallMethod", "AppOpenAd: 3103");
            showAppOpenAdSequence(activity, intent, localAdType);
            return;
        }

        // The callback ties this request to one activity and intent. On success it attaches
        // AppOpenFullScreenCallback and shows the ad right away. On failure it falls into
        // showAppOpenAdSequence, which may call back here with a replacement id.
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final AppOpenAd ad) {
                        logAd("OnlyAdsCallMethod", "AppOpenAd: Loaded ad " + "app_open_onstart");
                        ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(activity, intent));
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        logAd("OnlyAdsCallMethod", "AppOpenAd: Fail 2 " + "app_open_onstart");
                        showAppOpenAdSequence(activity, intent, localAdType);
                    }
                };

        // A default request with no extras or targeting.
        AdRequest request = new AdRequest.Builder().build();

        AppOpenAd.load(
                activity, localId, request,
                loadCallback);

    }

    /**
     * Fallback chain for app-open ads, driven by config.appOpenStarted. The first failure looks up
     * a replacement in firstAppOpenIdMap, and later failures look one up in nextAppOpenIdMap,
     * guarded by appOpenBusy. Every dead end navigates through startActivityDelayed, so the splash
     * screen always moves on once no load is pending.
     */
    public static void showAppOpenAdSequence(final Activity activity, Intent intent, String localAdType) {

        // appOpenStarted is set before anything else, so this branch runs at most once per config
        // object. A second failure, even of the replacement ad, takes the else branch.
        if (!config.appOpenStarted) {
            config.appOpenStarted = true;
            config.appOpenBusy = false;

            // A blank map, or one that is exactly "0", turns the first fallback off and navigates.
            if (config != null && config.firstAppOpenIdMap.trim().length() > 0){

                if (!config.firstAppOpenIdMap.equals("0")){

                    logAd("OnlyAdsCallMethod", "AppOpenAd: 3105");
                    // Example: with firstAppOpenIdMap "g-gs,f-a" and localAdType "g", the lookup
                    // yields "gs", which getGoogleAppOpenId turns into the first server app-open
                    // id.
                    String firstAppOpenId  = lookupFirstAppOpenId(localAdType);
                    if(firstAppOpenId.trim().length()> 0){
                        logAd("OnlyAdsCallMethod", "AppOpenAd: 3107");
                        loadAppOpenAd(activity, intent, getGoogleAppOpenId(activity, firstAppOpenId), firstAppOpenId);
                    }else{
                        logAd("OnlyAdsCallMethod", "AppOpenAd: 3106");
                        startActivityDelayed(activity, intent);
                    }
                }else {
                    logAd("OnlyAdsCallMethod", "AppOpenAd: 3104");
                    startActivityDelayed(activity, intent);
                }
            }else{
                logAd("OnlyAdsCallMethod", "AppOpenAd: 3104");
                startActivityDelayed(activity, intent);
            }
        }
        else {
            if (config != null && config.nextAppOpenIdMap != null && config.nextAppOpenIdMap.trim().length() > 0)
            {
                // appOpenBusy allows only one next-level load. It stays true after that load
                // succeeds or fails, so a further failure navigates instead of chaining again. Per
                // config object this gives at most three loads: the initial one, the first
                // fallback and one next fallback.
                if (!config.nextAppOpenIdMap.equals("0") && !config.appOpenBusy)
                {

                    String nextAppOpenId  = lookupNextAppOpenId(localAdType);
                    if(nextAppOpenId.trim().length()> 0){
                        config.appOpenBusy = true;
                        logAd("OnlyAdsCallMethod", "AppOpenAd: 3108");
                        loadAppOpenAd(activity, intent, getGoogleAppOpenId(activity, nextAppOpenId), nextAppOpenId);
                    }else {
                        // The busy flag stays clear when no replacement code matches, since
                        // nothing is loading.
                        config.appOpenBusy = false;
                        logAd("OnlyAdsCallMethod", "AppOpenAd: 3109");
                        startActivityDelayed(activity,intent);
                    }

                }else {
                    logAd("OnlyAdsCallMethod", "AppOpenAd: 3110");
                    startActivityDelayed(activity, intent);
                }
            }else
            {
                logAd("OnlyAdsCallMethod", "AppOpenAd: 3110");
                startActivityDelayed(activity, intent);
            }
        }
    }

    // NATIVE ADS

    public static void showNativeAd(Activity activity, LinearLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {

        // Nothing happens unless the native counter gate opens; a closed gate leaves the container
        // and shimmer as they are.
        if (isNativeAdPriorityReached(activity)) {
            hideShimmer(shimmerFrameLayout);

            // A stored "a" or "as" type from the previous call triggers the AppLovin load now. Any
            // other stored type falls through to rendering whatever NativeAdHolder has cached.
            // Either way, this call then goes on to request the next slot below.
            if (NativeAdHolder.lastAdType.equals("a")) {
                NativeAdHolder.loadApplovinNativeAd(frameLayout, activity, getApplovinNativeId(activity, "a"), "a");
            } else if (NativeAdHolder.lastAdType.equals("as")) {
                NativeAdHolder.loadApplovinNativeAd(frameLayout, activity, getApplovinNativeId(activity, "as"), "as");
            } else {
                // The class of the cached ad decides how it is rendered. The Google and Facebook
                // branches both reset lastAdType to "". With nothing cached, only the new request
                // below runs.
                if (NativeAdHolder.cachedAd != null) {
                    if (NativeAdHolder.cachedAd instanceof com.google.android.gms.ads.nativead.NativeAd) {
                        NativeAdHolder.lastAdType = "";
                        frameLayout.setVisibility(View.VISIBLE);
                        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_google, null);
                        // Color.parseColor throws on a malformed value, so backgroundColor
                        // must be a valid color string whenever a cached ad is shown.
                        adView.setBackgroundColor(Color.parseColor(config.backgroundColor));
                        com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) NativeAdHolder.cachedAd;

                        adView.setHeadlineView(adView.findViewById(R.id.text));
                        adView.setBodyView(adView.findViewById(R.id.body));
                        Button button = (Button) adView.findViewById(R.id.cta);
                        adView.setCallToActionView(button);

                        if (button != null) {
                            // A buttonColor longer than five characters is used as is when it
                            // contains "#", and otherwise gets "#" added in front. So "FF0000"
                            // becomes "#FF0000", while "#F00", which has only four characters, is
                            // ignored and the layout's tint is kept.
                            if (config != null && config.buttonColor != null && config.buttonColor.length() > 5 && config.buttonColor.contains("#")) {
                                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(config.buttonColor)));
                            } else if (config != null && config.buttonColor != null && config.buttonColor.length() > 5) {
                                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + config.buttonColor)));
                            }
                        }

                        adView.setIconView(adView.findViewById(R.id.icon));
                        adView.setMediaView((MediaView) adView.findViewById(R.id.media));

                        // Each optional asset that is null is hidden. Headline, body and
                        // call-to-action use INVISIBLE, so the layout keeps their space; a missing
                        // icon uses GONE and gives its space up.
                        if (nativeAd.getIcon() == null) {
                            adView.getIconView().setVisibility(View.GONE);
                        } else {
                            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                            adView.getIconView().setVisibility(View.VISIBLE);
                        }
                        if (nativeAd.getHeadline() == null) {
                            ((TextView) adView.getHeadlineView()).setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) adView.getHeadlineView()).setVisibility(View.VISIBLE);
                            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                        }
                        // The media view is optional in the layout; when it is present, it gets
                        // the ad's media content.
                        if(adView.getMediaView()!=null){
                            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                        }
                        if (nativeAd.getBody() == null) {
                            adView.getBodyView().setVisibility(View.INVISIBLE);
                        } else {
                            adView.getBodyView().setVisibility(View.VISIBLE);
                            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                        }
                        if (nativeAd.getCallToAction() == null) {
                            adView.getCallToActionView().setVisibility(View.INVISIBLE);
                        } else {
                            adView.getCallToActionView().setVisibility(View.VISIBLE);
                            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                        }

                        // setNativeAd comes after every asset view has been assigned and filled,
                        // as the Google Mobile Ads SDK expects. The extra click listener on the
                        // whole view is set before it.
                        adView.setOnClickListener(new GoogleNativeAdClickListener(nativeAd, adView));
                        adView.setNativeAd(nativeAd);
                        frameLayout.addView(adView);
                    }
                    else if (NativeAdHolder.cachedAd instanceof NativeAd) {
                        NativeAdHolder.lastAdType = "";
                        frameLayout.setVisibility(View.VISIBLE);
                        NativeAd nativeAd = (NativeAd) NativeAdHolder.cachedAd;
                        // Unregistering first detaches the cached Facebook ad from any view it was
                        // registered with earlier, so it can be registered with the new layout
                        // below.
                        nativeAd.unregisterView();
                        // Add the Ad view into the ad container.
                        LayoutInflater inflater = LayoutInflater.from(activity);
                        // Inflate the Ad view.
                        NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
                        // The ad view is inflated against the NativeAdLayout but not attached, so
                        // it gets that parent's layout params. It is then added to the layout
                        // explicitly.
                        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
                        adView.setBackgroundColor(Color.parseColor(config.backgroundColor));
                        nativeAdLayout.addView(adView);
                        frameLayout.addView(nativeAdLayout);

                        // Add the AdOptionsView
                        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                        // AdOptionsView needs the NativeAdLayout, which is why it is built only
                        // after that layout exists. Clearing the container first keeps a single
                        // options view in it.
                        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);

                        // Create native UI using the ad metadata.
                        com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                        if (nativeAdCallToAction != null) {
                            if (config != null && config.buttonColor != null && config.buttonColor.length() > 5 && config.buttonColor.contains("#")) {
                                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(config.buttonColor)));
                            } else if (config != null && config.buttonColor != null && config.buttonColor.length() > 5) {
                                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + config.buttonColor)));
                            }
                        }

                        // Set the Text.
                        nativeAdTitle.setText(nativeAd.getAdvertiserName());
                        nativeAdBody.setText(nativeAd.getAdBodyText());
                        // INVISIBLE keeps the button's space when the ad has no call to action;
                        // its text is still set from the ad.
                        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                        // Create a list of clickable views
                        ArrayList<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);

                        // Register the Title and CTA button to listen for clicks.
                        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                        // Besides the views registered with the SDK, the outer container also gets
                        // a listener built from the same ad and views.
                        frameLayout.setOnClickListener(new NativeAdClickListener(nativeAd, nativeAdCallToAction, nativeAdTitle));
                    }
                }
            }

            hideShimmer(shimmerFrameLayout);

            // Requesting the next native ad needs a connection. When offline, or when config is
            // null or the sequence is blank, the container is hidden.
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

            if (isConnected && config != null && config.nativeSequence != null && config.nativeSequence.trim().length() > 0) {

                // A sequence of exactly "0" turns native ads off and hides the container. The call
                // still counted as a pass through the priority gate above.
                if (!config.nativeSequence.equals("0")) {

                    String nativeAdSlot = getNextNativeAdSlot(activity);
                    // The slot is stored before loading, so the next call knows whether this one
                    // was an AppLovin slot and should load it then.
                    NativeAdHolder.lastAdType = nativeAdSlot;

                    // contains, not equals, is used here: any code with "g" in it, such as "g1" or
                    // "gs2", takes a Google branch and keeps its suffix for getGoogleNativeId.
                    // "gs" is tested first, but both branches make the same call.
                    if (nativeAdSlot.contains("gs")) {

                        NativeAdHolder.loadGoogleNativeAd(frameLayout, activity, getGoogleNativeId(activity, nativeAdSlot), nativeAdSlot);
                    }else if (nativeAdSlot.contains("g")) {

                        NativeAdHolder.loadGoogleNativeAd(frameLayout, activity, getGoogleNativeId(activity, nativeAdSlot), nativeAdSlot);
                    }else if (nativeAdSlot.equals("f")) {

                        NativeAdHolder.loadFacebookNativeAd(frameLayout, activity, getFacebookNativeAdId(activity, "f"), "f");
                    }else if (nativeAdSlot.equals("fs")) {

                        NativeAdHolder.loadFacebookNativeAd(frameLayout, activity, getFacebookNativeAdId(activity, "fs"), "fs");
                    }else if (nativeAdSlot.equals("a") || nativeAdSlot.equals("as")){
                        // Applovin slots are loaded on the next call from the saved slot type
                    }else{
                        logAd("NativePreloadAdMethod", "showNativeSequnceAd: No Match Sequnce");
                    }
                }else {
                    logAd("NativePreloadAdMethod", "showNativeSequnceAd: Empty Sequnce");
                    frameLayout.setVisibility(View.GONE);
                }

            } else {

                logAd("NativePreloadAdMethod", "showNativeSequnceAd: Empty Sequnce");
                frameLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Large-format variant with the same gate, connectivity test and slot rotation as
     * showNativeAd. Every network, AppLovin included, loads immediately through NativeAdBigLoader,
     * which receives the shimmer to manage. It neither renders a cached ad nor records lastAdType.
     */
    public static void showNativeAdBig(Activity activity, LinearLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {

        if (isNativeAdPriorityReached(activity)) {

            ConnectivityManager connectivityManager =
                    (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

            if (isConnected && config != null && config.nativeSequence != null && config.nativeSequence.trim().length() > 0) {

                if (!config.nativeSequence.equals("0")) {

                    String nativeAdSlot = getNextNativeAdSlot(activity);

                    if (nativeAdSlot.contains("gs")) {

                        NativeAdBigLoader.loadGoogleBigNativeAd(frameLayout, activity, getGoogleNativeId(activity, nativeAdSlot), nativeAdSlot, shimmerFrameLayout);
                    }else if (nativeAdSlot.contains("g")) {

                        NativeAdBigLoader.loadGoogleBigNativeAd(frameLayout, activity, getGoogleNativeId(activity, nativeAdSlot), nativeAdSlot, shimmerFrameLayout);
                    }else if (nativeAdSlot.equals("f")) {

                        NativeAdBigLoader.loadFacebookBigNativeAd(frameLayout, activity, getFacebookNativeAdId(activity, "f"), "f", shimmerFrameLayout);
                    }else if (nativeAdSlot.equals("fs")) {

                        NativeAdBigLoader.loadFacebookBigNativeAd(frameLayout, activity, getFacebookNativeAdId(activity, "fs"), "fs", shimmerFrameLayout);
                    }else if (nativeAdSlot.equals("a")) {

                        NativeAdBigLoader.loadApplovinBigNativeAd(frameLayout, activity, getApplovinNativeId(activity, "a"), "a", shimmerFrameLayout);
                    }else if (nativeAdSlot.equals("as")){

                        NativeAdBigLoader.loadApplovinBigNativeAd(frameLayout, activity, getApplovinNativeId(activity, "as"), "as", shimmerFrameLayout);
                    }else{
                        // Unknown slot codes hide both the container and the placeholder, so the
                        // shimmer does not keep running over an empty space.
                        logAd("NativeAdMethod", "showNativeSequnceAd: No Match Sequnce");
                        frameLayout.setVisibility(View.GONE);
                        hideShimmer(shimmerFrameLayout);
                    }

                }else {
                    logAd("NativeAdMethod", "showNativeSequnceAd: Empty Sequnce");
                    frameLayout.setVisibility(View.GONE);
                    hideShimmer(shimmerFrameLayout);
                }

            } else {

                logAd("NativeAdMethod", "showNativeSequnceAd: Empty Sequnce");
                frameLayout.setVisibility(View.GONE);
                hideShimmer(shimmerFrameLayout);
            }

        }
    }

    // PRIORITIES
    public static boolean isNativeAdPriorityReached(Activity activity) {
        // Returns true on every nativePriority-th call and saves progress each time. With priority
        // 1 every call returns true. With 0, or without a config, it always returns false, so
        // native ads never show.
        if(config!= null && config.nativePriority > 0){
            int getTotalCount = getPrefInt(activity, "NativeAdPriority") + 1;
            logAd("OnlyAdsCallMethod","getNativePriority: "+getTotalCount);
            if(getTotalCount == config.nativePriority){
                savePrefInt(0, activity,"NativeAdPriority");
                return true;
            }else{
                getTotalCount = getTotalCount > config.nativePriority ? 0 : getTotalCount;
                savePrefInt(getTotalCount,activity,"NativeAdPriority");
                return false;
            }

        }
        return false;
    }

    /**
     * Same gate over bannerPriority and the BannerAdPriority key. It writes to preferences on
     * every call, so calling it just to test the state still uses up a turn.
     */
    public static boolean isBannerPriorityReached(Activity activity) {
        if(config!= null && config.bannerPriority > 0){
            int getTotalCount = getPrefInt(activity, "BannerAdPriority") + 1;
            logAd("OnlyAdsCallMethod","getBannerPriority: "+getTotalCount);
            if(getTotalCount == config.bannerPriority){
                savePrefInt(0, activity,"BannerAdPriority");
                return true;
            }else{
                getTotalCount = getTotalCount > config.bannerPriority ? 0 : getTotalCount;
                savePrefInt(getTotalCount,activity,"BannerAdPriority");
                return false;
            }

        }
        return false;
    }

    /**
     * "0" in interstitialFailRecheckIdMap switches ads off. A null config or map also counts as off.
     */
    public static boolean isAdsEnabled() {
        if (config != null && config.interstitialFailRecheckIdMap != null) {
            // Any value other than exactly "0", including an empty string, counts as on.
            return !config.interstitialFailRecheckIdMap.equals("0");
        }
        return false;
    }

    // APP UPDATE

    public static void showUpdateDialog(final Activity activity) {
        // The dialog cannot be cancelled by back or outside taps, so the user must pick a button.
        // "Update App" opens the store listing for this app's own package.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Update App");
        builder.setMessage("A new version of " + activity.getResources().getString(R.string.app_name) + " is available. Please update to latest version");
        builder.setCancelable(false);
        builder.setPositiveButton("Update App", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openPlayStoreListing(activity, activity.getPackageName());
            }
        });

        // isUpdate equal to 1 marks a forced update: there is no Cancel button, so the only way
        // out is the store. Without a config the update is optional, and Cancel resumes the splash
        // flow through openSplashAd.
        if (config == null || config.isUpdate != 1) {
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    openSplashAd(activity);
                }
            });
        }

        builder.create().show();
    }

    // NOTIFICATION

    public static void scheduleNotificationJob(Context mContext) {
        // Walks the pending jobs in order, cancelling each one whose id is not 121 until it finds
        // that id, then stops. Jobs listed after it are kept. When the id is found, nothing new is
        // scheduled and the alarm is left as it was.
        JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Iterator<JobInfo> iter = jobScheduler.getAllPendingJobs().iterator();
        boolean isThisServiceRunning = false;
        while (iter.hasNext()) {
            JobInfo jobInfo = iter.next();
            int id = jobInfo.getId();
            if (id == 121) {
                isThisServiceRunning = true;
                break;
            } else {
                Log.e("OnlyAdsCallMethod", "Job_Service_Off: " + id);
                jobScheduler.cancel(id);
            }
        }

        if (isThisServiceRunning) {
            logAd("AdsCallMethod", "JobService already running: ");
        } else {
            ComponentName componentName = new ComponentName(mContext, NotificationService.class);
            // A new one-off job with the same fixed id runs about five seconds later, because the
            // minimum latency and the override deadline are both 5000 ms.
            JobInfo.Builder builder = new JobInfo.Builder(121, componentName);

            builder.setMinimumLatency(5000);
            builder.setOverrideDeadline(5000);

            JobScheduler jobScheduler1 = mContext.getSystemService(JobScheduler.class);
            jobScheduler1.schedule(builder.build());

            // The alarm is set up only in this branch, together with the new job, so it is
            // re-armed only when that job was not already pending.
            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(mContext, MyReceiver.class);
            PendingIntent pendingIntent;
            // FLAG_IMMUTABLE exists from API 23 and is required for PendingIntents targeting API
            // 31 and later. Request code 0 with FLAG_UPDATE_CURRENT makes each call reuse the same
            // broadcast PendingIntent, and setRepeating with it replaces the earlier alarm rather
            // than adding one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
            }

            // The first trigger is 06:30 today in local time; only the hour and minute are set, so
            // seconds and milliseconds are taken from the current moment. If that time has already
            // passed, AlarmManager delivers the first alarm right away.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 6); // 6:30 in the morning
            calendar.set(Calendar.MINUTE, 30);

            // 1000*60*60*10 is 36,000,000 ms, well within int range before it is widened to long.
            // From API 19 repeating alarms are inexact, so the system may shift these deliveries.
            long runInterval = 1000 * 60 * 60 * 10; // every 10 hours
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), runInterval, pendingIntent);

        }

    }

    /**
     * Maps a Google slot code to an ad unit id. "g" reads the bundled resource string. Every other
     * code containing "g" reads googleAppOpenServerId. Values hold one or more ids separated by
     * "@". Returns "" when nothing matches.
     */
    public static String getGoogleAppOpenId(Context ctx, String id) {
        if (id.contains("gs") || id.contains("g")) {
            String val = "";
            if (id.equals("g")) {
                val = ctx.getResources().getString(R.string.google_app_open_id);
            } else if (config != null && config.googleAppOpenServerId != null && config.googleAppOpenServerId.length() > 0) {
                val = config.googleAppOpenServerId;
            }

            if (val != null && val.length() > 0) {

                // Worked example with server value "A@B@C": "gs" returns A, "g2" returns C and
                // "gs1" returns B. The digit suffix is matched against the loop index, so it
                // selects that position. "g" picks the first id of the bundled resource instead,
                // and an index past the end, such as "g5", returns "".
                String[] arr = val.split("@");
                if (arr != null && arr.length > 1) {
                    for (int i = 0; i < arr.length; i++) {
                        if (id.equals("g") || id.equals("g" + i)) {
                            if (id.equals("g")) {
                                // Each match raises a toast naming the code, which appears only
                                // when logEnabled is "1".
                                showToast(ctx, "g");
                                return arr[i];
                            } else if (id.equals("g" + i)) {
                                showToast(ctx, "g" + i);
                                return arr[i];
                            }
                        } else if (id.equals("gs")) {
                            showToast(ctx, "gs");
                            return arr[i];
                        } else if (id.equals("gs" + i)) {
                            showToast(ctx, "gs" + i);
                            return arr[i];
                        }
                    }
                    return "";
                } else if (arr != null && arr.length > 0) {
                    if (id.equals("g")) {
                        showToast(ctx, "g");
                    } else {
                        showToast(ctx, "gs");
                    }
                    return arr[0];
                }

            }

        }
        // Codes without "g", such as "f" or "", end here with "". A blank server field for a
        // non-"g" code gives the same result.
        return "";
    }

    /**
     * Same lookup as getGoogleAppOpenId, over the banner resource and
     * googleBannerServerIds.
     */
    public static String getGoogleBannerId(Activity activity, String id) {
        if (id.contains("gs") || id.contains("g")) {
            String val = "";
            // Only the exact code "g" uses the bundled banner id; "gs" and indexed codes such as
            // "g1" read googleBannerServerIds.
            if (id.equals("g")) {
                val = activity.getResources().getString(R.string.google_banner_id);
            } else if (config != null && config.googleBannerServerIds != null && config.googleBannerServerIds.length() > 0) {
                val = config.googleBannerServerIds;
            }

            if (val != null && val.length() > 0) {

                String[] arr = val.split("@");
                if (arr != null && arr.length > 1) {
                    for (int i = 0; i < arr.length; i++) {
                        if (id.equals("g") || id.equals("g" + i)) {
                            if (id.equals("g")) {
                                showToast(activity, "g");
                                return arr[i];
                            } else if (id.equals("g" + i)) {
                                showToast(activity, "g" + i);
                                return arr[i];
                            }
                        } else if (id.equals("gs")) {
                            showToast(activity, "gs");
                            return arr[i];
                        } else if (id.equals("gs" + i)) {
                            showToast(activity, "gs" + i);
                            return arr[i];
                        }
                    }
                    return "";
                } else if (arr != null && arr.length > 0) {
                    if (id.equals("g")) {
                        showToast(activity, "g");
                    } else {
                        showToast(activity, "gs");
                    }
                    return arr[0];
                }

            }

        }
        // Reached for codes without "g" and for an empty id value; callers get "" rather than
        // null.
        return "";
    }

    /**
     * Same lookup as getGoogleAppOpenId, over the native resource and googleNativeServerIds.
     */
    public static String getGoogleNativeId(Activity activity, String id) {
        if (id.contains("gs") || id.contains("g")) {
            String val = "";
            if (id.equals("g")) {
                // Only "g" reads the bundled native id. This resolves the Google slots taken by
                // showNativeAd and showNativeAdBig, which pass the full code with any suffix.
                val = activity.getResources().getString(R.string.google_native_id);
            } else if (config != null && config.googleNativeServerIds != null && config.googleNativeServerIds.length() > 0) {
                val = config.googleNativeServerIds;
            }

            if (val != null && val.length() > 0) {

                String[] arr = val.split("@");
                if (arr != null && arr.length > 1) {
                    for (int i = 0; i < arr.length; i++) {
                        if (id.equals("g") || id.equals("g" + i)) {
                            if (id.equals("g")) {
                                showToast(activity, "g");
                                return arr[i];
                            } else if (id.equals("g" + i)) {
                                showToast(activity, "g" + i);
                                return arr[i];
                            }
                        } else if (id.equals("gs")) {
                            showToast(activity, "gs");
                            return arr[i];
                        } else if (id.equals("gs" + i)) {
                            showToast(activity, "gs" + i);
                            return arr[i];
                        }
                    }
                    return "";
                } else if (arr != null && arr.length > 0) {
                    if (id.equals("g")) {
                        showToast(activity, "g");
                    } else {
                        showToast(activity, "gs");
                    }
                    return arr[0];
                }

            }

        }
        return "";
    }

    /**
     * Same lookup as getGoogleAppOpenId, over the interstitial resource and
     * googleInterstitialServerIds.
     */
    public static String getGoogleInterstitialId(Activity activity, String id) {
        if (id.contains("gs") || id.contains("g")) {
            String val = "";
            if (id.equals("g")) {
                // Only "g" reads the bundled interstitial id; other Google codes index into
                // googleInterstitialServerIds.
                val = activity.getResources().getString(R.string.google_interstitial_id);
            } else if (config != null && config.googleInterstitialServerIds != null && config.googleInterstitialServerIds.length() > 0) {
                val = config.googleInterstitialServerIds;
            }

            if (val != null && val.length() > 0) {

                String[] arr = val.split("@");

                if (arr != null && arr.length > 1) {
                    for (int i = 0; i < arr.length; i++) {
                        if (id.equals("g") || id.equals("g" + i)) {
                            if (id.equals("g")) {
                                showToast(activity, "g");
                                return arr[i];
                            } else if (id.equals("g" + i)) {
                                showToast(activity, "g" + i);
                                return arr[i];
                            }
                        } else if (id.equals("gs")) {
                            showToast(activity, "gs");
                            return arr[i];
                        } else if (id.equals("gs" + i)) {
                            showToast(activity, "gs" + i);
                            return arr[i];
                        }
                    }
                    return "";
                } else if (arr != null && arr.length > 0) {
                    if (id.equals("g")) {
                        showToast(activity, "g");
                    } else {
                        showToast(activity, "gs");
                    }
                    // With one interstitial id, every Google code gets it, whatever its index
                    // suffix.
                    return arr[0];
                }

            }

        }
        return "";
    }

    /**
     * The native callers pass the "a" and "as" slots here. "as" reads applovinNativeServerId.
     * Every other code, including unknown ones, falls back to the bundled resource.
     */
    public static String getApplovinNativeId(Activity activity, String id) {
        if (id.equals("a")) {
            logAd("OnlyAdsCallMethod", "Ad ID Type:FacebookNative Local ID");
            return pickRandomNativeId(activity.getResources().getString(R.string.applovin_native_id));
        }else if (id.equals("as")){
            logAd("OnlyAdsCallMethod", "Ad ID Type:FacebookNative Server ID");
            // The "as" code needs config set. When the server value holds several "@"-separated
            // ids, one is chosen at random.
            return pickRandomNativeId(config.applovinNativeServerId);
        }
        logAd("OnlyAdsCallMethod", "Ad ID Type:FacebookNative Local ID");
        return pickRandomNativeId(activity.getResources().getString(R.string.applovin_native_id));
    }

    /**
     * Returns a random id from the bundled interstitial resource for "a" and for any unknown code,
     * or from applovinServerId for "as". A null server value comes back as null.
     */
    public static String getApplovinFullscreenId(Activity activity, String id) {
        if (id.equals("a")) {
            logAd("OnlyAdsCallMethod", "Ad ID Type:ApplovinFullscreen Local ID");
            return pickRandomAdId(activity.getResources().getString(R.string.applovin_interstitial_id));
        }else if (id.equals("as")){
            logAd("OnlyAdsCallMethod", "Ad ID Type:ApplovinFullscreen Server ID");
            return pickRandomAdId(config.applovinServerId);
        }
        logAd("OnlyAdsCallMethod", "Ad ID Type:ApplovinFullscreen Local ID");
        return pickRandomAdId(activity.getResources().getString(R.string.applovin_interstitial_id));
    }

    /**
     * Facebook counterpart: "fs" reads facebookFullscreenServerId, and any other code reads the
     * bundled interstitial id.
     */
    public static String getFacebookFullscreenId(Activity activity, String id) {
        if (id.equals("f")) {
            logAd("OnlyAdsCallMethod", "Ad ID Type:FacebookFullscreen Local ID");
            return pickRandomFullscreenId(activity.getResources().getString(R.string.facebook_interstitial_id));
        }else if (id.equals("fs")){
            logAd("OnlyAdsCallMethod", "Ad ID Type:FacebookFullscreen Server ID");
            return pickRandomFullscreenId(config.facebookFullscreenServerId);
        }
        logAd("OnlyAdsCallMethod", "Ad ID Type:FacebookFullscreen Local ID");
        return pickRandomFullscreenId(activity.getResources().getString(R.string.facebook_interstitial_id));
    }

    /**
     * Resolves the "f" and "fs" slots for showNativeAd and showNativeAdBig; "fs" needs config set.
     */
    public static String getFacebookNativeAdId(Activity activity, String id) {
        if (id.equals("f")) {
            logAd("OnlyAdsCallMethod", "Ad ID Type:FacebookNative Local ID");
            return pickRandomFacebookNativeId(activity.getResources().getString(R.string.facebook_native_id));
        }else if (id.equals("fs")){
            logAd("OnlyAdsCallMethod", "Ad ID Type:FacebookNative Server ID");
            return pickRandomFacebookNativeId(config.facebookNativeServerId);
        }
        logAd("OnlyAdsCallMethod", "Ad ID Type:FacebookNative Local ID");
        return pickRandomFacebookNativeId(activity.getResources().getString(R.string.facebook_native_id));
    }

    /**
     * Same pattern over facebook_native_banner_id and facebookNativeBannerServerId.
     */
    public static String getFacebookNativeBannerId(Activity activity, String id) {
        if (id.equals("f")) {
            logAd("OnlyAdsCallMethod", "Ad ID Type:FacebookNativeBanner Local ID");
            return pickRandomNativeBannerId(activity.getResources().getString(R.string.facebook_native_banner_id));
        }else if (id.equals("fs")){
            logAd("OnlyAdsCallMethod", "Ad ID Type:FacebookNativeBanner Server ID");
            return pickRandomNativeBannerId(config.facebookNativeBannerServerId);
        }
        logAd("OnlyAdsCallMethod", "Ad ID Type:FacebookNativeBanner Local ID");
        return pickRandomNativeBannerId(activity.getResources().getString(R.string.facebook_native_banner_id));
    }

    public static String pickRandomAdId(String mainId) {
        // divide IDs  by @ and pick any one Ad Id randomly for show
        if (mainId != null && mainId.split("@").length > 1) {
            String[] arr = mainId.split("@");
            mainId = arr[new Random().nextInt(arr.length)];
        }
        return mainId;
    }

    /**
     * Same random pick as pickRandomAdId, used for AppLovin native ids.
     */
    public static String pickRandomNativeId(String mainId) {
        // divide IDs  by @ and pick any one Ad Id randomly for show
        if (mainId != null && mainId.split("@").length > 1) {
            String[] arr = mainId.split("@");
            mainId = arr[new Random().nextInt(arr.length)];
        }
        return mainId;
    }

    /**
     * Same random pick, used by getFacebookFullscreenId.
     */
    public static String pickRandomFullscreenId(String mainId) {
        // divide IDs  by @ and pick any one Ad Id randomly for show
        if (mainId != null && mainId.split("@").length > 1) {
            String[] arr = mainId.split("@");
            mainId = arr[new Random().nextInt(arr.length)];
        }
        return mainId;
    }

    /**
     * Same random pick, used by getFacebookNativeAdId.
     */
    public static String pickRandomFacebookNativeId(String mainId) {
        // divide IDs  by @ and pick any one Ad Id randomly for show
        if (mainId != null && mainId.split("@").length > 1) {
            String[] arr = mainId.split("@");
            mainId = arr[new Random().nextInt(arr.length)];
        }
        return mainId;
    }

    /**
     * Same random pick, used by getFacebookNativeBannerId.
     */
    public static String pickRandomNativeBannerId(String mainId) {
        // divide IDs  by @ and pick any one Ad Id randomly for show
        if (mainId != null && mainId.split("@").length > 1) {
            String[] arr = mainId.split("@");
            mainId = arr[new Random().nextInt(arr.length)];
        }
        return mainId;
    }

    /**
     * Debug-only toast, shown when logEnabled is exactly "1"; otherwise a fixed line is logged
     * instead. Toast.makeText needs a thread with a Looper, so callers on other threads must post
     * to the main thread first.
     */
    public static void showToast(Context context, String text) {
        if (config != null && config.logEnabled != null && config.logEnabled.equals("1")) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("OnlyAdsCallMethod", "showToast Hidden");
    }

    /**
     * Gated the same way as showToast. When logging is off, the given tag and text are dropped,
     * and only a fixed placeholder line is written, so every suppressed call still leaves a log
     * entry.
     */
    public static void logAd(String tag, String text) {
        if (config != null && config.logEnabled != null && config.logEnabled.equals("1")) {
            Log.e(tag, text);
            return;
        }
        Log.e("OnlyAdsCallMethod", "showToast Hidden");
    }

    /**
     * Settings.Secure.getString returns null when the value is absent. A fixed placeholder string
     * is returned then, so callers always get a non-null id.
     */
    public static String getAndroidId(Context mContext) {
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null) {
            return androidId;
        } else {
            return "Device Issue";
        }
    }

    public static void savePrefInt(int value, Context context, String key) {
        // commit writes synchronously and blocks until the file is saved, so every counter and
        // position update is on disk before the method returns.
        context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void savePrefString(Context mContext, String key, String value) {
        mContext.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static int getPrefInt(Context mContext, String key) {
        // Missing keys read as 0, which is why every rotation starts at its first slot and every
        // priority counter starts from zero.
        return mContext.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static String getPrefString(Context mContext, String key, String defaultValue) {
        // The caller's default comes back for a missing key; showNotificationSlotFound passes ""
        // and "[]" so that parsing has something to work on.
        return mContext.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Null-tolerant counterpart of showShimmerEffect. It stops the animation, removes the shimmer
     * overlay, and sets the first child to GONE so the placeholder takes no space.
     */
    public static void hideShimmer(ShimmerFrameLayout shimmerFrameLayout) {
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.hideShimmer();
            if (shimmerFrameLayout.getChildCount() > 0) {
                shimmerFrameLayout.getChildAt(0).setVisibility(View.GONE);
            }
        }
    }

    public static void dismissLoadingDialog() {
        // Does nothing when no dialog has been created or the current one is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public static void openPlayStoreListing(Activity activity, String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + id));
        // setPackage limits the intent to the store app, so the listing never opens in a browser
        // or another handler.
        intent.setPackage("com.android.vending");
        activity.startActivity(intent);
    }

    public static void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Reads firstAppOpenIdMap as comma-separated "code-id" pairs and returns the id of the first
     * pair whose code equals the trimmed argument. Example: "g-gs,f-a" with "f" returns "a". Only
     * the argument is trimmed, not the map's codes, and anything after a second "-" is dropped.
     */
    public static String lookupFirstAppOpenId(String code) {
        if (config != null) {


            if (config.firstAppOpenIdMap != null) {
                String[] ids = config.firstAppOpenIdMap.split(",");
                if (ids != null) {
                    for (int i = 0; i < ids.length; i++) {
                        if (ids[i] != null && ids[i].trim().length() > 1) {
                            String[] idData = ids[i].split("-");
                            // Entries of one character, entries without "-", and entries like "g-"
                            // are skipped; "g-" counts because split drops the trailing empty
                            // piece.
                            if (idData != null && idData.length > 1) {
                                String idLocalCode = idData[0];
                                String idServerCode = "";
                                String idServerId = idData[1];
                                if (idLocalCode.equals(code.trim())) {
                                    return idServerId != null ? idServerId : idServerCode;
                                }
                            }
                        }
                    }
                }
            }

        }
        return "";
    }


    /**
     * Same parsing and matching over nextAppOpenIdMap; showAppOpenAdSequence uses it for the
     * fallback after the first one.
     */
    public static String lookupNextAppOpenId(String code) {
        if (config != null) {


            if (config.nextAppOpenIdMap != null) {
                String[] ids = config.nextAppOpenIdMap.split(",");
                if (ids != null) {
                    for (int i = 0; i < ids.length; i++) {
                        if (ids[i] != null && ids[i].trim().length() > 1) {
                            String[] idData = ids[i].split("-");
                            if (idData != null && idData.length > 1) {
                                String idLocalCode = idData[0];
                                String idServerCode = "";
                                String idServerId = idData[1];
                                if (idLocalCode.equals(code.trim())) {
                                    return idServerId != null ? idServerId : idServerCode;
                                }
                            }
                        }
                    }
                }
            }

        }
        return "";
    }

    /**
     * Same "code-id" format and matching as lookupFirstAppOpenId, over interstitialFailIdMap.
     */
    public static String lookupInterstitialFailId(String code) {
        if (config != null) {


            if (config.interstitialFailIdMap != null) {
                // An empty map splits into a single empty entry, which the length check skips, so
                // the result is "".
                String[] ids = config.interstitialFailIdMap.split(",");
                if (ids != null) {
                    for (int i = 0; i < ids.length; i++) {
                        if (ids[i] != null && ids[i].trim().length() > 1) {
                            String[] idData = ids[i].split("-");
                            if (idData != null && idData.length > 1) {
                                String idLocalCode = idData[0];
                                String idServerCode = "";
                                String idServerId = idData[1];
                                if (idLocalCode.equals(code.trim())) {
                                    return idServerId != null ? idServerId : idServerCode;
                                }
                            }
                        }
                    }
                }
            }

        }
        return "";
    }

    /**
     * Same "code-id" format and matching as lookupFirstAppOpenId, over nativeFailIdMap.
     */
    public static String lookupNativeFailId(String code) {
        if (config != null) {


            if (config.nativeFailIdMap != null) {
                // When a code appears twice, the first pair wins. Example: "f-g,f-a" with "f"
                // gives "g".
                String[] ids = config.nativeFailIdMap.split(",");
                if (ids != null) {
                    for (int i = 0; i < ids.length; i++) {
                        if (ids[i] != null && ids[i].trim().length() > 1) {
                            String[] idData = ids[i].split("-");
                            if (idData != null && idData.length > 1) {
                                String idLocalCode = idData[0];
                                String idServerCode = "";
                                String idServerId = idData[1];
                                if (idLocalCode.equals(code.trim())) {
                                    return idServerId != null ? idServerId : idServerCode;
                                }
                            }
                        }
                    }
                }
            }

        }
        return "";
    }


    /**
     * Same "code-id" format and matching as lookupFirstAppOpenId, over interstitialFailRecheckIdMap.
     */
    public static String lookupInterstitialFailRecheckId(String code) {
        if (config != null) {


            if (config.interstitialFailRecheckIdMap != null) {
                // A map of exactly "0", which isAdsEnabled treats as off, also yields "" here,
                // because "0" is a single character and is skipped.
                String[] ids = config.interstitialFailRecheckIdMap.split(",");
                if (ids != null) {
                    for (int i = 0; i < ids.length; i++) {
                        if (ids[i] != null && ids[i].trim().length() > 1) {
                            String[] idData = ids[i].split("-");
                            if (idData != null && idData.length > 1) {
                                String idLocalCode = idData[0];
                                String idServerCode = "";
                                String idServerId = idData[1];
                                if (idLocalCode.equals(code.trim())) {
                                    return idServerId != null ? idServerId : idServerCode;
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same "code-id" format and matching as lookupFirstAppOpenId, over bannerFailIdMap.
     */
    public static String lookupBannerFailId(String code) {
        if (config != null) {


            if (config.bannerFailIdMap != null) {
                // Returns "" when config is null, when the map is null, or when no code matches,
                // so callers can test the result's length alone.
                String[] ids = config.bannerFailIdMap.split(",");
                if (ids != null) {
                    for (int i = 0; i < ids.length; i++) {
                        if (ids[i] != null && ids[i].trim().length() > 1) {
                            String[] idData = ids[i].split("-");
                            if (idData != null && idData.length > 1) {
                                String idLocalCode = idData[0];
                                String idServerCode = "";
                                String idServerId = idData[1];
                                if (idLocalCode.equals(code.trim())) {
                                    return idServerId != null ? idServerId : idServerCode;
                                }
                            }
                        }
                    }
                }
            }

        }
        return "";
    }

    /**
     * Turns NOTI_TIME, a "|"-separated list of hours, into TIME_SLOT, a JSON array of windows with
     * fromhour, tohour and noti_done. Each window runs from one time to the next, and the last
     * wraps to the first. Example: "8|14|20" gives 8→14, 14→20 and 20→8. New entries start with
     * noti_done false; existing ones keep their value, read back with optString, so it is stored
     * as a string.
     */
    public static void showNotificationSlotFound(Context mContext) {
        try {
            // Every NOTI_TIME entry must parse as a float, else nothing is saved.
            String[] notiTime = getPrefString(mContext, "NOTI_TIME", "").split("\\|");
            // split always returns at least one element, so this test passes even for an empty
            // NOTI_TIME. The empty piece then fails Float.parseFloat, and TIME_SLOT is left
            // untouched.
            if (notiTime.length > 0) {
                // Old entries are matched to new windows by index. If NOTI_TIME has fewer times
                // than before, the entries beyond its length stay in the array.
                JSONArray timeSlots = new JSONArray(getPrefString(mContext, "TIME_SLOT", "[]"));
                for (int i = 0; i < notiTime.length; i++) {

                    // A single time such as "9" takes only the wrap-around branch and gives one
                    // window from 9 to 9.
                    if ((i + 1) < notiTime.length) {
                        float fromhour = Float.parseFloat(notiTime[i]);
                        float tohour = Float.parseFloat(notiTime[i + 1]);
                        JSONObject updatedTimeSlots;
                        if (timeSlots.optJSONObject(i) != null) {
                            updatedTimeSlots = timeSlots.optJSONObject(i);
                            updatedTimeSlots.put("fromhour", fromhour);
                            updatedTimeSlots.put("tohour", tohour);
                            updatedTimeSlots.put("noti_done", updatedTimeSlots.optString("noti_done"));
                            timeSlots.put(i, updatedTimeSlots);
                        } else {
                            updatedTimeSlots = new JSONObject();
                            updatedTimeSlots.put("fromhour", fromhour);
                            updatedTimeSlots.put("tohour", tohour);
                            updatedTimeSlots.put("noti_done", false);
                            timeSlots.put(i, updatedTimeSlots);
                        }
                    } else {
                        // The last slot wraps around to the first time
                        float fromhour = Float.parseFloat(notiTime[i]);
                        float tohour = Float.parseFloat(notiTime[0]);
                        JSONObject updatedTimeSlots;
                        if (timeSlots.optJSONObject(i) != null) {
                            updatedTimeSlots = timeSlots.optJSONObject(i);
                            updatedTimeSlots.put("fromhour", fromhour);
                            updatedTimeSlots.put("tohour", tohour);
                            updatedTimeSlots.put("noti_done", updatedTimeSlots.optString("noti_done"));
                            timeSlots.put(i, updatedTimeSlots);
                        } else {
                            updatedTimeSlots = new JSONObject();
                            updatedTimeSlots.put("fromhour", fromhour);
                            updatedTimeSlots.put("tohour", tohour);
                            updatedTimeSlots.put("noti_done", false);
                            timeSlots.put(i, updatedTimeSlots);
                        }
                    }

                }
                // The array is saved only after every window has been built, so a failure partway
                // through writes nothing.
                savePrefString(mContext, "TIME_SLOT", timeSlots.toString());
                logAd("AdsCallMethod", "showNotificationSlotFound: ");
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hour of day, 0 to 23, in the device's default time zone, formatted as "HH" and parsed back.
     * For example, 21:05 gives 21.
     */
    public static int getCurrentHour() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
        Date date = new Date();
        int getHour = Integer.parseInt(dateFormat.format(date));
        logAd("AdsCallMethod", "getcurrentHour24Format: " + getHour);
        return getHour;
    }

    /**
     * Same test as the inline checks in the native methods, so a connection that is still being
     * set up counts as available. getActiveNetworkInfo is deprecated from API 29 but still returns
     * a value.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
