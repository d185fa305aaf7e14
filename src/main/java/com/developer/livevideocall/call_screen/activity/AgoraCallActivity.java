/*
 * Runs a one-to-one video call screen on the Agora RTC engine. onCreate inflates the layout,
 * optionally shows a banner, binds views in init(), starts the waiting-dots animation and sends a
 * getChannel request to the app's server. startCall builds the engine, renders local video into
 * localVideoContainer, and joins CallServer.channel using CallServer.token. The engine callbacks
 * swap the calling layout for the connected one when remote video arrives, and they end the call
 * when a remote user drops. leaveCall notifies the server, tears down the renderers and the
 * channel, and hands off to the end-call ad; onDestroy releases the engine.
 */
package com.developer.livevideocall.call_screen.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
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

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import app.ads3.AdManager;
import app.call.AgoraAuthResponseHandler;
import app.call.AgoraBlockResponseHandler;
import app.call.AgoraDotsAnimator;
import app.call.AgoraLeaveResponseHandler;
import app.call.AgoraReportListener;
import app.call.CallServer;
import app.dialog.ReportUserDialogFragment;
import tracker.ActivityTracker;

public class AgoraCallActivity extends BaseActivity implements View.OnClickListener {

    public static final int defaultUid = 0;
    /**
     * hasLeft turns true in leaveCall so that onDestroy skips a second leaveChannel. The two mute
     * flags mirror what was last sent to the engine and choose the button icons.
     */
    public boolean audioMuted = false, videoMuted = false, hasLeft = false;

    public RelativeLayout callingLayout, connectedLayout, remoteVideoContainer;
    public FrameLayout localVideoContainer;
    public TextView statusText;
    public ImageView audioMuteButton, videoMuteButton;

    /**
     * remoteVideoView holds only the most recently created remote renderer, and leaveCall removes
     * just that one from its container.
     */
    public SurfaceView remoteVideoView, localVideoView;
    public RtcEngine rtcEngine;
    public Handler dotsHandler;

    /**
     * Static entry that fills the given activity's engine and local renderer fields, so init()
     * must already have bound localVideoContainer. Without network it only shows a toast and
     * leaves rtcEngine as it was.
     */
    public static void startCall(AgoraCallActivity activity) {
        if (AdManager.isNetworkAvailable(activity)) {
            // RtcEngine.destroy is static and releases the SDK's single engine. Any previous
            // engine is therefore torn down before create builds a fresh one bound to this
            // activity's eventHandler.
            if (activity.rtcEngine != null) {
                RtcEngine.destroy();
            }

            try {
                activity.rtcEngine = RtcEngine.create(activity, CallServer.agoraAppId, activity.eventHandler);
            } catch (Exception e) {
                // A failure to create the engine is rethrown unchecked, with the original stack
                // trace in the message, so the setup below never runs without an engine.
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }

            activity.rtcEngine.enableVideo();
            // Video is enabled before the local canvas is set up. Encoding is fixed at 640x360, 15
            // fps and standard bitrate, locked to portrait.
            activity.rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, VideoEncoderConfiguration.STANDARD_BITRATE, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));

            // Set up local video container
            activity.localVideoView = RtcEngine.CreateRendererView(activity.getBaseContext());
            // Places the local preview surface above the remote one in Z order, so it stays
            // visible over the full-size remote video.
            activity.localVideoView.setZOrderMediaOverlay(true);
            activity.localVideoContainer.addView(activity.localVideoView);
            activity.rtcEngine.setupLocalVideo(new VideoCanvas(activity.localVideoView, VideoCanvas.RENDER_MODE_HIDDEN, defaultUid));

            // The device Android ID serves as the Agora user account; the block request later
            // sends the same ID as unique_id.
            activity.rtcEngine.joinChannelWithUserAccount(CallServer.token, CallServer.channel, AdManager.getAndroidId(activity.getApplicationContext()));

        } else {
            Toast.makeText(activity, "Please Check your Internet Connection...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * SDK callbacks arrive off the main thread, so every handler that touches views moves to it
     * with runOnUiThread. The error and join callbacks only log.
     */
    public final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onError(int err) {
            super.onError(err);
            Log.e("AgoraCallActivity", "onError: " + err);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Log.e("AgoraCallActivity", "onJoinChannelSuccess: ");
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            runOnUiThread(() -> {

                //Look for a view already tagged with this user id
                //if none is found, create and attach one below
                View tmpView = null;
                int childCount = remoteVideoContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = remoteVideoContainer.getChildAt(i);
                    // Non-Integer tags are skipped so the unboxing cast cannot throw. The loop
                    // keeps scanning after a match, so the last matching child wins.
                    if (view.getTag() instanceof Integer) {
                        if ((int) view.getTag() == uid) {
                            tmpView = view;
                        }
                    }
                }

                // Example: the first frame from uid 42 finds no child tagged 42, so a renderer is
                // created, bound to 42 and tagged. A repeated callback for 42 finds that tag and
                // adds nothing, but it still shows the connected layout.
                if (tmpView == null) {
                    remoteVideoView = RtcEngine.CreateRendererView(getBaseContext());
                    remoteVideoContainer.addView(remoteVideoView);
                    rtcEngine.setupRemoteVideo(new VideoCanvas(remoteVideoView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                    // The scan above relies on this tag to recognise the renderer on a later
                    // callback for the same uid.
                    remoteVideoView.setTag(uid);
                }

                callingLayout.setVisibility(View.GONE);
                connectedLayout.setVisibility(View.VISIBLE);

            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            // Any remote user going offline ends this side's call too. This runs on the UI thread
            // because leaveCall changes views.
            runOnUiThread(() -> leaveCall());
        }

    };

    // ----------------- Initialization -----------------
    public final void init() {
        // Must run after setContentView in onCreate, since every lookup searches that inflated
        // layout.
        callingLayout = findViewById(R.id.calling_layout);

        ImageView common_back_cal_img = findViewById(R.id.common_back_cal_img);
        statusText = findViewById(R.id.status_text);

        connectedLayout = findViewById(R.id.connected_layout);
        remoteVideoContainer = findViewById(R.id.remote_video_container);
        localVideoContainer = findViewById(R.id.local_video_container);

        ImageView common_report_img = findViewById(R.id.common_report_img);
        ImageView report_user_img = findViewById(R.id.report_user_img);

        audioMuteButton = findViewById(R.id.audio_mute_button);
        videoMuteButton = findViewById(R.id.video_mute_button);
        ImageView switch_camera_button = findViewById(R.id.switch_camera_button);

        ImageView end_call_button = findViewById(R.id.end_call_button);

    }

    // ----------------- Button Handling -----------------
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.common_report_img:
                showBlockUserDialog();
                break;
            case R.id.report_user_img:

                AgoraReportListener listener = new AgoraReportListener(AgoraCallActivity.this);
                ReportUserDialogFragment dialog = new ReportUserDialogFragment();
                dialog.reportListener = listener;
                dialog.show(getSupportFragmentManager(), "report_user_dialog_fragment");

                break;
            case R.id.common_back_cal_img:
                onBackPressed();
                break;
            case R.id.audio_mute_button:
                try {
                    // Each mute toggle flips its flag, pushes it to the engine and swaps the icon.
                    // Any exception, such as rtcEngine still being null before startCall, is
                    // logged and swallowed.
                    audioMuted = !audioMuted;
                    rtcEngine.muteLocalAudioStream(audioMuted);
                    audioMuteButton.setImageResource(audioMuted ? R.drawable.mic_off : R.drawable.mic_on);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.video_mute_button:

                try {
                    videoMuted = !videoMuted;
                    rtcEngine.muteLocalVideoStream(videoMuted);
                    videoMuteButton.setImageResource(videoMuted ? R.drawable.videocam_off : R.drawable.videocam_on);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.switch_camera_button:
                // Unlike the mute toggles, camera switching checks for an engine instead of
                // catching.
                if (rtcEngine != null) rtcEngine.switchCamera();
                break;
            case R.id.end_call_button:
                leaveCall();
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
        // The leave notice is asynchronous; the teardown below continues without waiting for the
        // server's reply.
        client.get(CallServer.rootUrl + "Services/app_services.php", params, new AgoraLeaveResponseHandler());

        // Renderers are detached and nulled before the channel is left. The null checks let a
        // repeated leaveCall skip views already removed.
        if (localVideoView != null) {
            localVideoContainer.removeView(localVideoView);
            localVideoView = null;
        }
        if (remoteVideoView != null) {
            remoteVideoContainer.removeView(remoteVideoView);
            remoteVideoView = null;
        }

        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }

        // Restores the waiting layout and hides the connected controls before the ad takes over.
        callingLayout.setVisibility(View.VISIBLE);
        connectedLayout.setVisibility(View.GONE);

        // The end-call ad goes to CallEndedActivity only when the config is loaded, endCallPriority
        // is positive, and nextCallIndex() returns 0. In every other case it gets an empty intent
        // marked ON_BACK.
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

    public final void showBlockUserDialog() {
        // A fresh dialog is built on each call. The transparent window background lets the
        // layout's own shape show.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_block_user);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView btnBlockUser = dialog.findViewById(R.id.btn_block_user);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);

        btnBlockUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // POSTs the device ID, the current channel and an empty reason.
                // AgoraBlockResponseHandler receives the reply with this activity, while the
                // dialog closes at once without waiting.
                AsyncHttpClient client = new AsyncHttpClient();
                RequestParams params = new RequestParams();
                params.put("method", "block");
                params.put("unique_id", AdManager.getAndroidId(AgoraCallActivity.this));
                params.put("channel", CallServer.channel);
                params.put("reason", "");
                client.post(CallServer.rootUrl + "Services/app_services.php", params, new AgoraBlockResponseHandler(AgoraCallActivity.this));
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new AgoraCallDismissListener(dialog));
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
        setContentView(R.layout.activity_agora_call);

        // Banner Ad
        if (AdManager.config != null && AdManager.config.bannerAdEnabled == 1) {

            // The banner appears only when the remote config has loaded and bannerAdEnabled is
            // exactly 1. The shimmer placeholder is passed along with the container.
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

        // The dots animator first runs one second after creation; onDestroy clears everything
        // queued on dotsHandler.
        dotsHandler = new Handler();
        dotsHandler.postDelayed(new AgoraDotsAnimator(this, dotsHandler), 1000);

        // CallServer.load runs before the request below first reads CallServer.rootUrl.
        CallServer.load(this);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method", "getChannel");
        params.put("unique_id", AdManager.getAndroidId(this));
        params.put("bundle_id", getPackageName());
        params.put("app_version", "1.0");
        // getChannel sends the device ID, package name and a fixed app version. The reply goes to
        // AgoraAuthResponseHandler together with this activity.
        client.get(CallServer.rootUrl + "Services/app_services.php", params, new AgoraAuthResponseHandler(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so no queued animator step runs
        // after destroy.
        dotsHandler.removeCallbacksAndMessages(null);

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
