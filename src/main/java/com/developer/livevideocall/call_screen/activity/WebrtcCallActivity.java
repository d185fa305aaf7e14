/*
 * Runs a one-to-one WebRTC video call screen. onCreate inflates the views, starts the ringing-dots
 * animation, prepares both renderers on one EglBase and asks the services server for ICE servers
 * through a Retrofit client cached in ApiClientHolder, passing the answer to
 * SignalingConfigCallback. Offers, answers and remote candidates from SignallingClient reach
 * onOfferReceived, setRemoteSessionDescription and onIceCandidateReceived, which all act on the
 * shared peerConnection, while the observer built in createPeerConnection sends local candidates
 * over the signalling socket. endCall disposes the WebRTC objects, disconnects signalling and
 * calls exitToCallResult, and it sets callEnded, which most callers check first.
 */
package com.developer.livevideocall.call_screen.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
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

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;
import com.developer.livevideocall.call_screen.webrtc.model.WebStunServer;
import com.developer.livevideocall.call_screen.webrtc.model.WebStunServerPojo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.call.DotsAnimator;
import app.call.LocalAnswerObserver;
import app.call.NoUserTimeout;
import app.call.RemoteVideoAttacher;
import app.call.WebrtcReportListener;
import app.call.CallServer;
import app.call.ServerMessageResponder;
import app.call.SignalingConfigCallback;
import app.call.WebrtcStartTask;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import app.dialog.ReportUserDialogFragment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import signalling.ApiClientHolder;
import signalling.PeerConnectionObserver;
import signaling.SdpObserverAdapter;
import signaling.SignallingClient;

import tracker.ActivityTracker;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import app.ads3.AdManager;

public class WebrtcCallActivity extends BaseActivity implements View.OnClickListener, SignallingClient.SignallingListener
{
  public static final int DEFAULT_INT = 0;
  private static final String TAG = "WebrtcCallActivity";
  public RelativeLayout callingLayout;
  public ImageView cameraButton;
  public CameraVideoCapturer videoCapturer;
  public SurfaceTextureHelper surfaceTextureHelper;
  public AudioManager audioManager;
  public EglBase eglBase;

  public RelativeLayout connectedLayout;
  public AudioTrack audioTrack;
  public VideoTrack videoTrack;
  public MediaConstraints audioConstraints;
  public MediaConstraints sdpConstraints;
  public VideoSource videoSource;
  public List<WebStunServerPojo.IceServerList> iceServers;
  /**
   * Passed to RTCConfiguration in createPeerConnection, so it needs its entries before that call
   * for any STUN or TURN server to be used.
   */
  public ArrayList<PeerConnection.IceServer> rtcIceServers = new ArrayList<>();
  public TextView statusText;
  public PeerConnection peerConnection;
  public PeerConnectionFactory peerConnectionFactory;
  /**
   * Runs timeoutTask. In this class it is posted only from onOfferReceived, with an 8000 ms delay,
   * and it is removed by onAddStream and exitToCallResult.
   */
  public Handler timeoutHandler;
  public Handler dotsHandler;
  public NoUserTimeout timeoutTask;
  public SurfaceViewRenderer localVideoView;
  public SurfaceViewRenderer remoteVideoView;
  public ImageView micButton;
  /**
   * Set first thing in endCall. onBackPressed, onDestroy, the ICE DISCONNECTED handler and
   * onIceCandidateReceived skip endCall when it is already true.
   */
  public boolean callEnded = false;
  public boolean started = false;
  public boolean isUserFound = false;
  public boolean gotUserMedia = false;

  /**
   * Starts false, so the first btn_camera tap stops capture and the next one restarts it.
   */
  public boolean cameraOff = false;

  /**
   * Shows a title-less dialog over a transparent window background. Block sends a GET to
   * app_services.php with method block, this device id, the current channel and an empty reason,
   * and ServerMessageResponder handles the reply.
   */
  public final void showBlockUserDialog() {
    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_block_user);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    TextView btnBlockUser = dialog.findViewById(R.id.btn_block_user);
    TextView btnCancelBlock = dialog.findViewById(R.id.btn_cancel);

    btnBlockUser.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
          RequestParams requestParams = new RequestParams();
          requestParams.put("method", "block");
          requestParams.put("unique_id", SignallingClient.deviceId);
          requestParams.put("channel", SignallingClient.channel);
          requestParams.put("reason", "");
          asyncHttpClient.get(CallServer.servicesUrl + "app_services.php", requestParams, new ServerMessageResponder(WebrtcCallActivity.this));
          // The dialog closes as soon as the request is queued, not when the server replies.
          dialog.dismiss();
      }
    });

    btnCancelBlock.setOnClickListener(new DismissDialogListener(dialog));
    dialog.show();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webrtc);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Call screen banner, height 60
    if (AdManager.config != null && AdManager.config.bannerAdEnabled == 1) {
        AdManager.showBannerAd(this, (LinearLayout) findViewById(R.id.fnative), (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container), 60);
    }
    // init must run before the lines below, which use micButton and both video views that it looks
    // up.
    init();
    ActivityTracker.track(this);
    AudioManager audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
    this.audioManager = audioManager;
    // The call starts unmuted on the loudspeaker, matching the ic_mic icon set next; btnMute
    // toggles from this state.
    audioManager.setMicrophoneMute(false);
    this.audioManager.setSpeakerphoneOn(true);
    this.micButton.setImageResource(R.drawable.ic_mic);
    // Animating dots for ringing
    dotsHandler = new Handler();
    // The first animation step comes after 1000 ms, and onDestroy clears everything still queued
    // on dotsHandler.
    dotsHandler.postDelayed(new DotsAnimator(this, dotsHandler), 1000);

    timeoutHandler = new Handler();
    timeoutTask = new NoUserTimeout(this);
    // Both renderers share this EGL context; endCall releases the renderers before the base.
    this.eglBase = EglBase.create();
    this.localVideoView.init(this.eglBase.getEglBaseContext(), null);
    this.remoteVideoView.init(this.eglBase.getEglBaseContext(), null);
    this.localVideoView.setZOrderMediaOverlay(true);
    // The device id is set before the ICE-server request below and before any candidate message,
    // since both of them send it.
    SignallingClient.deviceId = AdManager.getAndroidId(this);
    // CallServer.load runs first because servicesUrl is read below for the Retrofit base URL.
    CallServer.load(this);
    if (ApiClientHolder.instance == null) {
      ApiClientHolder.instance = new ApiClientHolder();
    }
    ApiClientHolder apiClientHolder = ApiClientHolder.instance;
    // The Retrofit client is built once and kept in the static holder, so its base URL stays
    // whatever servicesUrl was when the first call screen built it.
    if (apiClientHolder.retrofit == null) {
      apiClientHolder.retrofit = new Retrofit.Builder()
          .baseUrl(CallServer.servicesUrl)
          .addConverterFactory(GsonConverterFactory.create(new Gson()))
          .build();
    }
    WebStunServer webStunServer = apiClientHolder.retrofit.create(WebStunServer.class);
    // The request is asynchronous, so onCreate returns before the ICE servers arrive;
    // SignalingConfigCallback gets the result.
    webStunServer.getIceCandidates(SignallingClient.deviceId).enqueue(new SignalingConfigCallback(this));
  }

  @Override
  @SuppressLint("NonConstantResourceId")
  public void onClick(View view)
  {
    switch (view.getId())
    {
      case R.id.btnMute:
        try {
          // Muted becomes unmuted with ic_mic and unmuted becomes muted with ic_mic_off. The
          // loudspeaker is forced on either way, and an exception from the audio service is only
          // logged.
          if (this.audioManager.isMicrophoneMute()) {
            this.audioManager.setMicrophoneMute(false);
            this.audioManager.setSpeakerphoneOn(true);
            this.micButton.setImageResource(R.drawable.ic_mic);
          } else {
            this.audioManager.setMicrophoneMute(true);
            this.audioManager.setSpeakerphoneOn(true);
            this.micButton.setImageResource(R.drawable.ic_mic_off);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.call_end_close:
        onBackPressed();
        break;
      case R.id.btnReport:
      {
        // The listener is set on the fragment before show, so the dialog can hand its result back
        // to this activity.
        WebrtcReportListener reportUserCallback = new WebrtcReportListener(this);
        ReportUserDialogFragment reportUserDialogFragment = new ReportUserDialogFragment();
        reportUserDialogFragment.reportListener = reportUserCallback;
        reportUserDialogFragment.show(getSupportFragmentManager(), "report_user_dialog_fragment");
        break;
      }
      case R.id.btnBlock:
        showBlockUserDialog();
        break;
      case R.id.btnEnd:
        sendLeaveRequest();
        endCall();
        break;
      case R.id.btn_camera:
        try {
          VideoCapturer capturer = this.videoCapturer;
          if (capturer != null) {
            // Toggles the local camera on and off
            if (this.cameraOff = !this.cameraOff) {
              // cameraOff is flipped in the condition before it is tested. From false, a tap makes
              // it true and stops capture; the next tap makes it false and restarts capture at
              // 1024x720, 30 fps. With no capturer, neither the flag nor the icon changes.
              capturer.stopCapture();
            } else {
              capturer.startCapture(1024, 720, 30);
            }
            this.cameraButton.setImageResource(this.cameraOff ? R.drawable.ic_cam_off : R.drawable.ic_cam_on);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.btn_switch_camera:
      {
        CameraVideoCapturer capturer = this.videoCapturer;
        if (capturer != null) {
          capturer.switchCamera(null);
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * Re-arms the no-user timeout. Then, on the UI thread, it builds the connection if this side is
   * an answerer that has not started, applies the offer and has LocalAnswerObserver receive the
   * created answer.
   */
  public final void onOfferReceived(JSONObject data)
  {
    Log.e(TAG, "onOfferReceived: ");
    if (this.timeoutHandler != null && this.timeoutTask != null)
      {
        // Removing before posting leaves a single pending timeout, so each offer starts a fresh
        // 8000 ms window.
        this.timeoutHandler.removeCallbacks(this.timeoutTask);
        this.timeoutHandler.postDelayed(this.timeoutTask, 8000);
      }
    try
      {
        String sdp = data.optString("sdp");
        runOnUiThread(() -> {
          // The answerer builds its connection on the first offer, then answers it.
          if (!SignallingClient.getInstance().isInitiator && !SignallingClient.getInstance().isStarted)
            onTryToStart();
          // onTryToStart goes through runOnUiThread, which runs the task at once when already on
          // the UI thread, so WebrtcStartTask has finished before this line. The offer is set
          // before createAnswer because an answer needs a remote offer.
          this.peerConnection.setRemoteDescription(new SdpObserverAdapter("localSetRemote"), new SessionDescription(SessionDescription.Type.OFFER, sdp));
          this.peerConnection.createAnswer(new LocalAnswerObserver(this), new MediaConstraints());
        });
        return;
      }
    catch (Exception e)
      {
        e.printStackTrace();
        Log.d("SignallingClient", e.getMessage());
     }
  }

  @Override
  public final void onDestroy()
  {
    // Tears the call down only if nothing else already has; dotsHandler is cleared afterwards so
    // the dots animation cannot run after destruction.
    if (!this.callEnded)
      endCall();
    dotsHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  /**
   * Releases in this order: peer connection, capturer, video source, texture helper, factory, both
   * renderers, then the EGL base. It then disconnects signalling and calls exitToCallResult.
   * callEnded is set first, so callbacks firing during teardown find the call already ended. An
   * exception from any step is logged and skips every later step.
   */
  public final void endCall()
  {
    this.callEnded = true;
    try
      {
        if (this.peerConnection != null)
          this.peerConnection.dispose();
        // Nulled even when it was already null, so a late remote candidate takes
        // onIceCandidateReceived's no-connection branch, which then finds callEnded set.
        this.peerConnection = null;
        if (this.videoCapturer != null)
          {
            this.videoCapturer.dispose();
            this.videoCapturer = null;
          }
        if (this.videoSource != null)
          this.videoSource.dispose();
        if (this.surfaceTextureHelper != null)
          this.surfaceTextureHelper.dispose();
        if (this.peerConnectionFactory != null)
          this.peerConnectionFactory.dispose();
        this.localVideoView.release();
        this.remoteVideoView.release();
        this.eglBase.release();
	    SignallingClient.getInstance().disconnect();
        exitToCallResult();
      }
    catch (Exception e)
      {
        e.printStackTrace();
      }
  }

  /**
   * Must run after setContentView, because findViewById returns null before the layout is
   * inflated.
   */
  public final void init()
  {
    this.callingLayout = ((RelativeLayout)findViewById(R.id.calling_layout));
    ImageView closeButton = (ImageView)findViewById(R.id.call_end_close);
    this.statusText = ((TextView)findViewById(R.id.status_text));
    this.connectedLayout = ((RelativeLayout)findViewById(R.id.connected_layout));
    this.remoteVideoView = ((SurfaceViewRenderer)findViewById(R.id.remote_video_view));
    this.localVideoView = ((SurfaceViewRenderer)findViewById(R.id.local_video_view));
    ImageView blockButton = (ImageView)findViewById(R.id.btnBlock);
    ImageView reportButton = (ImageView)findViewById(R.id.btnReport);
    this.micButton = (ImageView)findViewById(R.id.btnMute);
    this.cameraButton = (ImageView)findViewById(R.id.btn_camera);
    ImageView switchCamButton = (ImageView)findViewById(R.id.btn_switch_camera);
    ImageView endCallButton = (ImageView)findViewById(R.id.btnEnd);
  }

  /**
   * Makes two passes over the camera names, front-facing first and then the rest, and returns the
   * first capturer that is created. With names back0 and front1, the first pass returns front1; if
   * that creation gives null, the second pass tries back0. An empty list gives null.
   */
  public static CameraVideoCapturer findCameraCapturer(CameraEnumerator enumerator)
  {
    String[] deviceNames = enumerator.getDeviceNames();
    Logging.d(TAG, "Looking for front facing cameras.");
    int deviceCount = deviceNames.length;
    int i;
    CameraVideoCapturer capturer;
    for (i = 0; i < deviceCount; ++i) {
        String deviceName = deviceNames[i];
        if (enumerator.isFrontFacing(deviceName)) {
          Logging.d(TAG, "Creating front facing camera capturer.");
          capturer = enumerator.createCapturer(deviceName, null);
          if (capturer != null)
            return capturer;
        }
    }
    Logging.d(TAG, "Looking for other cameras.");
    for (i = 0; i < deviceCount; ++i) {
        String deviceName = deviceNames[i];
        if (!enumerator.isFrontFacing(deviceName)) {
          Logging.d(TAG, "Creating other camera capturer.");
          capturer = enumerator.createCapturer(deviceName, null);
          if (capturer != null)
            return capturer;
        }
    }
    return null;
  }

  /**
   * Runs on the caller's thread. The type is lowercased for fromCanonicalForm, so ANSWER becomes
   * answer. A missing type or sdp key throws JSONException before setRemoteDescription, which
   * leaves the connection unchanged.
   */
  public final void setRemoteSessionDescription(JSONObject data)
  {
    try
      {
        this.peerConnection.setRemoteDescription(new SdpObserverAdapter("localSetRemote"), new SessionDescription(SessionDescription.Type.fromCanonicalForm(data.getString("type").toLowerCase()), data.getString("sdp")));
        return;
      }
    catch (JSONException e)
      {
        e.printStackTrace();
      }
  }

  /**
   * Needs peerConnectionFactory, audioTrack and videoTrack set first. The configuration disables
   * TCP candidates, uses max-bundle, requires RTCP multiplexing, keeps gathering candidates as the
   * network changes and uses ECDSA certificates.
   */
  public final void createPeerConnection()
  {
    PeerConnection.RTCConfiguration rtcConfiguration = new PeerConnection.RTCConfiguration(this.rtcIceServers);
    rtcConfiguration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
    rtcConfiguration.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
    rtcConfiguration.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
    rtcConfiguration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
    rtcConfiguration.keyType = PeerConnection.KeyType.ECDSA;

    PeerConnectionObserver peerConnectionObserver = new PeerConnectionObserver() {
      @Override
      public void onIceCandidate(IceCandidate candidate)
      {
        super.onIceCandidate(candidate);
        // Send the local candidate to the other peer through the signalling socket
        SignallingClient signallingClient = SignallingClient.getInstance();
        try {
          // The id, label and candidate fields are exactly what onIceCandidateReceived reads on
          // the other side; a failure to build or send is only logged.
          JSONObject message = new JSONObject();
          message.put("type", "candidate");
          message.put("label", candidate.sdpMLineIndex);
          message.put("id", candidate.sdpMid);
          message.put("candidate", candidate.sdp);
          message.put("nikename", "");
          message.put("device_id", SignallingClient.deviceId);
          signallingClient.socket.emit("message", message);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onIceCandidatesRemoved(IceCandidate[] candidates)
      {
        super.onIceCandidatesRemoved(candidates);
        Log.e(TAG, "onIceCandidatesRemoved: Candidate removed");
      }

      @Override
      public void onAddStream(MediaStream stream)
      {
        super.onAddStream(stream);
        if (timeoutHandler != null && timeoutTask != null)
          timeoutHandler.removeCallbacks(timeoutTask);
        // Expects at least one video track. Attaching goes through the UI thread because observer
        // callbacks arrive on a WebRTC thread.
        VideoTrack video = (VideoTrack)stream.videoTracks.get(0);
        runOnUiThread(new RemoteVideoAttacher(WebrtcCallActivity.this, video));
      }

      @Override
      public void onRemoveStream(MediaStream stream)
      {
        super.onRemoveStream(stream);
        Log.e(TAG, "onRemoveStream: Removed");
      }

      @Override
      public void onTrack(RtpTransceiver transceiver)
      {
        Log.e(TAG, "onTrack: " + transceiver.isStopped());
      }

      @Override
      public void onConnectionChange(PeerConnection.PeerConnectionState state)
      {
        Log.e(TAG, "onConnectionChange: " + state.toString());
      }

      @Override
      public void onIceConnectionChange(PeerConnection.IceConnectionState state)
      {
        super.onIceConnectionChange(state);
        Log.e(TAG, "onIceConnectionChange: " + state.toString());
        // Only DISCONNECTED ends the call here; every other state is just logged.
        if (state.toString().equals("DISCONNECTED")) {
		  runOnUiThread(new Runnable() {
        @Override
        public void run() {
            // Checked again on the UI thread, since the call may have ended after this runnable
            // was queued.
            if (!WebrtcCallActivity.this.callEnded) {
            WebrtcCallActivity.this.endCall();
            }

        }
        });
        }
      }
    };

    // The local audio and video tracks go out together as a single stream.
    peerConnection = peerConnectionFactory.createPeerConnection(rtcConfiguration, peerConnectionObserver);
    MediaStream mediaStream = peerConnectionFactory.createLocalMediaStream("102");
    mediaStream.addTrack(this.audioTrack);
    mediaStream.addTrack(this.videoTrack);
    this.peerConnection.addStream(mediaStream);
  }

  /**
   * When called from the UI thread, as in onOfferReceived, the task runs before this returns; its
   * exceptions are logged, not rethrown.
   */
  public final void onTryToStart()
  {
    try {
       runOnUiThread(new WebrtcStartTask(this, 0));
    } catch(Exception e) {
       Log.e(TAG, "onTryToStart: " + e.getMessage());
    }
  }

  /**
   * Each candidate switches the screen from the calling layout to the connected one. The logging
   * reads id, label and candidate first, so a message missing any of them throws JSONException
   * before anything is added.
   */
  public final void onIceCandidateReceived(JSONObject jsonObject)
  {
    Log.e(TAG, "onIceCandidateReceived: Candidate Received"+jsonObject.toString());
    try
      {
        AdManager.logAd(TAG, "onIceCandiateReceived : " + jsonObject.toString());
        AdManager.logAd(TAG, "ID  : " + jsonObject.getString("id"));
        AdManager.logAd(TAG, "label  : " + jsonObject.getString("label"));
        AdManager.logAd(TAG, "candidate  : " + jsonObject.getString("candidate"));
        if (this.peerConnection != null)
        {
          // The argument order is sdpMid, sdpMLineIndex, sdp, matching the id, label and candidate
          // fields the local observer sends.
          this.peerConnection.addIceCandidate(new IceCandidate(jsonObject.getString("id"), jsonObject.getInt("label"), jsonObject.getString("candidate")));
          runOnUiThread(new Runnable()
          {
            @Override
            public void run()
            {
              WebrtcCallActivity.this.callingLayout.setVisibility(View.GONE);
              WebrtcCallActivity.this.connectedLayout.setVisibility(View.VISIBLE);
              WebrtcCallActivity.this.localVideoView.setVisibility(View.VISIBLE);
            }
			});
        }
		else
        {
		   Log.e(TAG, "onIceCandidateReceived: " + "else");
		   // A candidate with no connection ends the call, unless the call has already ended, as
		   // after endCall nulls peerConnection.
		   if(!callEnded) {
		   endCall();
		   }
        }
       }
      catch (JSONException e)
      {
        Log.e("SignallingClient", "Failed : " + e.getMessage());
        e.printStackTrace();
       }
  }

  /**
   * Sends method leave with the current channel. The method is static and touches no activity
   * state.
   */
  public static void sendLeaveRequest()
  {
    AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
    RequestParams requestParams = new RequestParams();
    requestParams.put("method", "leave");
    requestParams.put("channel", SignallingClient.channel);
    asyncHttpClient.get(CallServer.servicesUrl + "app_services.php", requestParams, new AsyncHttpResponseHandler()
        {
          @Override
          public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) { Log.e("onFailure: ", " " + statusCode); }

          @Override
          public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
           Log.e("onSuccess: ", " " + statusCode);
           try {
               String responseStr = new String(responseBody, "UTF-8");
           } catch (UnsupportedEncodingException e) {
               e.printStackTrace();
           }
           // Only a successful reply clears the channel; a failure logs the status code and keeps
           // it.
           SignallingClient.channel = "";
          }
        });
  }

  /**
   * Resets the screen to the calling layout, unmutes the microphone, turns the loudspeaker off and
   * cancels the no-user timeout before handing an intent to showEndCallAd.
   */
  public final void exitToCallResult()
  {
    this.callingLayout.setVisibility(View.VISIBLE);
    this.connectedLayout.setVisibility(View.GONE);
    this.localVideoView.setVisibility(View.GONE);
    this.audioManager.setMicrophoneMute(false);
    this.audioManager.setSpeakerphoneOn(false);
    if (this.timeoutHandler != null && this.timeoutTask != null)
      this.timeoutHandler.removeCallbacks(this.timeoutTask);
    // Interstitial every Nth call
    if (AdManager.config != null && AdManager.config.endCallPriority > 0
        && BaseActivity.nextCallIndex() == 0) {
        // Reached only when a config exists, endCallPriority is positive and nextCallIndex returns
        // 0. Because of short-circuiting, nextCallIndex is not called otherwise, and every other
        // case gets the empty ON_BACK intent.
        Intent adIntent = new Intent(this, CallEndedActivity.class);
        adIntent.putExtra("FINISH_SCREEN", true);
        AdManager.showEndCallAd(this, adIntent);
    } else {
        Intent intent = new Intent();
        intent.putExtra("ON_BACK", true);
        AdManager.showEndCallAd(this, intent);
    }
  }

  /**
   * Never calls super, so back does not finish the activity here. While the call runs, back sends
   * leave and ends the call; once the call has ended, back does nothing.
   */
  @Override
  public final void onBackPressed()
  {
    if (!this.callEnded)
    {
      sendLeaveRequest();
      endCall();
    }
  }

}
