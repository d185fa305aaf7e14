/*
 * Shows one matched profile, passed as a JSON string in the "MATCHED_USER_PROFILE" extra: picture,
 * name, age, a status and country. onCreate loads the ads, binds the views, fills them from the
 * parsed JSON, attaches listener objects to the back and start buttons, and registers the activity
 * with ActivityTracker.
 */
package com.developer.livevideocall.skip_extra_screen;

import android.os.Bundle;
import android.widget.TextView;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads3.AdManager;
import app.ads3.ExitHelper;
import callbacks.AcceptClickListener;
import callbacks.BackClickListener;
import tracker.ActivityTracker;

public class AcceptUserActivity extends BaseActivity {

    public CircleImageView profileImage;
    public TextView nameText, ageText, statusText, countryText;
    /**
     * Same labels as the status screen; here they serve only as the pool for a random pick.
     */
    public String[] statusOptions = {"Single", "Married", "Divorced", "Seperated", "Engaged", "Widowed"};

    /**
     * Called after setContentView so the lookups find the inflated views.
     */
    public final void init() {
        profileImage = findViewById(R.id.profileImage);
        nameText = findViewById(R.id.nameText);
        ageText = findViewById(R.id.ageText);
        statusText = findViewById(R.id.statusText);
        countryText = findViewById(R.id.countryText);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_user);

        // The config flag picks which native ad variant is shown
        if(AdManager.config!=null && AdManager.config.nativeAdMode!=null && AdManager.config.nativeAdMode.trim().length() > 0 && AdManager.config.nativeAdMode.trim().equals("1")) AdManager.showNativeAdBig(this, findViewById(R.id.nativeFrame), findViewById(R.id.shimmer));
        else AdManager.showNativeAd(this, findViewById(R.id.nativeFrame), findViewById(R.id.shimmer));

        AdManager.showBannerAd(this, findViewById(R.id.bannerFrame), findViewById(R.id.shimmerBanner), 60);

        init();

        // Without the extra, every view keeps its layout default.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("MATCHED_USER_PROFILE") != null) {
                JSONObject otherUser;
                try {
                    otherUser = new JSONObject(getIntent().getStringExtra("MATCHED_USER_PROFILE"));
                    String profileName = otherUser.optString("profile");
                    // The "profile" value is used as a drawable resource name, and an empty value
                    // falls back to avatar. getIdentifier returns 0 when no drawable has that
                    // name.
                    profileImage.setImageResource(profileName.length() > 0 ? getResources().getIdentifier(profileName, "drawable", getPackageName()) : R.drawable.avatar);
                    nameText.setText(otherUser.optString("name"));
                    // The comma here and the leading space on the status make the pair read as,
                    // say, "25, Single".
                    ageText.setText(otherUser.optString("age") + ",");
                    // The status is drawn from all the entries and is never read from the profile.
                    statusText.setText(" " + statusOptions[new Random().nextInt(statusOptions.length)]);
                    countryText.setText(otherUser.optString("country"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        findViewById(R.id.backArrow).setOnClickListener(new BackClickListener(AcceptUserActivity.this));
        findViewById(R.id.startBtn).setOnClickListener(new AcceptClickListener(AcceptUserActivity.this));
        // Registering lets a later ActivityTracker.clear act on this screen too.
        ActivityTracker.add(AcceptUserActivity.this);
    }

    @Override
    public final void onBackPressed() {
        ExitHelper.handleBack(AcceptUserActivity.this);
    }

}
