/*
 * Shows a menu of eight stranger-chat topics, with a native ad at the top and two banner slots
 * filled in onCreate. A tap on a row reaches onClick, which reads that row's title and description
 * strings and passes them, with the row number, to openSelection. openSelection builds the intent
 * for StrangerSelectionOneActivity and hands it to AdManager's fullscreen helper, so the next
 * screen opens through the ad flow. The system back key and the back icon both go to ExitHelper. A
 * static reference to the live screen is set when it is created and cleared on destroy.
 */
package com.developer.livevideocall.date_with_stranger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;

//Show All Option When Click Then Move To Second Activity
public class StrangerListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Points at the most recently created screen while it lives; assigned in onCreate.
     */
    public static StrangerListActivity instance = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stranger_list);
        // Set only after setContentView. onDestroy clears it only if it still points at this
        // screen, so when an older screen is destroyed, a newer screen's reference survives.
        instance = this;
        
        // Only a nativeAdMode of "1" after trimming picks showNativeAdBig. A null config, a
        // null or blank mode, or any other value falls back to showNativeAd.
        if (AdManager.config != null && AdManager.config.nativeAdMode != null && AdManager.config.nativeAdMode.trim().length() > 0 && AdManager.config.nativeAdMode.trim().equals("1")) {
            AdManager.showNativeAdBig(this, findViewById(R.id.native_top_layout), findViewById(R.id.shimmer_container_top));
        } else {
            AdManager.showNativeAd(this, findViewById(R.id.native_top_layout), findViewById(R.id.shimmer_container_top));
        }
        // The two banner calls each get their own layout and shimmer pair. The top slot is already
        // handled by the native-ad branch above.
        AdManager.showBannerAdIfEnabled(this, findViewById(R.id.native_one_layout), findViewById(R.id.shimmer_one_container));
        AdManager.showBannerAdIfEnabled(this, findViewById(R.id.native_two_layout), findViewById(R.id.shimmer_two_container));

        // Runs last, once the layout is inflated, so the lookups in init find their views.
        init();
    }

    /**
     * Takes the 1-based item number and sends it 0-based, as StrangerSelectionOneActivity's switch
     * reads it, with its title and text. The intent goes to the fullscreen ad helper instead of
     * being started here.
     */
    public final void openSelection(int position, String title, String text) {
        Intent intent = new Intent(this, StrangerSelectionOneActivity.class);
        intent.putExtra("CALL_ADVICE_BANNER_TITLE", title);
        intent.putExtra("CALL_ADVICE_BANNER_TEXT", text);
        // Worked example: row 3 passes position 3, the extra holds 2, and the next screen's switch
        // runs case 2 for that topic's option texts.
        intent.putExtra("CALL_ADVICE_BANNER_NUMBER", position - 1);

        // The intent is not started here. AdManager receives it and decides when the next screen
        // opens.
        AdManager.showFullscreenAdRandom(this, intent);
    }

    public final void init() {
        // Looks up the back icon and the eight row layouts by id. The references are held only in
        // locals of this method.
        ImageView imgBack = findViewById(R.id.imgBack);

        LinearLayout lnrCallAdvice1 = findViewById(R.id.lnrCallAdvice1);
        LinearLayout lnrCallAdvice2 = findViewById(R.id.lnrCallAdvice2);
        LinearLayout lnrCallAdvice3 = findViewById(R.id.lnrCallAdvice3);
        LinearLayout lnrCallAdvice4 = findViewById(R.id.lnrCallAdvice4);

        LinearLayout lnrCallAdvice5 = findViewById(R.id.lnrCallAdvice5);
        LinearLayout lnrCallAdvice6 = findViewById(R.id.lnrCallAdvice6);
        LinearLayout lnrCallAdvice7 = findViewById(R.id.lnrCallAdvice7);
        LinearLayout lnrCallAdvice8 = findViewById(R.id.lnrCallAdvice8);
    }

    @Override
    public final void onBackPressed() {
        // Back presses go to ExitHelper rather than finishing the screen here. The back icon in
        // onClick takes the same route.
        ExitHelper.handleBack(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The identity check matters: if a newer instance has already replaced the reference, this
        // destroy leaves it alone.
        if (instance == this) instance = null;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        // Each row passes its own 1-based number, so rows 1 to 8 pass 1 to 8 to openSelection.
        switch (v.getId()) {
            case R.id.lnrCallAdvice1:
                openSelection(1, getResources().getString(R.string.stranger_item_one), getResources().getString(R.string.stranger_top_desc_one));
                break;
            case R.id.lnrCallAdvice2:
                openSelection(2, getResources().getString(R.string.stranger_item_two), getResources().getString(R.string.stranger_top_desc_two));
                break;
            case R.id.lnrCallAdvice3:
                openSelection(3, getResources().getString(R.string.stranger_item_three), getResources().getString(R.string.stranger_top_desc_three));
                break;
            case R.id.lnrCallAdvice4:
                openSelection(4, getResources().getString(R.string.stranger_item_four), getResources().getString(R.string.stranger_top_desc_four));
                break;
            case R.id.lnrCallAdvice5:
                openSelection(5, getResources().getString(R.string.stranger_item_five), getResources().getString(R.string.stranger_top_desc_five));
                break;
            case R.id.lnrCallAdvice6:
                openSelection(6, getResources().getString(R.string.stranger_item_six), getResources().getString(R.string.stranger_top_desc_six));
                break;
            case R.id.lnrCallAdvice7:
                openSelection(7, getResources().getString(R.string.stranger_item_seven), getResources().getString(R.string.stranger_top_desc_seven));
                break;
            case R.id.lnrCallAdvice8:
                openSelection(8, getResources().getString(R.string.stranger_item_eight), getResources().getString(R.string.stranger_top_desc_eight));
                break;

            // The back icon calls onBackPressed, so it ends up in ExitHelper like the system back
            // key.
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }
}
