/*
 * Holds the remote ad settings as public fields. The setters store each server value, and some
 * normalize it on the way in. The three apply methods then fill the gaps: applyDefaultSequences
 * copies fullscreenSequence, so it is useful only after setAdsSequence has run, and
 * applyDefaultNames needs MyApplication.instance to exist. The two appOpen booleans are runtime
 * state rather than settings.
 */
package app.ads3;

import android.content.res.Resources;

import com.developer.livevideocall.R;
import com.developer.livevideocall.ads.MyApplication;

import org.json.JSONArray;

/**
 * Remote ad config, filled by SplashActivity from the server's Flags, Popup_Ads and Trending_Apps
 * (or built there as the fallback) and kept in AdManager.config. One field per setting.
 */
public class AdConfig {
    // ads_priority
    public int fullscreenPriority;
    // google_banner: read by the banner getter
    public String googleBannerServerIds;
    // show_rate
    public int hideRate;
    // ads_sequence: fullscreen, back-press and preload rotation (spaces dropped by the setter)
    public String fullscreenSequence;
    /**
     * Stored as received by setGetStarted and setIsUpdate, with no normalization.
     */
    public String getStarted;
    public int isUpdate;
    // is_notification: "1" starts DataFlairService
    public String dataFlairEnabled;
    // show_native: "1" picks the direct (big) native, anything else the cached one
    public String nativeAdMode;
    // show_banner
    public int bannerAdEnabled;
    public String appOpen;
    public String googleNativeServerIds;
    // google_interstitial: read by the interstitial getter
    public String googleInterstitialServerIds;
    // google_app_open
    public String googleAppOpenServerId;
    public String facebookNativeBannerServerId;
    public String facebookNativeServerId;
    public String facebookFullscreenServerId;
    public String applovinServerId;
    public String unityGameId;
    public int appVersionCode;
    // is_preload_ads: "1" or "2" preload fullscreen and back-press ads
    public String preloadMode;
    public String logEnabled;
    public int adsOnBack;
    // app_open_onstart
    public int appOpenEnabled;
    // is_app_open_fail, is_appopen_fail_recheck: "code-id,code-id" maps
    public String firstAppOpenIdMap;
    public String nextAppOpenIdMap;
    // is_interstitial_fail, is_native_fail, is_banner_fail, is_interstitial_fail_recheck
    public String interstitialFailIdMap;
    public String nativeFailIdMap;
    public String bannerFailIdMap;
    public String interstitialFailRecheckIdMap;
    public int nativePriority;
    public int bannerPriority;
    public String adsGiftIc;
    public int adsOnBackAppOpen;
    public String appOpenSequence;
    public int isInreview;
    // applovin_native
    public String applovinNativeServerId;
    public String preloadNativeAds;
    // is_show_extra_native
    public String endCallNativeFlag;
    public String buttonColor;
    public String backgroundColor;
    public int showRateScreen;
    public int smallNativeBottom;
    public int startCallPriority;
    public int endCallPriority;
    public int skipLogin;
    public int randomAudioEnabled;
    public int datingEnabled;
    public int adviceBannerEnabled;
    public int skipRoomSelection;
    public String callSequence;
    // Popup_Ads, Trending_Apps
    public JSONArray customAdApps;
    public JSONArray trendingApps;

    // No key sets these: native and banner rotation come from ads_sequence
    public String nativeSequence;
    public String adSequence;
    public String shimmerMode;

    /**
     * None of the setters fills these. They stay null until applyDefaultNames reads them from
     * string resources.
     */
    public String fullscreenTitle, nativeTitle, bannerTitle, appOpenTitle, rewardTitle, privacyTitle, termsTitle;
    /**
     * The fallback that unityGameIdOrDefault returns when unityGameId is null or blank. It is also
     * null until applyDefaultNames has run.
     */
    public String defaultUnityGameId;

    // App-open fallback state of this launch
    public boolean appOpenStarted = false;
    /**
     * Both flags start false on every new AdConfig. Nothing in this class changes them.
     */
    public boolean appOpenBusy = false;

    public void setAdsPriority(int v) { fullscreenPriority = v; }
    public void setGoogleBanner(String v) { googleBannerServerIds = v; }
    public void setShowRate(int v) { hideRate = v; }
    /**
     * Spaces are stripped so that split(",") yields bare codes: "g, f ,u" is stored as "g,f,u". A
     * null value throws NullPointerException from replace.
     */
    public void setAdsSequence(String v) { fullscreenSequence = v.replace(" ", ""); }
    public void setGetStarted(String v) { getStarted = v; }
    public void setIsUpdate(int v) { isUpdate = v; }
    public void setIsNotification(String v) { dataFlairEnabled = v; }
    public void setShowNative(String v) { nativeAdMode = v; }
    /**
     * Only the exact string "1" turns banners on. A null, "true" or " 1" all store 0, because
     * "1".equals(v) is never called on v itself.
     */
    public void setShowBanner(String v) { bannerAdEnabled = "1".equals(v) ? 1 : 0; }
    public void setAppOpen(String v) { appOpen = v; }
    public void setGoogleNative(String v) { googleNativeServerIds = v; }
    public void setGoogleInterstitial(String v) { googleInterstitialServerIds = v; }
    public void setGoogleAppOpen(String v) { googleAppOpenServerId = v; }
    public void setFacebookNativeBanner(String v) { facebookNativeBannerServerId = v; }
    public void setFacebookNative(String v) { facebookNativeServerId = v; }
    public void setFacebookInterstitial(String v) { facebookFullscreenServerId = v; }
    public void setApplovinInterstitial(String v) { applovinServerId = v; }
    public void setUnityGameId(String v) { unityGameId = v; }
    public void setAppVersionCode(int v) { appVersionCode = v; }
    public void setIsPreloadAds(String v) { preloadMode = v; }
    public void setIsAdsLog(String v) { logEnabled = v; }
    public void setIsAdsOnBack(int v) { adsOnBack = v; }
    public void setAppOpenOnStart(int v) { appOpenEnabled = v; }
    public void setIsAppOpenFail(String v) { firstAppOpenIdMap = v; }
    public void setIsInterstitialFail(String v) { interstitialFailIdMap = v; }
    public void setIsNativeFail(String v) { nativeFailIdMap = v; }
    public void setIsBannerFail(String v) { bannerFailIdMap = v; }
    public void setIsInterstitialFailRecheck(String v) { interstitialFailRecheckIdMap = v; }
    public void setNativePriority(int v) { nativePriority = v; }
    public void setBannerPriority(int v) { bannerPriority = v; }
    public void setAdsGiftIc(String v) { adsGiftIc = v; }
    public void setIsAdsOnBackAppopen(int v) { adsOnBackAppOpen = v; }
    /**
     * Stripped of spaces the same way as ads_sequence, so "a, g" is stored as "a,g". A null value
     * throws here as well.
     */
    public void setAppopenAdsSequence(String v) { appOpenSequence = v.replace(" ", ""); }
    public void setIsAppopenFailRecheck(String v) { nextAppOpenIdMap = v; }
    public void setIsInreview(int v) { isInreview = v; }
    public void setApplovinNative(String v) { applovinNativeServerId = v; }
    public void setIsPreloadNativeAds(String v) { preloadNativeAds = v; }
    /**
     * The server's int is kept as a decimal string, so 1 becomes "1" and the flag can be compared
     * the way the other string flags are.
     */
    public void setIsShowExtraNative(int v) { endCallNativeFlag = String.valueOf(v); }
    public void setNativeButtonColor(String v) { buttonColor = v; }
    public void setNativeBackgroundColor(String v) { backgroundColor = v; }
    public void setShowRateScreen(int v) { showRateScreen = v; }
    public void setAdsOncallStart(int v) { startCallPriority = v; }
    public void setAdsOncallEnd(int v) { endCallPriority = v; }
    public void setSkipLogin(int v) { skipLogin = v; }
    public void setIsRandomAudioButtonShow(int v) { randomAudioEnabled = v; }
    public void setIsMatchVideoChatButtonShow(int v) { datingEnabled = v; }
    public void setIsAdviceButtonShow(int v) { adviceBannerEnabled = v; }
    public void setSmallNativeBottom(int v) { smallNativeBottom = v; }
    public void setSkipExtCallScreen(int v) { skipRoomSelection = v; }
    public void setCallSequence(String v) { callSequence = v; }
    public void setPopupAds(JSONArray v) { customAdApps = v; }
    public void setTrendingApps(JSONArray v) { trendingApps = v; }

    /**
     * isInreview is the only setting read through a getter. The other settings are read as public
     * fields.
     */
    public int getIsInreview() {
        return isInreview;
    }

    /**
     * A whitespace-only id counts as missing: "  " returns defaultUnityGameId, which is still null
     * if applyDefaultNames has not run.
     */
    public String unityGameIdOrDefault() {
        return unityGameId != null && unityGameId.trim().length() > 0 ? unityGameId : defaultUnityGameId;
    }

    /**
     * Settings that AdManager reads without a null check get a value that switches them off.
     */
    public void applyDefaultFlags() {
        // "0" matches neither preload value ("1" or "2"), so preloading stays off. The empty
        // app-open sequence and empty id map leave nothing to rotate or look up.
        if (preloadMode == null) preloadMode = "0";
        if (appOpenSequence == null) appOpenSequence = "";
        if (firstAppOpenIdMap == null) firstAppOpenIdMap = "";
        // Unlike the other defaults, a blank color counts as missing too, so "" and "  " both
        // become "#FFFFFF".
        if (backgroundColor == null || backgroundColor.trim().length() == 0) backgroundColor = "#FFFFFF";
    }

    /**
     * No key sets the native and banner rotations; they follow ads_sequence.
     */
    public void applyDefaultSequences() {
        // Only null is replaced, so an explicitly set empty string stays. If fullscreenSequence is
        // itself null, both rotations remain null.
        if (nativeSequence == null) nativeSequence = fullscreenSequence;
        if (adSequence == null) adSequence = fullscreenSequence;
    }

    /**
     * The same titles the fallback config of SplashActivity sets.
     */
    public void applyDefaultNames() {
        // Resources come from the application instance, so this works without an Activity but
        // needs the Application to have been created.
        Resources res = MyApplication.instance.getResources();
        fullscreenTitle = res.getString(R.string.full_screen_nativ_ads);
        nativeTitle = res.getString(R.string.native_ads);
        bannerTitle = res.getString(R.string.banner_ads);
        appOpenTitle = res.getString(R.string.app_open_ads);
        rewardTitle = res.getString(R.string.ads_reward);
        privacyTitle = res.getString(R.string.privacy_policy);
        termsTitle = res.getString(R.string.terms_and_conditions);
        // Each call overwrites all eight values unconditionally, so calling it again after titles
        // were changed restores the resource strings.
        defaultUnityGameId = res.getString(R.string.unity_game_id_default);
    }
}
