/*
 * Shows six countries as a single-choice list marked by check icons, starting from the stored
 * SELECT_COUNTRY value, and saves the pick before moving to the language step. onCreate fills the
 * ad slots, binds views in init, then maps the stored name to its check. Option clicks change only
 * selectedCountry and the visible check; only the next button writes the preference and hands
 * SelectLanguageActivity to AdManager.showFullscreenAdRandom.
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

public class SelectCountryActivity extends BaseActivity implements View.OnClickListener {
    public FrameLayout indiaOption;
    public FrameLayout usOption;
    public FrameLayout ukOption;
    public FrameLayout ausOption;
    public FrameLayout canadaOption;
    public FrameLayout otherOption;
    public ImageView indiaCheck;
    public ImageView usCheck;
    public ImageView ukCheck;
    public ImageView ausCheck;
    public ImageView canadaCheck;
    public ImageView otherCheck;

    /**
     * Starts as the stored string. A stored value outside countryNames is kept as it is while
     * India's check is shown, until an option is tapped.
     */
    public String selectedCountry;
    /**
     * Each index ties a name to one option and one check, and the stored preference holds these
     * literal strings. A saved value that matches none of them is shown as India.
     */
    public String[] countryNames = new String[]{"India", "US", "UK", "Aus", "Canada", "Other"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);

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
        selectedCountry = AdManager.getPrefString(this, "SELECT_COUNTRY", countryNames[0]);

        //set Country
        if (selectedCountry.equals(countryNames[5])) {
            showSelectedCheck(otherCheck);
        } else if (selectedCountry.equals(countryNames[4])) {
            showSelectedCheck(canadaCheck);
        } else if (selectedCountry.equals(countryNames[3])) {
            showSelectedCheck(ausCheck);
        } else if (selectedCountry.equals(countryNames[2])) {
            showSelectedCheck(ukCheck);
        } else if (selectedCountry.equals(countryNames[1])) {
            showSelectedCheck(usCheck);
        } else {
            showSelectedCheck(indiaCheck);
        }

        ActivityTracker.track(this);
    }

    /**
     * Hides all six checks and then shows the given one, so exactly one stays visible. It does not
     * touch selectedCountry, so each caller sets both.
     */
    public final void showSelectedCheck(ImageView selectedImage) {
        indiaCheck.setVisibility(View.GONE);
        usCheck.setVisibility(View.GONE);
        ukCheck.setVisibility(View.GONE);
        ausCheck.setVisibility(View.GONE);
        canadaCheck.setVisibility(View.GONE);
        otherCheck.setVisibility(View.GONE);
        selectedImage.setVisibility(View.VISIBLE);
    }

    public final void init() {
        ImageView exitImg = (ImageView) findViewById(R.id.closeBtnImg);
        indiaOption = (FrameLayout) findViewById(R.id.indiaOption);
        usOption = (FrameLayout) findViewById(R.id.usOption);
        ukOption = (FrameLayout) findViewById(R.id.ukOption);
        ausOption = (FrameLayout) findViewById(R.id.ausOption);
        canadaOption = (FrameLayout) findViewById(R.id.canadaOption);
        otherOption = (FrameLayout) findViewById(R.id.otherOption);
        indiaCheck = (ImageView) findViewById(R.id.indiaCheck);
        usCheck = (ImageView) findViewById(R.id.usCheck);
        ukCheck = (ImageView) findViewById(R.id.ukCheck);
        ausCheck = (ImageView) findViewById(R.id.ausCheck);
        canadaCheck = (ImageView) findViewById(R.id.canadaCheck);
        otherCheck = (ImageView) findViewById(R.id.otherCheck);
        TextView nextButton = (TextView) findViewById(R.id.nextButton);
    }

    @Override
    public final void onBackPressed() {
        // Back goes to ExitHelper without saving; a changed but unconfirmed pick is lost, and the
        // stored value stays as before.
        ExitHelper.handleBack(SelectCountryActivity.this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeBtnImg:
                onBackPressed();
                break;

            // Option taps change only in-memory state and the check; the preference is written
            // solely by the next button.
            case R.id.indiaOption:
                selectedCountry = countryNames[0];
                showSelectedCheck(indiaCheck);
                break;
            case R.id.usOption:
                selectedCountry = countryNames[1];
                showSelectedCheck(usCheck);
                break;
            case R.id.ukOption:
                selectedCountry = countryNames[2];
                showSelectedCheck(ukCheck);
                break;
            case R.id.ausOption:
                selectedCountry = countryNames[3];
                showSelectedCheck(ausCheck);
                break;
            case R.id.canadaOption:
                selectedCountry = countryNames[4];
                showSelectedCheck(canadaCheck);
                break;
            case R.id.otherOption:
                selectedCountry = countryNames[5];
                showSelectedCheck(otherCheck);
                break;

            case R.id.nextButton:
                // Saved before the next screen is requested, so the choice is stored whatever
                // AdManager then does with the intent.
                AdManager.savePrefString(SelectCountryActivity.this, "SELECT_COUNTRY", selectedCountry);
                Intent nextIntent = new Intent(SelectCountryActivity.this, SelectLanguageActivity.class);
                AdManager.showFullscreenAdRandom(SelectCountryActivity.this, nextIntent);
                break;
        }
    }
}
