/*
 * Lets the user pick one of six relationship statuses, where each row has a check mark and exactly
 * one mark is visible at a time, and stores the pick as a preference string under "SELECT_STATUS".
 * onCreate loads the ads, binds the views through init, reads back the saved status (defaulting to
 * the first entry) and shows its check. onClick keeps selectedStatus and the visible check in
 * step. Continue saves the status and hands a MainActivity intent to the fullscreen-ad helper.
 * init must run before any showOnlyCheck call, because the check fields are null until it does.
 */
package com.developer.livevideocall.login_screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;
import com.developer.livevideocall.activity.MainActivity;

import app.ads3.AdManager;
import app.ads3.ExitHelper;
import tracker.ActivityTracker;

public class SelectStatusActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Row containers act as tap targets, and onClick matches their ids.
     */
    public FrameLayout singleContainer, marriedContainer, divorcedContainer, separatedContainer, engagedContainer, widowedContainer;
    public ImageView singleCheck, marriedCheck, divorcedCheck, separatedCheck, engagedCheck, widowedCheck;
    /**
     * Current choice in memory; it is written to preferences only on continue, so leaving by back
     * keeps the previously saved value.
     */
    public String selectedStatus;
    /**
     * Index ties each label to its row: 0 is single, 1 married, 2 divorced, 3 separated, 4 engaged
     * and 5 widowed. onCreate and onClick both index into it, and a saved string is restored only
     * if it equals an entry exactly.
     */
    public String[] statusOptions = {"Single", "Married", "Divorced", "Seperated", "Engaged", "Widowed"};

    /**
     * Hides all six checks and then shows the given one, so exactly one is visible afterwards
     * whatever state came before. Passing null throws after the others are already hidden.
     */
    public final void showOnlyCheck(ImageView selected) {
        singleCheck.setVisibility(View.GONE);
        marriedCheck.setVisibility(View.GONE);
        divorcedCheck.setVisibility(View.GONE);
        separatedCheck.setVisibility(View.GONE);
        engagedCheck.setVisibility(View.GONE);
        widowedCheck.setVisibility(View.GONE);

        selected.setVisibility(View.VISIBLE);
    }

    /**
     * Must be called after setContentView, since findViewById searches the inflated layout.
     * backArrow and continueTxt are looked up into locals only and are not kept in fields.
     */
    public final void init() {
        ImageView backArrow = findViewById(R.id.backArrow);
        singleContainer = findViewById(R.id.singleContainer);
        marriedContainer = findViewById(R.id.marriedContainer);
        divorcedContainer = findViewById(R.id.divorcedContainer);
        separatedContainer = findViewById(R.id.separatedContainer);
        engagedContainer = findViewById(R.id.engagedContainer);
        widowedContainer = findViewById(R.id.widowedContainer);

        singleCheck = findViewById(R.id.singleCheck);
        marriedCheck = findViewById(R.id.marriedCheck);
        divorcedCheck = findViewById(R.id.divorcedCheck);
        separatedCheck = findViewById(R.id.separatedCheck);
        engagedCheck = findViewById(R.id.engagedCheck);
        widowedCheck = findViewById(R.id.widowedCheck);

        TextView continueTxt = findViewById(R.id.continueTxt);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_status);

        // The config flag picks which native ad variant is shown
        if(AdManager.config!=null && AdManager.config.nativeAdMode!=null && AdManager.config.nativeAdMode.trim().length() > 0 && AdManager.config.nativeAdMode.trim().equals("1")) AdManager.showNativeAdBig(this, findViewById(R.id.nativeFrame), findViewById(R.id.shimmer));
        else AdManager.showNativeAd(this, findViewById(R.id.nativeFrame), findViewById(R.id.shimmer));

        AdManager.showBannerAd(this, findViewById(R.id.bannerFrame), findViewById(R.id.shimmerBanner), 60);

        init();

        // With nothing saved, the default is statusOptions[0], "Single".
        selectedStatus = AdManager.getPrefString(this, "SELECT_STATUS", statusOptions[0]);

        // Tested from the last entry down. Any value that does not equal entries 1 to 5, whether
        // "Single" or an unknown string, falls through to the single check. For example, a saved
        // "Engaged" equals statusOptions[4] and shows engagedCheck.
        if (selectedStatus.equals(statusOptions[5])) {
            showOnlyCheck(widowedCheck);
        } else if (selectedStatus.equals(statusOptions[4])) {
            showOnlyCheck(engagedCheck);
        } else if (selectedStatus.equals(statusOptions[3])) {
            showOnlyCheck(separatedCheck);
        } else if (selectedStatus.equals(statusOptions[2])) {
            showOnlyCheck(divorcedCheck);
        } else if (selectedStatus.equals(statusOptions[1])) {
            showOnlyCheck(marriedCheck);
        } else {
            showOnlyCheck(singleCheck);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is routed through ExitHelper instead of the default finish.
        ExitHelper.handleBack(SelectStatusActivity.this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only views whose click listener is this activity reach this switch.
        int id = view.getId();

        switch (id) {
            case R.id.backArrow:
                onBackPressed();
                break;

            case R.id.singleContainer:
                selectedStatus = statusOptions[0];
                showOnlyCheck(singleCheck);
                break;

            case R.id.marriedContainer:
                selectedStatus = statusOptions[1];
                showOnlyCheck(marriedCheck);
                break;

            case R.id.divorcedContainer:
                selectedStatus = statusOptions[2];
                showOnlyCheck(divorcedCheck);
                break;

            case R.id.separatedContainer:
                selectedStatus = statusOptions[3];
                showOnlyCheck(separatedCheck);
                break;

            case R.id.engagedContainer:
                selectedStatus = statusOptions[4];
                showOnlyCheck(engagedCheck);
                break;

            case R.id.widowedContainer:
                selectedStatus = statusOptions[5];
                showOnlyCheck(widowedCheck);
                break;

            case R.id.continueTxt:
                // The tracker is cleared before leaving, while the other screens add themselves to
                // it with ActivityTracker.add.
                ActivityTracker.clear();
                // Saves the choice so the next onCreate restores the same check.
                AdManager.savePrefString(SelectStatusActivity.this, "SELECT_STATUS", selectedStatus);
                Intent nextIntent = new Intent(SelectStatusActivity.this, MainActivity.class);
                // The intent carries FINISH_SCREEN=true and goes to showFullscreenAdRandom instead
                // of being started here.
                nextIntent.putExtra("FINISH_SCREEN", true);
                AdManager.showFullscreenAdRandom(SelectStatusActivity.this, nextIntent);
                break;
        }
    }
}
