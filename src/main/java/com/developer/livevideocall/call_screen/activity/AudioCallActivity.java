/*
 * Runs a voice-only call screen on the Agora RTC engine. onCreate shows an optional banner, binds
 * views, starts the waiting-dots animation, and fills the profile card from shared preferences
 * with a stored or bundled picture. It then posts AudioAvatarBlurTask on the ringing avatar and
 * sends a getChannel request. startCall builds the engine in communication mode and joins
 * CallServer.channel with the speakerphone on. The first decoded remote audio starts
 * AudioCallTimer and swaps to the connected layout, and a remote user going offline ends the call.
 * leaveCall notifies the server, leaves the channel, stops the timer, finishes the activity and
 * hands off to the end-call ad.
 */
package com.developer.livevideocall.call_screen.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import app.ads3.AdManager;
import app.call.AudioAuthResponseHandler;
import app.call.AudioAvatarBlurTask;
import app.call.AudioBlockResponseHandler;
import app.call.AudioCallTimer;
import app.call.AudioDotsAnimator;
import app.call.AudioLeaveResponseHandler;
import app.call.AudioReportListener;
import app.call.CallServer;
import app.dialog.ReportUserDialogFragment;
import tracker.ActivityTracker;

public class AudioCallActivity extends BaseActivity implements View.OnClickListener {

    public static final int defaultUid = 0;
    /**
     * speakerOn mirrors the engine's speakerphone setting and chooses the button icon. hasLeft
     * stops onDestroy from leaving the channel a second time.
     */
    public boolean audioMuted = false, speakerOn = false, hasLeft = false;

    public RelativeLayout callingLayout, connectedLayout;
    public ImageView audioMuteButton, speakerButton;
    public ImageView ringingAvatar, profileImage;
    public TextView statusText, nameText, ageText, statusText2, countryText, detailText;

    public RtcEngine rtcEngine;
    public Handler dotsHandler;
    /**
     * Replaced on each first-audio callback, and cancelled by leaveCall and onDestroy.
     */
    public AudioCallTimer callTimer;
    /**
     * Assigned in onCreate before AudioAvatarBlurTask is posted.
     */
    public Bitmap profileBitmap;
    /**
     * Only callSeconds is initialised to -1; callMinutes starts at the default 0.
     */
    public int callMinutes, callSeconds = -1;

    /**
     * Static entry that fills the activity's rtcEngine; without network it only shows a toast. It
     * touches no views, so it depends on no bound containers.
     */
    public static void startCall(AudioCallActivity activity) {
        if (AdManager.isNetworkAvailable(activity)) {
            // Releases the SDK's single existing engine before a new one is created with this
            // activity's eventHandler.
            if (activity.rtcEngine != null) {
                RtcEngine.destroy();
            }

            try {
                activity.rtcEngine = RtcEngine.create(activity, CallServer.agoraAppId, activity.eventHandler);
            } catch (Exception e) {
                // A failure to create the engine is rethrown unchecked with its stack trace, so
                // the join below never runs without an engine.
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }

            // Uses the one-to-one communication profile, applied before the join below.
            // enableVideo is never called here, so only audio is set up.
            activity.rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            activity.rtcEngine.joinChannelWithUserAccount(CallServer.token, CallServer.channel, AdManager.getAndroidId(activity.getApplicationContext()));
            activity.rtcEngine.setEnableSpeakerphone(true); // speaker by default
            // Keeps the flag in step with the engine, so the first speaker tap turns the
            // speakerphone off.
            activity.speakerOn = true;

        } else {
            Toast.makeText(activity, "Please Check your Internet Connection...", Toast.LENGTH_LONG).show();
        }
    }

    public final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onError(int err) {
            super.onError(err);
            Log.e("AudioCallActivity", "onError: " + err);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Log.e("AudioCallActivity", "onJoinChannelSuccess: ");
        }

        @Override
        public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
            super.onFirstRemoteAudioDecoded(uid, elapsed);
            // Moves to the UI thread because this swaps layouts and starts the timer from the
            // SDK's callback thread.
            runOnUiThread(() -> {

                // A repeated callback cancels the running timer before replacing it.
                if (callTimer != null) {
                    callTimer.cancel();
                }
                callTimer = new AudioCallTimer(AudioCallActivity.this);
                callTimer.start();

                callingLayout.setVisibility(View.GONE);
                connectedLayout.setVisibility(View.VISIBLE);

            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            // Any remote user going offline ends the call. This runs on the UI thread since
            // leaveCall changes views and finishes the activity.
            runOnUiThread(() -> leaveCall());
        }
    };

    // ----------------- Initialization -----------------
    public final void init() {
        // Must run after setContentView in onCreate, since every lookup searches that inflated
        // layout.
        callingLayout = findViewById(R.id.audio_calling_layout);

        ImageView audio_back_img = findViewById(R.id.audio_back_img);
        statusText = findViewById(R.id.status_text);

        connectedLayout = findViewById(R.id.audio_connected_layout);
        ringingAvatar = findViewById(R.id.ringing_avatar);
        profileImage = findViewById(R.id.profile_image);

        nameText = findViewById(R.id.name_text);
        ageText = findViewById(R.id.age_text);
        statusText2 = findViewById(R.id.status_text2);
        countryText = findViewById(R.id.country_text);
        detailText = findViewById(R.id.detail_text);

        ImageView report_user_img = findViewById(R.id.report_user_img);
        ImageView common_report_img = findViewById(R.id.common_report_img);

        audioMuteButton = findViewById(R.id.audio_mute_button);
        ImageView end_call_button = findViewById(R.id.end_call_button);

        speakerButton = findViewById(R.id.speaker_button);
        ImageView common_back_cal_img1 = findViewById(R.id.common_back_cal_img1);

    }

    // ----------------- Button Handling -----------------
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, and both back images share one case; ids without a
        // case are ignored.
        switch (v.getId()) {

            case R.id.audio_mute_button:
                try {
                    // The flag flips first, then the engine and the icon follow. An exception,
                    // such as a null engine before startCall, is logged and swallowed.
                    audioMuted = !audioMuted;
                    rtcEngine.muteLocalAudioStream(audioMuted);
                    audioMuteButton.setImageResource(audioMuted ? R.drawable.mute : R.drawable.unmute);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.audio_back_img:
            case R.id.common_back_cal_img1:

                onBackPressed();
                break;
            case R.id.speaker_button:
                try {
                    // Starting from the true set in startCall, the first tap gives false, turns
                    // the speakerphone off and shows speaker_off.
                    speakerOn = !speakerOn;
                    rtcEngine.setEnableSpeakerphone(speakerOn);
                    speakerButton.setImageResource(speakerOn ? R.drawable.speaker_on : R.drawable.speaker_off);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.end_call_button:
                leaveCall();
                break;
            case R.id.common_report_img:
                showBlockUserDialog();
                break;
            case R.id.report_user_img:

                AudioReportListener listener = new AudioReportListener(AudioCallActivity.this);
                ReportUserDialogFragment dialog = new ReportUserDialogFragment();
                dialog.reportListener = listener;
                dialog.show(getSupportFragmentManager(), "report_user_dialog_fragment");

                break;
        }
    }

    public final void leaveCall() {

        // Set first so that onDestroy knows the channel was already left, even if a later step
        // throws.
        hasLeft = true;

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method", "leave");
        params.put("channel", CallServer.channel);
        // The leave notice is asynchronous; the teardown below does not wait for the server's
        // reply.
        client.get(CallServer.rootUrl + "Services/app_services.php", params, new AudioLeaveResponseHandler());

        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }

        // A call that never connected has a null timer, so nothing is cancelled then.
        if (callTimer != null) {
            callTimer.cancel();
        }

        callingLayout.setVisibility(View.VISIBLE);
        connectedLayout.setVisibility(View.GONE);

        // finish() only schedules the activity's end, so the ad routing below still runs with this
        // activity as context.
        finish();

        // The ad goes to CallEndedActivity only when the config is loaded, endCallPriority is
        // positive, and nextCallIndex() returns 0. Otherwise it gets an empty intent marked
        // ON_BACK.
        if (AdManager.config != null && AdManager.config.endCallPriority > 0) {
            if (BaseActivity.nextCallIndex() == 0) {
                Intent in = new Intent(this, CallEndedActivity.class);
                in.putExtra("FINISH_SCREEN", true);
                AdManager.showEndCallAd(this, in);
                return;
            }
        }

        Intent intent = new Intent();
        intent.putExtra("ON_BACK", true);
        AdManager.showEndCallAd(this, intent);
    }

    /**
     * Builds a fresh untitled dialog on each call, with a transparent window background behind the
     * block layout.
     */
    public final void showBlockUserDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_block_user);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView btnBlockUser = dialog.findViewById(R.id.btn_block_user);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);

        btnBlockUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // POSTs the device ID, the current channel and an empty reason to
                // AudioBlockResponseHandler, then closes the dialog without waiting for the reply.
                AsyncHttpClient client = new AsyncHttpClient();
                RequestParams params = new RequestParams();
                params.put("method", "block");
                params.put("unique_id", AdManager.getAndroidId(AudioCallActivity.this));
                params.put("channel", CallServer.channel);
                params.put("reason", "");
                client.post(CallServer.rootUrl + "Services/app_services.php", params, new AudioBlockResponseHandler(AudioCallActivity.this));
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new AudioCallDismissListener(dialog));
        dialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Back ends the call through leaveCall instead of the default finish.
        leaveCall();
    }

    // ----------------- Lifecycle -----------------
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_audio_call);

        // Banner Ad
        if (AdManager.config != null && AdManager.config.bannerAdEnabled == 1) {

            // The banner appears only when the remote config has loaded and bannerAdEnabled is
            // exactly 1.
            LinearLayout adContainer = findViewById(R.id.ll_banner_ad);
            ShimmerFrameLayout skeletonLayout = findViewById(R.id.skeleton_gradient_phase_ad);

            AdManager.showBannerAd(
                    this,
                    adContainer,
                    skeletonLayout,
                    60
            );
        }

        // ---------------- UI INIT ----------------
        init();

        ActivityTracker.track(this);

        dotsHandler = new Handler();
        // The dots animator first runs one second after creation; onDestroy clears the handler's
        // queue.
        dotsHandler.postDelayed(new AudioDotsAnimator(this, dotsHandler), 1000);

        // Both preferences default to the empty string when unset.
        String profileType = AdManager.getPrefString(this, "USER_PROFILE", "");
        String profileBitmapPath = AdManager.getPrefString(this, "USER_PROFILE_IMAGE", "");

        // A camera photo is decoded from its stored path only when USER_PROFILE is CAMERA and the
        // path is non-empty.
        if (profileType.equals("CAMERA") && !profileBitmapPath.equals("") && profileBitmapPath.length() > 0) {
            profileBitmap = BitmapFactory.decodeFile(profileBitmapPath);
            profileImage.setImageBitmap(profileBitmap);

        } else {

            // Values "2" to "7" pick the matching bundled picture; anything else, including empty
            // or CAMERA with no path, falls back to profile_img_1. For example, "4" shows
            // profile_img_4. Each branch sets both the view and profileBitmap to the same image.
            String imageType = profileType;
            if (imageType.equals("7")) {
                profileImage.setImageResource(R.drawable.profile_img_7);
                profileBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.profile_img_7);
            } else if (imageType.equals("6")) {
                profileImage.setImageResource(R.drawable.profile_img_6);
                profileBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.profile_img_6);
            } else if (imageType.equals("5")) {
                profileImage.setImageResource(R.drawable.profile_img_5);
                profileBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.profile_img_5);
            } else if (imageType.equals("4")) {
                profileImage.setImageResource(R.drawable.profile_img_4);
                profileBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.profile_img_4);
            } else if (imageType.equals("3")) {
                profileImage.setImageResource(R.drawable.profile_img_3);
                profileBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.profile_img_3);
            } else if (imageType.equals("2")) {
                profileImage.setImageResource(R.drawable.profile_img_2);
                profileBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.profile_img_2);
            } else {
                profileImage.setImageResource(R.drawable.profile_img_1);
                profileBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.profile_img_1);
            }
        }

        // Posted only after profileBitmap is assigned above; View.post runs the task later on the
        // UI thread.
        ringingAvatar.post(new AudioAvatarBlurTask(this));

        // Defaults apply when a preference was never saved: Unknown, 18, Single and India.
        String userName = AdManager.getPrefString(this, "USER_NAME", "Unknown");
        String userAge = AdManager.getPrefString(this, "USER_AGE", "18");
        String userStatus = AdManager.getPrefString(this, "SELECT_STATUS", "Single");
        String userCountry = AdManager.getPrefString(this, "SELECT_COUNTRY", "India");
        nameText.setText(userName);
        // The age gets a trailing comma and the status a leading space, giving "18," and " Single"
        // with the defaults.
        ageText.setText(userAge + ",");
        statusText2.setText(" " + userStatus);
        countryText.setText(userCountry);

        // CallServer.load runs before the request below first reads CallServer.rootUrl.
        CallServer.load(this);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method", "getChannel");
        params.put("unique_id", AdManager.getAndroidId(this));
        params.put("bundle_id", getPackageName());
        params.put("app_version", "1.0");
        // The getChannel reply goes to AudioAuthResponseHandler together with this activity.
        client.get(CallServer.rootUrl + "Services/app_services.php", params, new AudioAuthResponseHandler(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so no queued animator step runs
        // after destroy.
        dotsHandler.removeCallbacksAndMessages(null);
        if (callTimer != null) {
            callTimer.cancel();
        }

        // The channel is left here only if leaveCall never ran; the engine is then released either
        // way.
        if (!hasLeft && rtcEngine != null) {
            rtcEngine.leaveChannel();
        }

        if (rtcEngine != null) {
            RtcEngine.destroy();
        }
    }

}
