/*
 * Builds the home screen. On creation it may show a full-width promo dialog for one app picked at
 * random from the remote ad config, fills the native and banner ad slots, may start a background
 * service, and shows or hides the audio, dating, advice-banner and menu-dot controls from config
 * flags. Taps go through onClick, which records the chosen action in ActivityTracker.callType, and
 * callIndex for advice banners, before routing. Every route except settings first checks
 * AdManager.isConfirmDialogShown. Until that passes, showConfirmDialog shows a bottom sheet whose
 * accept button stores the agreement and resumes the recorded action.
 */
package com.developer.livevideocall.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.developer.livevideocall.R;
import com.developer.livevideocall.ads.notification.DataFlairService;
import com.developer.livevideocall.ads.trendingapp.TrendingAppActivity;
import com.developer.livevideocall.call_advice.AdviceBannerListActivity;
import com.developer.livevideocall.call_advice.AdviceBannerOneActivity;
import com.developer.livevideocall.date_with_stranger.StrangerListActivity;
import com.developer.livevideocall.skip_extra_screen.SelectRoomActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import tracker.ActivityTracker;
import util.PermissionUtils;
import app.ads3.AdManager;
import admanager.CustomAdClickListener;
import com.developer.livevideocall.call_screen.activity.DismissDialogListener;
import listeners.MenuClickListener;

public class MainActivity extends BaseActivity implements View.OnClickListener {


    public ImageView randomAudioButton, datingButton;
    public LinearLayout bannerLayout;
    /**
     * Points at the most recently created MainActivity; onCreate sets it and nothing here clears
     * it.
     */
    public static MainActivity instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Set right after the layout is inflated, before any ad or dialog code runs.
        instance = this;

        /*---------------------- Show CustomAd -------------------*/
        if (AdManager.config != null && AdManager.config.customAdApps != null && AdManager.config.customAdApps.length() > 0) {
            JSONArray appList = AdManager.config.customAdApps;
            JSONObject appsModel = null;
            // Picks a uniform random index in [0, length), so three entries give 0, 1 or 2; if
            // that entry is not a JSON object, optJSONObject yields null and no dialog is shown.
            if (appList != null && appList.length() > 0)
                appsModel = appList.optJSONObject(new Random().nextInt(appList.length()));
            if (appsModel != null) {
                Dialog d = new Dialog(this);
                // With cancel and outside-touch both off, back presses and taps outside leave the
                // dialog open; only the two listeners wired below act on it.
                d.setCancelable(false);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCanceledOnTouchOutside(false);
                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                d.setContentView(R.layout.custom_ad_dialog);
                // The dialog spans the full width and is only as tall as its content.
                d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView closeButton = d.findViewById(R.id.close);
                ImageView appIcon = d.findViewById(R.id.app_icon);
                TextView app_name = d.findViewById(R.id.app_name);
                TextView app_description = d.findViewById(R.id.app_description);
                RelativeLayout app_view = d.findViewById(R.id.app_view);
                // The icon URL is BASE_URL from prefs, then the app_icon_url string resource, then
                // a file name; app_icon wins, and ads_image is used only when app_icon is blank,
                // e.g. app_icon "" and ads_image "x.png" gives BASE_URL + app_icon_url + "x.png".
                String iconUrl = "";
                if (appsModel.optString("app_icon") != null && !appsModel.optString("app_icon").equals("")) {
                    iconUrl = AdManager.getPrefString(this, "BASE_URL", "") + getResources().getString(R.string.app_icon_url) + appsModel.optString("app_icon");
                } else if (appsModel.optString("ads_image") != null && !appsModel.optString("ads_image").equals("")) {
                    iconUrl = AdManager.getPrefString(this, "BASE_URL", "") + getResources().getString(R.string.app_icon_url) + appsModel.optString("ads_image");
                }
                Glide.with(this).load(iconUrl).into(appIcon);
                app_name.setText(appsModel.optString("app_name"));
                app_description.setText(appsModel.optString("app_description"));
                // Only the exact string "1" hides the close button; then the dialog offers only
                // the app view, whose listener receives the dialog itself.
                if (appsModel.optString("is_redirect").equals("1")) {
                    closeButton.setVisibility(View.GONE);
                } else {
                    closeButton.setVisibility(View.VISIBLE);
                }
                app_view.setOnClickListener(new CustomAdClickListener(d, MainActivity.this, appsModel));
                closeButton.setOnClickListener(new DismissDialogListener(d));
                d.show();
            }
        } else {
            // Reached when the config is missing or customAdApps is null or empty; nothing is
            // shown then.
            AdManager.logAd("OnlyAdsCallMethod", "showCustomAdDialog: No Any Trending_Apps.");
        }
        /*---------------------- Show CustomAd Ends -------------------*/

        /*---------------------- load Native Ads -------------------*/
        if (AdManager.config != null && AdManager.config.nativeAdMode != null && AdManager.config.nativeAdMode.trim().length() > 0 && AdManager.config.nativeAdMode.trim().equals("1")) {
            AdManager.showNativeAdBig(this, findViewById(R.id.native_ads_container), findViewById(R.id.shimmerNativeAd));
        } else {
            AdManager.showNativeAd(this, findViewById(R.id.native_ads_container), findViewById(R.id.shimmerNativeAd));
        }
        /*---------------------- Load Native Ads Ends -------------------*/

        /*---------------------- load Banner Ads -------------------*/
        AdManager.showBannerAd(this, findViewById(R.id.ads_container), findViewById(R.id.shimmerAdBanner), 100);
        /*---------------------- Load Banner Ads Ends -------------------*/

        /*---------------------- start data flair service -------------------*/
        if (AdManager.config != null && AdManager.config.dataFlairEnabled != null && AdManager.config.dataFlairEnabled.length() > 0) {
            if (AdManager.config.dataFlairEnabled.equals("1")) {
                startService(new Intent(this, DataFlairService.class));
            }
        }
        /*---------------------- Start data flair service Ends-------------------*/

        init();

        // These checks read fields that init() assigns just above, so init must stay first; each
        // feature shows only when its flag is exactly 1, and a null config hides all three.
        if (AdManager.config != null && AdManager.config.randomAudioEnabled == 1) {
            randomAudioButton.setVisibility(View.VISIBLE);
        } else {
            randomAudioButton.setVisibility(View.GONE);
        }

        if (AdManager.config != null && AdManager.config.adviceBannerEnabled == 1) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        if (AdManager.config != null && AdManager.config.datingEnabled == 1) {
            datingButton.setVisibility(View.VISIBLE);
        } else {
            datingButton.setVisibility(View.GONE);
        }

        // The menu dot shows only when adsGiftIc is "1", but its click listener is attached either
        // way.
        ImageView menuDot=findViewById(R.id.dotimage);

        if (AdManager.config != null && AdManager.config.adsGiftIc != null && AdManager.config.adsGiftIc.equals("1")) {
            menuDot.setVisibility(View.VISIBLE);
        } else {
            menuDot.setVisibility(View.GONE);
        }

        menuDot.setOnClickListener(new MenuClickListener(this));
    }

    /**
     * findViewById
     */
    public final void init() {
        // Looks up the home screen's views; only randomAudioButton, datingButton and bannerLayout
        // are kept in fields, for onCreate's visibility checks, and the rest stay local.
        ImageView randomVideoButton = findViewById(R.id.random_video);
        randomAudioButton = findViewById(R.id.random_audio);
        datingButton = findViewById(R.id.dating_stranger);
        ImageView settingButton = findViewById(R.id.settings);
        bannerLayout = findViewById(R.id.advice_banner_layout);

        TextView see_all = findViewById(R.id.see_all);
        LinearLayout banner_1 = findViewById(R.id.btn_banner_one);
        LinearLayout banner_2 = findViewById(R.id.btn_banner_two);
        LinearLayout banner_3 = findViewById(R.id.btn_banner_three);
        LinearLayout banner_4 = findViewById(R.id.btn_banner_four);

    }

    @Override
    public final void onBackPressed() {
        // With a non-empty trendingApps list, back opens TrendingAppActivity and leaves this
        // activity in place; otherwise showExitDialog runs.
        if (AdManager.config != null && AdManager.config.trendingApps != null && AdManager.config.trendingApps.length() > 0) {
            startActivity(new Intent(MainActivity.this, TrendingAppActivity.class));
        } else {
            showExitDialog();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Every branch but settings writes callType first, because the confirm sheet's accept
        // handler reads it later to resume the same action.
        switch (v.getId()) {
            case R.id.settings:
                // Settings skips the confirmation check and opens behind a fullscreen ad.
                AdManager.showFullscreenAdRandom(MainActivity.this,new Intent(MainActivity.this, SettingsActivity.class));
                break;
            case R.id.random_video:
                // Video and audio share startCallFlow; only the recorded callType differs.
                ActivityTracker.callType = "RANDOM_VIDEO_CALL";
                startCallFlow();
                break;
            case R.id.random_audio:
                ActivityTracker.callType = "RANDOM_AUDIO_CALL";
                startCallFlow();
                break;
            case R.id.dating_stranger:
                ActivityTracker.callType = "DATING_WITH_STRANGER";
                // Dating opens StrangerListActivity behind a fullscreen ad once confirmed;
                // otherwise the sheet is shown first.
                if (AdManager.isConfirmDialogShown(MainActivity.this)) {
                    AdManager.showFullscreenAdRandom(MainActivity.this, new Intent(MainActivity.this, StrangerListActivity.class));
                } else {
                    showConfirmDialog();
                }
                break;
            case R.id.btn_banner_one:
                ActivityTracker.callType = "CALL_ADVICE";
                // callIndex is kept so the confirm sheet can reopen the same banner, 1 to 4.
                ActivityTracker.callIndex = 1;
                if (AdManager.isConfirmDialogShown(MainActivity.this)) {
                    openAdviceBanner(1, getResources().getString(R.string.call_advice_1));
                } else {
                    showConfirmDialog();
                }
                break;
            case R.id.btn_banner_two:
                ActivityTracker.callType = "CALL_ADVICE";
                ActivityTracker.callIndex = 2;
                if (AdManager.isConfirmDialogShown(MainActivity.this)) {
                    openAdviceBanner(2, getResources().getString(R.string.call_advice_2));
                } else {
                    showConfirmDialog();
                }
                break;
            case R.id.btn_banner_three:
                ActivityTracker.callType = "CALL_ADVICE";
                ActivityTracker.callIndex = 3;
                if (AdManager.isConfirmDialogShown(MainActivity.this)) {
                    openAdviceBanner(3, getResources().getString(R.string.call_advice_3));
                } else {
                    showConfirmDialog();
                }
                break;
            case R.id.btn_banner_four:
                ActivityTracker.callType = "CALL_ADVICE";
                ActivityTracker.callIndex = 4;
                if (AdManager.isConfirmDialogShown(MainActivity.this)) {
                    openAdviceBanner(4, getResources().getString(R.string.call_advice_4));
                } else {
                    showConfirmDialog();
                }
                break;
            case R.id.see_all:
                ActivityTracker.callType = "SEE_ALL";
                // See-all opens the full advice list behind a fullscreen ad once confirmed.
                if (AdManager.isConfirmDialogShown(MainActivity.this)) {
                    AdManager.showFullscreenAdRandom(MainActivity.this, new Intent(MainActivity.this, AdviceBannerListActivity.class));
                } else {
                    showConfirmDialog();
                }
                break;
        }
    }

    /**
     * Opens one advice banner behind a fullscreen ad. bannerId - 1 (the switch there is 0-based) goes in CALL_ADVICE_BANNER_NUMBER
     * and the title string goes in CALL_ADVICE_BANNER_TITLE.
     */
    public final void openAdviceBanner(int bannerId, String title) {
        Intent intent = new Intent(MainActivity.this, AdviceBannerOneActivity.class);
        intent.putExtra("CALL_ADVICE_BANNER_TITLE", title);
        // For example bannerId 3 puts 2 in CALL_ADVICE_BANNER_NUMBER.
        intent.putExtra("CALL_ADVICE_BANNER_NUMBER", bannerId - 1);
        AdManager.showFullscreenAdRandom(MainActivity.this, intent);
    }

    /**
     * Has three outcomes: not yet confirmed shows the sheet, whose accept re-enters this method;
     * confirmed with skipRoomSelection 1 checks permissions and may start the call here; any other
     * config opens SelectRoomActivity behind a fullscreen ad.
     */
    public final void startCallFlow() {
        if (AdManager.isConfirmDialogShown(MainActivity.this)) {
            if (AdManager.config != null && AdManager.config.skipRoomSelection == 1) {
                // This activity's permission lists are copied into PermissionUtils before
                // missingCallPermissions runs, because that check reads from these static fields.
                PermissionUtils.callPermissions = callPermissions;
                PermissionUtils.cameraAudioPermissions = cameraAudioPermissions;
                // An empty result from missingCallPermissions lets startCall run at once; any
                // entries lead to requestPermissions instead.
                if (PermissionUtils.missingCallPermissions(getApplicationContext()).length == 0) {
                    startCall(MainActivity.this);
                } else {
                    requestPermissions();
                }
            } else {
                AdManager.showFullscreenAdRandom(MainActivity.this, new Intent(MainActivity.this, SelectRoomActivity.class));
            }
        } else {
            showConfirmDialog();
        }

    }

    public final void showConfirmDialog() {
        // Inflates confirm_btmsheet in a bottom sheet; only its agree button gets a listener here.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.confirm_btmsheet);
        View accept_btn = bottomSheetDialog.findViewById(R.id.agree_btn);
        accept_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() writes SHOW_CONFIRM_DIALOG into "my_pref_av" synchronously, before the
                // sheet closes and the recorded action resumes.
                getSharedPreferences("my_pref_av", MODE_PRIVATE).edit().putBoolean("SHOW_CONFIRM_DIALOG", true).commit();
                bottomSheetDialog.dismiss();
                // Video and audio go back through startCallFlow, which checks confirmation and
                // config again; see-all, dating and advice open their targets directly; a callType
                // matching none of these only closes the sheet.
                if (ActivityTracker.callType.equals("RANDOM_VIDEO_CALL")) {
                    startCallFlow();
                } else if (ActivityTracker.callType.equals("RANDOM_AUDIO_CALL")) {
                    startCallFlow();
                } else if (ActivityTracker.callType.equals("SEE_ALL")) {
                    Intent intent = new Intent(MainActivity.this, AdviceBannerListActivity.class);
                    AdManager.showFullscreenAdRandom(MainActivity.this, intent);
                } else if (ActivityTracker.callType.equals("DATING_WITH_STRANGER")) {
                    Intent intent = new Intent(MainActivity.this, StrangerListActivity.class);
                    AdManager.showFullscreenAdRandom(MainActivity.this, intent);
                } else if (ActivityTracker.callType.equals("CALL_ADVICE")) {
                    // Any callIndex other than 2, 3 or 4 falls through to banner 1; e.g. callIndex
                    // 3 opens banner 3 with extra 2.
                    if (ActivityTracker.callIndex == 4) {
                        openAdviceBanner(4, getResources().getString(R.string.call_advice_4));
                    } else if (ActivityTracker.callIndex == 3) {
                        openAdviceBanner(3, getResources().getString(R.string.call_advice_3));
                    } else if (ActivityTracker.callIndex == 2) {
                        openAdviceBanner(2, getResources().getString(R.string.call_advice_2));
                    } else {
                        openAdviceBanner(1, getResources().getString(R.string.call_advice_1));
                    }
                }
            }
        });
        bottomSheetDialog.show();

    }


}
