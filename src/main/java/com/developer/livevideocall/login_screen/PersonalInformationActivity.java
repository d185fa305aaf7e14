/*
 * Collects the user's name, age and gender, prefills them from stored preferences, and then either
 * returns them to the caller or saves them and moves on to the avatar step. onCreate fills the ad
 * slots, binds the views in init, reads the IS_FROM_EDIT_PROFILE extra into isFromEditProfile,
 * then loads the saved values and paints the gender toggle. That flag decides the button label and
 * what onClick and onBackPressed do. In edit mode the values go back as a result under the same
 * keys used for storage; otherwise they are saved and SelectAvatarActivity is handed to
 * AdManager.showFullscreenAdRandom.
 */
package com.developer.livevideocall.login_screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads3.AdManager;
import app.ads3.ExitHelper;
import tracker.ActivityTracker;

public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener {
    public EditText ageInput;
    public EditText nameInput;
    /**
     * Set once in onCreate from the intent extra; an absent extra gives false, which means the
     * onboarding flow.
     */
    public boolean isFromEditProfile;
    /**
     * Starts as the stored SELECT_GENDER string ("Male" if none) and is changed only by the two
     * toggle clicks; onClick reads it when returning or saving.
     */
    public String selectedGender;
    public TextView maleButton;
    public TextView femaleButton;
    public TextView nextButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);

        /****************************************************************************************************
         * Initialize native ad code start
         ****************************************************************************************************/
        LinearLayout adLayout_native = findViewById(R.id.adLayout_native);
        ShimmerFrameLayout adLayout_native_shime = findViewById(R.id.adLayout_native_shime);
        // A trimmed mode of "1" uses showNativeAdBig. Any other value, a blank one or a null
        // config falls back to showNativeAd.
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
        LinearLayout adLayout_banner = findViewById(R.id.adLayout_banner);
        ShimmerFrameLayout adLayout_banner_shime = findViewById(R.id.adLayout_banner_shime);
        AdManager.showBannerAd(this, adLayout_banner, adLayout_banner_shime, 60);

        // Must run before the code below, which writes into nameInput, ageInput and nextButton;
        // those fields stay null until init assigns them.
        init();

        //get screen value
        isFromEditProfile = getIntent().getBooleanExtra("IS_FROM_EDIT_PROFILE", false);
        if (isFromEditProfile) {
            nextButton.setText("Done");
        } else {
            nextButton.setText("Next");
        }

        //get data
        String stringName = AdManager.getPrefString(this, "USER_NAME", "");
        String stringAge = AdManager.getPrefString(this, "USER_AGE", "");
        // A first run has no stored gender and so shows Male selected. Any stored value other than
        // "Female" also takes the else branch below and paints Male, while selectedGender keeps
        // the stored string until a toggle is tapped.
        String stringGender = AdManager.getPrefString(this, "SELECT_GENDER", "Male");
        selectedGender = stringGender;

        //set data
        nameInput.setText(stringName);
        // Puts the cursor after the prefilled text. With an empty stored value the length is 0, so
        // the cursor sits at the start.
        nameInput.setSelection(stringName.length());

        ageInput.setText(stringAge);
        ageInput.setSelection(stringAge.length());

        if (stringGender.equals("Female")) {
            femaleButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_selected));
            femaleButton.setTextColor(getResources().getColor(R.color.white));

            maleButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_unselected));
            maleButton.setTextColor(getResources().getColor(R.color.grey_40));
        } else {
            maleButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_selected));
            maleButton.setTextColor(getResources().getColor(R.color.white));

            femaleButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_unselected));
            femaleButton.setTextColor(getResources().getColor(R.color.grey_40));
        }

        ActivityTracker.track(this);
    }

    /**
     * Binds the layout widgets to the fields that onCreate and onClick use, so it must be called
     * after setContentView.
     */
    public final void init() {
        ImageView exitImg = findViewById(R.id.closeBtnImg);
        nameInput = findViewById(R.id.nameInput);
        ageInput = findViewById(R.id.ageInput);
        maleButton = findViewById(R.id.maleButton);
        femaleButton = findViewById(R.id.femaleButton);
        nextButton = findViewById(R.id.nextButton);
    }

    @Override
    public final void onBackPressed() {
        // Only edit mode hands back handling to ExitHelper; onboarding just closes this screen,
        // and nothing typed here is saved.
        if (isFromEditProfile) {
            ExitHelper.handleBack(PersonalInformationActivity.this);
        } else {
            finish();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeBtnImg:
                // The close image takes the same path as the system back button, so both follow
                // isFromEditProfile.
                onBackPressed();
                break;

            case R.id.nextButton:
                // Checks run in order: name, then age present, then age above 17. The first one
                // that fails shows its toast, and nothing is saved or returned. The name is
                // trimmed, so a name of only spaces counts as empty.
                if (nameInput.getText().toString().trim().length() > 0) {
                    String user_name = nameInput.getText().toString().trim();
                    String user_age = ageInput.getText().toString().trim();

                    if (user_age.length() > 0) {
                        // Example: " 25 " trims to "25" and parses to 25, which passes; "17"
                        // parses to 17 and gets the under-18 toast, because the test is age > 17.
                        int age = Integer.parseInt(user_age);
                        if (age > 17) {
                            // Edit mode returns the values as RESULT_OK extras under the same keys
                            // that onboarding writes to preferences; in this mode nothing is
                            // written to preferences here.
                            if (isFromEditProfile) {
                                Intent intent = new Intent();
                                intent.putExtra("USER_NAME", user_name);
                                intent.putExtra("USER_AGE", user_age);
                                intent.putExtra("SELECT_GENDER", selectedGender);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // The age is stored as the trimmed text, not the parsed int;
                                // onCreate reads it back as a string and puts it straight into the
                                // field.
                                AdManager.savePrefString(PersonalInformationActivity.this, "USER_NAME", user_name);
                                AdManager.savePrefString(PersonalInformationActivity.this, "USER_AGE", user_age);
                                AdManager.savePrefString(PersonalInformationActivity.this, "SELECT_GENDER", selectedGender);

                                //goNext
                                Intent nextIntent = new Intent(PersonalInformationActivity.this, SelectAvatarActivity.class);
                                // Navigation to the avatar step goes through AdManager with the
                                // prepared intent instead of a direct startActivity.
                                AdManager.showFullscreenAdRandom(PersonalInformationActivity.this, nextIntent);
                            }
                        } else {
                            Toast.makeText(PersonalInformationActivity.this, "Not allow to use under 18", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PersonalInformationActivity.this, "Please enter your age", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PersonalInformationActivity.this, "Please enter your name", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.maleButton:
                // A toggle only updates selectedGender and the colours; nothing is stored until
                // the next button passes validation.
                selectedGender = "Male";
                maleButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_selected));
                maleButton.setTextColor(getResources().getColor(R.color.white));

                femaleButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_unselected));
                femaleButton.setTextColor(getResources().getColor(R.color.grey_40));
                break;

            case R.id.femaleButton:
                selectedGender = "Female";
                femaleButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_selected));
                femaleButton.setTextColor(getResources().getColor(R.color.white));

                maleButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_unselected));
                maleButton.setTextColor(getResources().getColor(R.color.grey_40));
                break;
        }
    }

}
