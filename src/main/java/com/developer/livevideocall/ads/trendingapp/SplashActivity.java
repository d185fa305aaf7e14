/*
 * Runs the startup screen. It clears the shared ad config, rebuilds a base URL from a
 * native-library string and stores it in preferences. With a network connection it then fetches a
 * JSON config through an AsyncTask. The success path parses every flag into a new AdConfig, resets
 * the stored ad counters, may preload an ad, and shows either an update dialog or the splash ad.
 * If the request or parse fails, a fixed local AdConfig is set instead and the splash ad opens.
 * Without a network a dialog that cannot be cancelled is shown, and no fetch starts.
 */
package com.developer.livevideocall.ads.trendingapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;
import com.developer.livevideocall.ads.MyApplication;
import com.developer.livevideocall.ads.manage.AppOpenManager;
import com.loopj.android.http.HttpGet;

import app.ads3.AdConfig;
import app.ads3.AdManager;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClients;

import defaults.DefaultSettingsHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import ads.NativeAdHolder;

import org.json.JSONException;
import org.json.JSONObject;

import dialogs.DialogCloseListener;

import app.ads2.PreloadAds;

public class SplashActivity extends BaseActivity {

    // Loads the native library that provides stringFromJNI().
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Implemented in native-lib. The only use of its result is as encoded input for the base URL
     * in onCreate.
     */
    public native String stringFromJNI();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        // Clearing the static config and cached native ad means nothing from an earlier launch is
        // reused. It also makes the first onResume skip the update check, because the config is
        // still null until the fetch finishes.
        AdManager.config = null;
        NativeAdHolder.cachedAd = null;

        Context context = getApplicationContext();
        String nativeString = stringFromJNI();

        // The base URL is hidden in every second character of the native string, Base64-encoded
        if (nativeString != null && nativeString.length() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            // Only odd indices are kept; for example "aXbYcZ" becomes "XYZ".
            for (int i = 0; i < nativeString.length(); i++) {
                if (i % 2 != 0) {
                    stringBuilder.append(nativeString.charAt(i));
                }
            }
            // toString never returns null, so this only tests for emptiness; a one-character
            // native string leaves the builder empty and nothing is saved.
            if (stringBuilder.toString() != null && stringBuilder.toString().length() > 0) {
                // android.util.Base64.decode throws IllegalArgumentException on malformed input,
                // and nothing here catches it.
                byte[] data = Base64.decode(stringBuilder.toString(), Base64.DEFAULT);
                String baseUrl = "";
                try {
                    // UTF-8 is always supported on Android. The catch is therefore not reached in
                    // practice, and if it were, the empty baseUrl would be saved.
                    baseUrl = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // fetchAdConfig reads this preference back as the prefix of the request URL.
                AdManager.savePrefString(context, "BASE_URL", baseUrl);
            }
        }

        if (AdManager.isNetworkAvailable(this)) {
            // The task holds this activity and reads it again in onPostExecute to save preferences
            // and open the next screen.
            new ConfigFetchTask(this).execute();
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.network_failed_layout);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Back presses and outside touches are both blocked, so only the img_close listener
            // can act on the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            ImageView imgClose = (ImageView) dialog.findViewById(R.id.img_close);
            imgClose.setOnClickListener(new DialogCloseListener(dialog, this));

            dialog.show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdConfig config = AdManager.config;
        // The dialog appears only when isUpdate is positive and the server's version code is
        // higher than the installed one. For example, a server value of 12 against an installed 10
        // shows it, while 10 against 10 does not.
        if (config != null && config.isUpdate > 0) {
            if (config.appVersionCode > AdManager.getAppVersionCode(getApplicationContext())) {
                AdManager.showUpdateDialog(this);
            }
        }
    }

    /**
     * doInBackground calls fetchAdConfig off the main thread and records the outcome in succeeded.
     * onPostExecute then reads that field on the UI thread to pick a path. The class is an inner
     * class, so it uses SplashActivity.this for resources, preferences and the context.
     */
    public final class ConfigFetchTask extends AsyncTask<String, Void, Void> {
        // Create an HttpClient
        public CloseableHttpClient httpClient = HttpClients.createDefault();
        public Activity activity;
        /**
         * Starts false, and only the end of a full parse plus setConfig sets it to true.
         */
        public boolean succeeded;

        public ConfigFetchTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(String... strings) {
            // execute() is called with no arguments, so strings is empty and unused.
            fetchAdConfig();
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Log.e("SplashActivity", "onPostExecute: ");
            // Every stored rotation position and priority counter goes back to 0, so ad selection
            // starts over under the new config. This branch also resets AppOpenAdPosition,
            // RewardAdPosition and Pre_Load_FullscreenAdPosition, which the failure branch does
            // not touch.
            if (succeeded) {
                AdManager.savePrefInt(0, activity, "FullscreenAdPosition_OnBackpress");
                AdManager.savePrefInt(0, activity, "Pre_Load_FullscreenAdPosition_OnBackpress");
                AdManager.savePrefInt(0, activity, "Pre_Load_FullscreenAdPosition");
                AdManager.savePrefInt(0, activity, "FullscreenAdPriority");
                AdManager.savePrefInt(0, activity, "BannerAdPriority");
                AdManager.savePrefInt(0, activity, "NativeAdPriority");
                AdManager.savePrefInt(0, activity, "FullscreenAdPosition");
                AdManager.savePrefInt(0, activity, "AppOpenAdPosition");
                AdManager.savePrefInt(0, activity, "RewardAdPosition");
                AdManager.savePrefInt(0, activity, "NativeAdPosition");
                AdManager.savePrefInt(0, activity, "BannerAdPosition");
                AdManager.savePrefInt(0, activity, "StartCallFullscreenAdPriority");
                AdManager.savePrefInt(0, activity, "EndCallFullscreenAdPriority");
                AdManager.savePrefInt(0, activity, "CallSequencePosition");

                // The AppOpenManager is built on the application instance after the config is set.
                // The reference is not kept here.
                new AppOpenManager(MyApplication.instance);
                if (AdManager.config != null && AdManager.config.callSequence != null) {
                    // Only call sequences "1" and "2" preload the next ad; "0", which the failure
                    // defaults use, or any other value skips it.
                    if (AdManager.config.callSequence.equals("1") || AdManager.config.callSequence.equals("2")) {
                        PreloadAds.preloadNextAd(SplashActivity.this);
                    }
                }
                AdConfig config = AdManager.config;
                // On a required update, the update dialog replaces the splash ad. For example,
                // with isUpdate 1, a server value of 15 and 15 installed, 15 is not greater than
                // 15, so openSplashAd runs.
                if (config != null && config.isUpdate > 0) {
                    if (config.appVersionCode > AdManager.getAppVersionCode(activity.getApplicationContext())) {
                        AdManager.showUpdateDialog(activity);
                    } else {
                        AdManager.openSplashAd(activity);
                    }
                } else {
                    AdManager.openSplashAd(activity);
                }
            } else {
                // Request failed: fall back to default values
                AdManager.savePrefInt(0, activity, "Pre_Load_FullscreenAdPosition_OnBackpress");
                AdManager.savePrefInt(0, activity, "FullscreenAdPosition_OnBackpress");
                AdManager.savePrefInt(0, activity, "FullscreenAdPriority");
                AdManager.savePrefInt(0, activity, "BannerAdPriority");
                AdManager.savePrefInt(0, activity, "NativeAdPriority");
                AdManager.savePrefInt(0, activity, "FullscreenAdPosition");
                AdManager.savePrefInt(0, activity, "NativeAdPosition");
                AdManager.savePrefInt(0, activity, "BannerAdPosition");
                AdManager.savePrefInt(0, activity, "StartCallFullscreenAdPriority");
                AdManager.savePrefInt(0, activity, "EndCallFullscreenAdPriority");
                AdManager.savePrefInt(0, activity, "CallSequencePosition");

                // Set default value
                AdConfig config = new AdConfig();
                config.fullscreenPriority = 3;
                config.fullscreenSequence = "g,f,u";
                config.preloadMode = "1";
                config.adSequence = "g,f";
                config.bannerAdEnabled = 0;
                config.endCallNativeFlag = "1";
                config.adsOnBack = 0;
                config.callSequence = "0";
                config.fullscreenTitle = getResources().getString(R.string.full_screen_nativ_ads);
                config.nativeTitle = getResources().getString(R.string.native_ads);
                config.bannerTitle = getResources().getString(R.string.banner_ads);
                getResources().getString(R.string.reward_ads);
                config.appOpenTitle = getResources().getString(R.string.app_open_ads);
                config.rewardTitle = getResources().getString(R.string.ads_reward);
                config.privacyTitle = getResources().getString(R.string.privacy_policy);
                config.termsTitle = getResources().getString(R.string.terms_and_conditions);
                config.defaultUnityGameId = getResources().getString(R.string.unity_game_id_default);
                // The success path in fetchAdConfig makes the same setConfig call, so both
                // outcomes leave a config registered through AdManager.
                AdManager.setConfig(config, activity.getApplicationContext());
                new AppOpenManager(MyApplication.instance);
                // This path never checks for updates; it always opens the splash ad.
                AdManager.openSplashAd(activity);
            }
        }

        /**
         * Builds a GET request, parses the JSON body into a new AdConfig, registers it and sets
         * succeeded. ClientProtocolException, IOException or JSONException leave succeeded false,
         * and so does an empty body.
         */
        public final void fetchAdConfig() {
            try {
                // Create the URL with the parameters
                Log.e("SplashActivity", "Api Call: start");
                String packageName = SplashActivity.this.getPackageName();
                // The URL is BASE_URL, then the api_url resource, then the package name appended
                // directly after that resource, then device_id and app_version. None of these
                // values are URL-encoded. If BASE_URL was never saved, the prefix is empty.
                HttpGet request = new HttpGet(AdManager.getPrefString(SplashActivity.this.getApplicationContext(), "BASE_URL", "") + SplashActivity.this.getResources().getString(R.string.api_url) + packageName + "&device_id=" + AdManager.getAndroidId(SplashActivity.this.getApplicationContext()) + "&app_version=" + AdManager.getAppVersionCode(SplashActivity.this.getApplicationContext()));
                RequestConfig.Builder requestConfig = RequestConfig.custom();
                // Both timeouts are 60 * 1000 ms, that is 60 seconds: one to wait for a pooled
                // connection, one for gaps while reading the socket. Max redirects is set to 1
                // twice with the same value. The connect timeout is left at the client default.
                requestConfig.setConnectionRequestTimeout(60 * 1000).setMaxRedirects(1);
                requestConfig.setSocketTimeout(60 * 1000).setMaxRedirects(1);
                request.setConfig(requestConfig.build());
                BasicResponseHandler responseHandler = new BasicResponseHandler();
                // Blocks until the body arrives. BasicResponseHandler throws
                // HttpResponseException, a ClientProtocolException, for any status of 300 or
                // above, so those responses end in the catch below.
                String result = httpClient.execute(request, responseHandler);
                if (result != null && result.length() > 0) {
                    try {
                        // A body that is not a JSON object throws JSONException here and marks the
                        // fetch as failed.
                        JSONObject jsonResp = new JSONObject(result);
                        AdConfig adConfig = new AdConfig();

                        // If "Flags" is missing, all the setters are skipped. The config still
                        // gets the popup and trending arrays, is registered, and counts as a
                        // success.
                        JSONObject jsonFlags = jsonResp.optJSONObject("Flags");
                        if (jsonFlags != null) {
                            // Each flag must be an object with a "value" key, such as
                            // {"ads_priority":{"value":2}}. A flag given as a bare value is not an
                            // object, so it is skipped. optInt falls back to 0 and optString to ""
                            // when "value" is absent.
                            if (jsonFlags.optJSONObject("ads_priority") != null) {
                                adConfig.setAdsPriority(jsonFlags.optJSONObject("ads_priority").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("google_banner") != null) {
                                adConfig.setGoogleBanner(jsonFlags.optJSONObject("google_banner").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("show_rate") != null) {
                                adConfig.setShowRate(jsonFlags.optJSONObject("show_rate").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("ads_sequence") != null) {
                                adConfig.setAdsSequence(jsonFlags.optJSONObject("ads_sequence").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("get_started") != null) {
                                adConfig.setGetStarted(jsonFlags.optJSONObject("get_started").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("is_update") != null) {
                                adConfig.setIsUpdate(jsonFlags.optJSONObject("is_update").optInt("value"));
                            }
                            // notification text
                            if (jsonFlags.optJSONObject("noti_text") != null) {
                                String notiText = jsonFlags.optJSONObject("noti_text").optString("value");
                                if (notiText == null)
                                    notiText = "";
                                AdManager.savePrefString(SplashActivity.this.getApplicationContext(), "NOTI_TEXT", notiText);
                            }
                            // notification time
                            if (jsonFlags.optJSONObject("noti_time") != null) {
                                String notiTime = jsonFlags.optJSONObject("noti_time").optString("value");
                                if (notiTime == null)
                                    notiTime = "";
                                AdManager.savePrefString(SplashActivity.this.getApplicationContext(), "NOTI_TIME", notiTime);
                            }
                            if (jsonFlags.optJSONObject("is_notification") != null) {
                                String isNotification = jsonFlags.optJSONObject("is_notification").optString("value");
                                if (isNotification == null)
                                    isNotification = "0";
                                adConfig.setIsNotification(isNotification);
                                AdManager.savePrefString(SplashActivity.this.getApplicationContext(), "IS_NOTIFICATION", isNotification);
                                // "0" stores an empty JSON array under TIME_SLOT. Any other value,
                                // "" included, rebuilds the slots through
                                // showNotificationSlotFound.
                                if (isNotification.equals("0")) {
                                    AdManager.savePrefString(SplashActivity.this.getApplicationContext(), "TIME_SLOT", "[]");
                                } else {
                                    AdManager.showNotificationSlotFound(SplashActivity.this.getApplicationContext());
                                }
                            }
                            if (jsonFlags.optJSONObject("show_native") != null) {
                                adConfig.setShowNative(jsonFlags.optJSONObject("show_native").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("show_banner") != null) {
                                adConfig.setShowBanner(jsonFlags.optJSONObject("show_banner").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("show_reward") != null) {
                                jsonFlags.optJSONObject("show_reward").optString("value");
                            }
                            if (jsonFlags.optJSONObject("app_open") != null) {
                                adConfig.setAppOpen(jsonFlags.optJSONObject("app_open").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("google_native") != null) {
                                adConfig.setGoogleNative(jsonFlags.optJSONObject("google_native").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("google_interstitial") != null) {
                                adConfig.setGoogleInterstitial(jsonFlags.optJSONObject("google_interstitial").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("google_reward") != null) {
                                jsonFlags.optJSONObject("google_reward").optString("value");
                            }
                            if (jsonFlags.optJSONObject("google_app_open") != null) {
                                adConfig.setGoogleAppOpen(jsonFlags.optJSONObject("google_app_open").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("facebook_native_banner") != null) {
                                adConfig.setFacebookNativeBanner(jsonFlags.optJSONObject("facebook_native_banner").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("facebook_native") != null) {
                                adConfig.setFacebookNative(jsonFlags.optJSONObject("facebook_native").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("facebook_interstitial") != null) {
                                adConfig.setFacebookInterstitial(jsonFlags.optJSONObject("facebook_interstitial").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("applovin_interstitial") != null) {
                                adConfig.setApplovinInterstitial(jsonFlags.optJSONObject("applovin_interstitial").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("unity_game_id") != null) {
                                adConfig.setUnityGameId(jsonFlags.optJSONObject("unity_game_id").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("unity_game_id_check") != null) {
                                String isCustomGameId = jsonFlags.optJSONObject("unity_game_id_check").optString("value");
                                // "0" picks the bundled default id. Any other value recomputes the
                                // id through unityGameIdOrDefault, which reads adConfig as built
                                // so far, so unity_game_id has to be parsed before this block.
                                if (isCustomGameId.equals("0")) {
                                    // Default game id
                                    adConfig.setUnityGameId(getResources().getString(R.string.unity_game_id_default));
                                } else {
                                    // Custom game id
                                    adConfig.setUnityGameId(adConfig.unityGameIdOrDefault());
                                }
                            }
                            // App version code
                            if (jsonFlags.optJSONObject("app_version_code") != null) {
                                adConfig.setAppVersionCode(jsonFlags.optJSONObject("app_version_code").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("is_preload_ads") != null) {
                                adConfig.setIsPreloadAds(jsonFlags.optJSONObject("is_preload_ads").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("is_adslog") != null) {
                                adConfig.setIsAdsLog(jsonFlags.optJSONObject("is_adslog").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("is_ads_onback") != null) {
                                adConfig.setIsAdsOnBack(jsonFlags.optJSONObject("is_ads_onback").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("app_open_onstart") != null) {
                                adConfig.setAppOpenOnStart(jsonFlags.optJSONObject("app_open_onstart").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("is_app_open_fail") != null) {
                                adConfig.setIsAppOpenFail(jsonFlags.optJSONObject("is_app_open_fail").optString("value"));
                            }

                            // The three applyDefault calls run between the two groups of setters.
                            // Flags parsed above are already in adConfig when they run, and flags
                            // parsed below are set afterwards, so moving a setter across these
                            // calls may change its final value.
                            adConfig.applyDefaultFlags();
                            adConfig.applyDefaultSequences();
                            adConfig.applyDefaultNames();

                            if (jsonFlags.optJSONObject("is_interstitial_fail") != null) {
                                adConfig.setIsInterstitialFail(jsonFlags.optJSONObject("is_interstitial_fail").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("is_native_fail") != null) {
                                adConfig.setIsNativeFail(jsonFlags.optJSONObject("is_native_fail").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("native_priority") != null) {
                                adConfig.setNativePriority(jsonFlags.optJSONObject("native_priority").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("is_banner_fail") != null) {
                                adConfig.setIsBannerFail(jsonFlags.optJSONObject("is_banner_fail").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("banner_priority") != null) {
                                adConfig.setBannerPriority(jsonFlags.optJSONObject("banner_priority").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("ads_gift_ic") != null) {
                                adConfig.setAdsGiftIc(jsonFlags.optJSONObject("ads_gift_ic").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("is_interstitial_fail_recheck") != null) {
                                adConfig.setIsInterstitialFailRecheck(jsonFlags.optJSONObject("is_interstitial_fail_recheck").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("is_ads_onback_appopen") != null) {
                                adConfig.setIsAdsOnBackAppopen(jsonFlags.optJSONObject("is_ads_onback_appopen").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("appopen_ads_sequence") != null) {
                                adConfig.setAppopenAdsSequence(jsonFlags.optJSONObject("appopen_ads_sequence").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("is_appopen_fail_recheck") != null) {
                                adConfig.setIsAppopenFailRecheck(jsonFlags.optJSONObject("is_appopen_fail_recheck").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("is_inreview") != null) {
                                adConfig.setIsInreview(jsonFlags.optJSONObject("is_inreview").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("applovin_native") != null) {
                                adConfig.setApplovinNative(jsonFlags.optJSONObject("applovin_native").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("is_preload_native_ads") != null) {
                                adConfig.setIsPreloadNativeAds(jsonFlags.optJSONObject("is_preload_native_ads").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("is_show_extra_native") != null) {
                                adConfig.setIsShowExtraNative(jsonFlags.optJSONObject("is_show_extra_native").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("native_button_color") != null) {
                                adConfig.setNativeButtonColor(jsonFlags.optJSONObject("native_button_color").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("native_ad_list_pos") != null) {
                                jsonFlags.optJSONObject("native_ad_list_pos").optInt("value");
                            }
                            if (jsonFlags.optJSONObject("native_background_color") != null) {
                                adConfig.setNativeBackgroundColor(jsonFlags.optJSONObject("native_background_color").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("show_rate_screen") != null) {
                                adConfig.setShowRateScreen(jsonFlags.optJSONObject("show_rate_screen").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("ads_oncall_start") != null) {
                                adConfig.setAdsOncallStart(jsonFlags.optJSONObject("ads_oncall_start").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("ads_oncall_end") != null) {
                                adConfig.setAdsOncallEnd(jsonFlags.optJSONObject("ads_oncall_end").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("skip_login") != null) {
                                adConfig.setSkipLogin(jsonFlags.optJSONObject("skip_login").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("is_random_audio_button_show") != null) {
                                adConfig.setIsRandomAudioButtonShow(jsonFlags.optJSONObject("is_random_audio_button_show").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("is_match_video_chat_button_show") != null) {
                                adConfig.setIsMatchVideoChatButtonShow(jsonFlags.optJSONObject("is_match_video_chat_button_show").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("is_advice_button_show") != null) {
                                adConfig.setIsAdviceButtonShow(jsonFlags.optJSONObject("is_advice_button_show").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("small_native_bottom") != null) {
                                adConfig.setSmallNativeBottom(jsonFlags.optJSONObject("small_native_bottom").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("skip_ext_call_screen") != null) {
                                adConfig.setSkipExtCallScreen(jsonFlags.optJSONObject("skip_ext_call_screen").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("call_sequence") != null) {
                                adConfig.setCallSequence(jsonFlags.optJSONObject("call_sequence").optString("value"));
                            }
                        }

                        // Setting up popup ads
                        if (jsonResp.optJSONArray("Popup_Ads") != null &&
                                jsonResp.optJSONArray("Popup_Ads").length() > 0) {
                            adConfig.setPopupAds(jsonResp.optJSONArray("Popup_Ads"));
                        }

                        // Setting up trending apps
                        if (jsonResp.optJSONArray("Trending_Apps") != null &&
                                jsonResp.optJSONArray("Trending_Apps").length() > 0) {
                            adConfig.setTrendingApps(jsonResp.optJSONArray("Trending_Apps"));
                        }
                        Log.e("SplashActivity", "Done Response");
                        // The config is registered before the in-review check and before succeeded
                        // is set, so onPostExecute sees it in AdManager.config.
                        AdManager.setConfig(adConfig, SplashActivity.this.getApplicationContext());
                        // Only an in-review value of exactly 1 calls setDefaultValues. A value of
                        // 2 passes the outer test but does nothing, and 0 skips both.
                        if (adConfig.getIsInreview() > 0) {
                            if (adConfig.getIsInreview() == 1) {
                                Log.e("SplashActivity", "Is_inreview true -> setDefaultValue");
                                DefaultSettingsHelper.setDefaultValues();
                            }
                        }
                        succeeded = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("SplashActivity", "Api Call Exception: JSONException");
                        succeeded = false;
                    }
                } else {
                    succeeded = false;
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                Log.e("SplashActivity", "Api Call Exception: ClientProtocolException");
                succeeded = false;
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("SplashActivity", "Api Call Exception: IOException");
                succeeded = false;
            }
        }
    }
}
