/*
 * Runs a "finding users" screen. Three avatars start invisible and are revealed on timers, while
 * matches are loaded into matchedUsers on a background thread. The user taps an avatar, or
 * autoSelectTask taps one at random, and openMatch sends that JSON entry to AcceptUserActivity
 * behind a fullscreen ad. State is shared through public fields, since the load task and the
 * reveal runnables all receive this activity. Back cancels a pending auto-select.
 */
package com.developer.livevideocall.skip_extra_screen;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.LoadMatchesTask;
import callbacks.FindBackClickListener;
import callbacks.RevealFirstRunnable;
import callbacks.RevealSecondRunnable;
import callbacks.RevealThirdRunnable;

import org.json.JSONArray;
import org.json.JSONException;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

public class FindUserActivity extends BaseActivity implements View.OnClickListener {

    public static final int NO_INDEX = 0;
    /**
     * Created on the main looper in onCreate before the load task is submitted, so it already
     * exists when that task runs.
     */
    public Handler mainHandler;
    /**
     * Created in init, and autoSelectTask is removed from it in openMatch and onBackPressed.
     * onBackPressed sets it to null.
     */
    public Handler timeoutHandler;
    public Runnable autoSelectTask;
    public CircleImageView candidateOne, candidateTwo, candidateThree;
    /**
     * Starts empty. openMatch reads it with get(index), which throws JSONException for an index
     * out of range.
     */
    public JSONArray matchedUsers = new JSONArray();
    /**
     * Base offset for the avatars: they map to currentIndex, +1 and +2, so the default of 1
     * selects entries 1, 2 and 3.
     */
    public int currentIndex = 1;
    /**
     * Set in openMatch once a match is opened.
     */
    public boolean matched = false;

    /**
     * Circular reveal from the view's centre. The radius is the distance from the centre to a
     * corner, so the circle ends up covering the whole view; a 100×100 view gives cx=cy=50 and
     * radius ≈ 70.7. Detached views are skipped because createCircularReveal throws for them, so
     * such a view stays invisible.
     */
    public static void revealWithAnimation(FindUserActivity activity, CircleImageView target) {
        int cx = target.getWidth() / 2;
        int cy = target.getHeight() / 2;
        float radius = (float) Math.hypot(cx, cy);
        if (target.isAttachedToWindow()) {
            Animator animator = ViewAnimationUtils.createCircularReveal(target, cx, cy, 0, radius);
            target.setVisibility(View.VISIBLE);
            animator.start();
        }
    }

    /**
     * Empty value falls back to avatar; any other value is looked up as a drawable name, giving 0
     * if none matches.
     */
    public final int resolveDrawable(String profileValue) {
        return profileValue.length() > 0 ? getResources().getIdentifier(profileValue, "drawable", getPackageName()) : R.drawable.avatar;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatarOne:
                openMatch(currentIndex);
                break;

            case R.id.avatarTwo:
                openMatch(currentIndex + 1);
                break;

            case R.id.avatarThree:
                openMatch(currentIndex + 2);
                break;
        }
    }

    /**
     * Cancelling the pending auto-select means a manual tap and the timer can't both open a
     * screen. If the index is out of range, the exception is logged and no navigation happens.
     */
    public final void openMatch(int index) {
        matched = true;
        timeoutHandler.removeCallbacks(autoSelectTask);
        try {
            Intent intent = new Intent(FindUserActivity.this, AcceptUserActivity.class);
            intent.putExtra("MATCHED_USER_PROFILE", matchedUsers.get(index).toString());
            intent.putExtra("FINISH_SCREEN", true);
            AdManager.showFullscreenAdRandom(FindUserActivity.this, intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void init() {
        candidateOne = findViewById(R.id.avatarOne);
        candidateTwo = findViewById(R.id.avatarTwo);
        candidateThree = findViewById(R.id.avatarThree);
        candidateOne.setVisibility(View.INVISIBLE);
        candidateTwo.setVisibility(View.INVISIBLE);
        candidateThree.setVisibility(View.INVISIBLE);

        // The no-argument constructor binds to the current thread's looper, which is the main
        // thread here because init runs from onCreate.
        timeoutHandler = new Handler();
        // Picks one of the three candidates at random
        autoSelectTask = new Runnable() {
            @Override
            public void run() {
                // nextInt(3) gives 0 to 2: 1 picks the second avatar, 2 the third, and 0 the first
                // through default. performClick goes through onClick, so the same index mapping
                // applies.
                switch (new Random().nextInt(3)) {
                    case 1:
                        candidateTwo.performClick();
                        break;

                    case 2:
                        candidateThree.performClick();
                        break;

                    default:
                        candidateOne.performClick();
                        break;
                }
            }
        };
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_user);

        // The config flag picks which native ad variant is shown
        if(AdManager.config!=null && AdManager.config.nativeAdMode!=null && AdManager.config.nativeAdMode.trim().length() > 0 && AdManager.config.nativeAdMode.trim().equals("1")) AdManager.showNativeAdBig(this, findViewById(R.id.nativeFrame), findViewById(R.id.shimmer));
        else AdManager.showNativeAd(this, findViewById(R.id.nativeFrame), findViewById(R.id.shimmer));

        AdManager.showBannerAd(this, findViewById(R.id.bannerFrame), findViewById(R.id.shimmerBanner), 60);

        init();

        findViewById(R.id.backArrow).setOnClickListener(new FindBackClickListener(FindUserActivity.this));

        // Match loading runs on a separate thread, which ends after the task. mainHandler is
        // bound to the main looper.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());

        // The task receives this activity and 2. shutdown lets the submitted task finish, and the
        // thread then ends while new submissions are refused.
        executor.execute(new LoadMatchesTask(FindUserActivity.this, 2));
        executor.shutdown();

        // Delays of 1500, 2500 and 2000 ms mean the avatars appear in the order first, third,
        // second.
        candidateOne.postDelayed(new RevealFirstRunnable(FindUserActivity.this), 1500);
        candidateTwo.postDelayed(new RevealSecondRunnable(FindUserActivity.this), 2500);
        candidateThree.postDelayed(new RevealThirdRunnable(FindUserActivity.this), 2000);
    }

    @Override
    public final void onBackPressed() {
        // The null check allows back to be pressed again after the fields were cleared on an
        // earlier press.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(autoSelectTask);
            timeoutHandler = null;
            autoSelectTask = null;
        }
        ExitHelper.handleBack(FindUserActivity.this);
    }

}
