/*
 * Shows six languages as a single-choice list marked by check icons, starting from the stored
 * SELECT_LANGUAGE value, and saves the pick before moving to the status step. onCreate fills the
 * native and banner ad slots, binds views in init, then turns the stored name into a visible
 * check. Option clicks update selectedLanguage and the check together. Only the next button writes
 * the preference and passes an intent for SelectStatusActivity to
 * AdManager.showFullscreenAdRandom.
 */
package com.developer.livevideocall.login_screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads3.AdManager;
import app.ads3.ExitHelper;
import tracker.ActivityTracker;

public class SelectLanguageActivity extends BaseActivity implements View.OnClickListener {
    public FrameLayout englishOption;
    public FrameLayout hindiOption;
    public FrameLayout germanOption;
    public FrameLayout spanishOption;
    public FrameLayout urduOption;
    public FrameLayout chineseOption;
    public ImageView englishCheck;
    public ImageView hindiCheck;
    public ImageView germanCheck;
    public ImageView spanishCheck;
    public ImageView urduCheck;
    public ImageView chineseCheck;

    /**
     * Starts as the stored string. A stored value outside languageNames stays as it is while
     * English's check is shown, until an option is tapped.
     */
    public String selectedLanguage;
    /**
     * Index order links each name to its option and check. The stored preference holds these exact
     * strings, so a saved value matching none of them is displayed as English.
     */
    public String[] languageNames = new String[]{"English", "Hindi", "German", "Spanish", "Urdu", "Chinese"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);

        /****************************************************************************************************
         * Initialize native ad code start
         ****************************************************************************************************/
        LinearLayout adLayout_native = (LinearLayout) findViewById(R.id.adLayout_native);
        ShimmerFrameLayout adLayout_native_shime = findViewById(R.id.adLayout_native_shime);
        if (AdManager.config != null && AdManager.config.nativeAdMode != null && AdManager.config.nativeAdMode.trim().length() > 0) {
            if (AdManager.config.nativeAdMode.trim().equals("1")) {
                AdManager.showNativeAdBig(this, adLayout_native, adLayout_native_shime);
            } else {
                AdManager.showNativeAd(this, adLayout_native, adLayout_native_shime);
            }
        } else {
            AdManager.showNativeAd(this, adLayout_native, adLayout_native_shime);
        }

        /****************************************************************************************************
         * Initialize banner ad code start
         ****************************************************************************************************/
        LinearLayout adLayout_banner = (LinearLayout) findViewById(R.id.adLayout_banner);
        ShimmerFrameLayout adLayout_banner_shime = findViewById(R.id.adLayout_banner_shime);
        AdManager.showBannerAd(this, adLayout_banner, adLayout_banner_shime, 60);

        init();

        //get data
        selectedLanguage = AdManager.getPrefString(this, "SELECT_LANGUAGE", languageNames[0]);

        //set Language
        if (selectedLanguage.equals(languageNames[5])) {
            showSelectedCheck(chineseCheck);
        } else if (selectedLanguage.equals(languageNames[4])) {
            showSelectedCheck(urduCheck);
        } else if (selectedLanguage.equals(languageNames[3])) {
            showSelectedCheck(spanishCheck);
        } else if (selectedLanguage.equals(languageNames[2])) {
            showSelectedCheck(germanCheck);
        } else if (selectedLanguage.equals(languageNames[1])) {
            showSelectedCheck(hindiCheck);
        } else {
            showSelectedCheck(englishCheck);
        }

        ActivityTracker.track(this);
    }

    /**
     * Hides every check and then shows the given one, so exactly one is visible. It leaves
     * selectedLanguage alone, so callers set both.
     */
    public final void showSelectedCheck(ImageView selectedImage) {
        englishCheck.setVisibility(View.GONE);
        hindiCheck.setVisibility(View.GONE);
        germanCheck.setVisibility(View.GONE);
        spanishCheck.setVisibility(View.GONE);
        urduCheck.setVisibility(View.GONE);
        chineseCheck.setVisibility(View.GONE);

        selectedImage.setVisibility(View.VISIBLE);
    }

    public final void init() {
        ImageView exitImg = (ImageView) findViewById(R.id.closeBtnImg);
        englishOption = (FrameLayout) findViewById(R.id.englishOption);
        hindiOption = (FrameLayout) findViewById(R.id.hindiOption);
        germanOption = (FrameLayout) findViewById(R.id.germanOption);
        spanishOption = (FrameLayout) findViewById(R.id.spanishOption);
        urduOption = (FrameLayout) findViewById(R.id.urduOption);
        chineseOption = (FrameLayout) findViewById(R.id.chineseOption);
        englishCheck = (ImageView) findViewById(R.id.englishCheck);
        hindiCheck = (ImageView) findViewById(R.id.hindiCheck);
        germanCheck = (ImageView) findViewById(R.id.germanCheck);
        spanishCheck = (ImageView) findViewById(R.id.spanishCheck);
        urduCheck = (ImageView) findViewById(R.id.urduCheck);
        chineseCheck = (ImageView) findViewById(R.id.chineseCheck);
        TextView nextButton = (TextView) findViewById(R.id.nextButton);
    }

    @Override
    public final void onBackPressed() {
        // Back goes to ExitHelper and writes nothing, so a pick made here without tapping next is
        // not stored.
        ExitHelper.handleBack(SelectLanguageActivity.this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeBtnImg:
                onBackPressed();
                break;

            // Each option case pairs the name at its index with its own check; the two must stay
            // aligned with the order in languageNames.
            case R.id.englishOption:
                selectedLanguage = languageNames[0];
                showSelectedCheck(englishCheck);
                break;
            case R.id.hindiOption:
                selectedLanguage = languageNames[1];
                showSelectedCheck(hindiCheck);
                break;
            case R.id.germanOption:
                selectedLanguage = languageNames[2];
                showSelectedCheck(germanCheck);
                break;
            case R.id.spanishOption:
                selectedLanguage = languageNames[3];
                showSelectedCheck(spanishCheck);
                break;
            case R.id.urduOption:
                selectedLanguage = languageNames[4];
                showSelectedCheck(urduCheck);
                break;
            case R.id.chineseOption:
                selectedLanguage = languageNames[5];
                showSelectedCheck(chineseCheck);
                break;

            case R.id.nextButton:
                // The preference is written before navigation is requested, so the choice is kept
                // whatever AdManager does with the intent.
                AdManager.savePrefString(SelectLanguageActivity.this, "SELECT_LANGUAGE", selectedLanguage);
                Intent nextIntent = new Intent(SelectLanguageActivity.this, SelectStatusActivity.class);
                AdManager.showFullscreenAdRandom(SelectLanguageActivity.this, nextIntent);
                break;
        }
    }
}
