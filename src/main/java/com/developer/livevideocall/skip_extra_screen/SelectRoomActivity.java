/*
 * Offers four rooms, each row with a check, and keeps exactly one check visible through
 * showOnlyCheck. The selection lives only in view visibility and is not stored or sent on.
 * onCreate loads the ads, binds the views through init and registers the activity with
 * ActivityTracker. Continue passes a SelectAgeRangeActivity intent to the fullscreen-ad helper,
 * which leads on to FindUserActivity.
 */
package com.developer.livevideocall.skip_extra_screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;

import app.ads3.AdManager;
import app.ads3.ExitHelper;
import tracker.ActivityTracker;

public class SelectRoomActivity extends BaseActivity implements View.OnClickListener {

    public FrameLayout room1Container, room2Container, room3Container, room4Container;
    public ImageView room1Check, room2Check, room3Check, room4Check;

    /**
     * Hides all four checks and then shows the given one, so the result does not depend on prior
     * state; the fields must be bound by init first.
     */
    public final void showOnlyCheck(ImageView selectedImage) {
        room1Check.setVisibility(View.GONE);
        room2Check.setVisibility(View.GONE);
        room3Check.setVisibility(View.GONE);
        room4Check.setVisibility(View.GONE);

        selectedImage.setVisibility(View.VISIBLE);
    }


    /**
     * Must follow setContentView so findViewById finds the inflated views. backArrow goes into a
     * local and is not kept.
     */
    public final void init() {
        ImageView backArrow = findViewById(R.id.backArrow);
        room1Container = findViewById(R.id.room1Container);
        room2Container = findViewById(R.id.room2Container);
        room3Container = findViewById(R.id.room3Container);
        room4Container = findViewById(R.id.room4Container);

        room1Check = findViewById(R.id.room1Check);
        room2Check = findViewById(R.id.room2Check);
        room3Check = findViewById(R.id.room3Check);
        room4Check = findViewById(R.id.room4Check);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_room);

        // The config flag picks which native ad variant is shown
        if(AdManager.config!=null && AdManager.config.nativeAdMode!=null && AdManager.config.nativeAdMode.trim().length() > 0 && AdManager.config.nativeAdMode.trim().equals("1")) AdManager.showNativeAdBig(this, findViewById(R.id.nativeFrame), findViewById(R.id.shimmer));
        else AdManager.showNativeAd(this, findViewById(R.id.nativeFrame), findViewById(R.id.shimmer));

        AdManager.showBannerAd(this, findViewById(R.id.bannerFrame), findViewById(R.id.shimmerBanner), 60);

        init();

        // Registering lets a later ActivityTracker.clear reach this screen.
        ActivityTracker.add(SelectRoomActivity.this);
    }

    @Override
    public final void onBackPressed() {
        ExitHelper.handleBack(SelectRoomActivity.this);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only views whose click listener is this activity reach this switch.
        switch (view.getId()) {
            case R.id.backArrow:
                onBackPressed();
                break;

            case R.id.room1Container:
                showOnlyCheck(room1Check);
                break;

            case R.id.room2Container:
                showOnlyCheck(room2Check);
                break;

            case R.id.room3Container:
                showOnlyCheck(room3Check);
                break;

            case R.id.room4Container:
                showOnlyCheck(room4Check);
                break;

            case R.id.continueTxt:

                // No extra is attached, so the next screen gets no information about the chosen
                // room.
                Intent nextIntent = new Intent(SelectRoomActivity.this, SelectAgeRangeActivity.class);
                AdManager.showFullscreenAdRandom(SelectRoomActivity.this, nextIntent);

                break;
        }
    }
}
