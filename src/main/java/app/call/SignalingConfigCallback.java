/*
 * Takes the call configuration returned by a Retrofit request and bootstraps the whole call from
 * it. A non-null body fills the signaling client's static room, channel and URL, and converts each
 * listed ICE server into a WebRTC IceServer on the activity. It then opens a websocket-only
 * Socket.IO connection, requests to create or join the room and registers a listener per signaling
 * event. Next it builds the peer connection factory, camera capturer and local audio and video
 * tracks on the activity, and finally arms the no-user timeout. A null body or a failed request
 * sets up none of this.
 */
package app.call;

import android.os.Handler;
import android.util.Log;

import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;
import com.developer.livevideocall.call_screen.webrtc.model.WebStunServerPojo;

import io.socket.client.IO;

import java.net.URI;

import org.webrtc.AudioSource;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import signaling.OnByeListener;
import signaling.OnConnectErrorListener;
import signaling.OnConnectListener;
import signaling.OnCreatedListener;
import signaling.OnDisconnectListener;
import signaling.OnErrorListener;
import signaling.OnFullListener;
import signaling.OnJoinListener;
import signaling.OnJoinedListener;
import signaling.OnLogListener;
import signaling.OnMessageListener;
import signaling.OnNoUserFoundListener;
import signaling.SignallingClient;

public final class SignalingConfigCallback implements Callback<WebStunServerPojo> {
    public final WebrtcCallActivity activity;

    public SignalingConfigCallback(WebrtcCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<WebStunServerPojo> call, Response<WebStunServerPojo> response) {
        // body() is null for an unsuccessful or empty reply. In that case no socket, media or
        // timeout is created.
        WebStunServerPojo stunServerPojo = response.body();
        if (stunServerPojo != null) {
            // Room and channel both take the room id. These statics feed the create-or-join emit
            // below and later requests such as the report call.
            SignallingClient.roomName = stunServerPojo.roomId;
            SignallingClient.channel = stunServerPojo.roomId;
            SignallingClient.signalingUrl = stunServerPojo.signaling;
            activity.iceServers = stunServerPojo.iceServerList;
            // Each entry is appended to rtcIceServers without clearing it first, so a second
            // response would leave earlier servers in the list.
            for (WebStunServerPojo.IceServerList iceServerPojo : activity.iceServers) {
                Log.d("WebrtcCallActivity", "IceServer URL => " + iceServerPojo.url);
                // Credentials are attached only when the password is non-null and non-empty. An
                // entry with a username but no password becomes a plain server with no username.
                if (iceServerPojo.password != null && !iceServerPojo.password.isEmpty()) {
                    Log.d("WebrtcCallActivity", " With Username & password :: Username => " + iceServerPojo.username);
                    PeerConnection.IceServer server = PeerConnection.IceServer.builder(iceServerPojo.url).setUsername(iceServerPojo.username).setPassword(iceServerPojo.password).createIceServer();
                    activity.rtcIceServers.add(server);
                } else {
                    Log.d("WebrtcCallActivity", " No Username & password ");
                    PeerConnection.IceServer server = PeerConnection.IceServer.builder(iceServerPojo.url).createIceServer();
                    activity.rtcIceServers.add(server);
                }
            }
            /*starting webrtc initialization*/
            SignallingClient signallingClient = SignallingClient.getInstance();
            IO.Options socketOptions = new IO.Options();
            // Limiting transports to websocket skips Socket.IO's HTTP long-polling fallback.
            socketOptions.transports = new String[]{"websocket"};
            // IO.socket normalises the URL and reuses a cached manager unless its namespace is
            // taken; connect() is queued on the socket's event thread.
            signallingClient.socket = IO.socket(URI.create(SignallingClient.signalingUrl), socketOptions);
            signallingClient.socket.connect();
            signallingClient.socket.on("connect", new OnConnectListener());
            signallingClient.socket.on("disconnect", new OnDisconnectListener());
            signallingClient.socket.on("connect_error", new OnConnectErrorListener());
            signallingClient.socket.on("error", new OnErrorListener());
            // The join request is emitted before the room listeners below are attached. With an
            // empty room id, no join is requested at all.
            if (!SignallingClient.roomName.isEmpty()) {
                String roomName = SignallingClient.roomName;
                Log.e("SignallingClient",
                        "emitInitStatement() called with: event = [create or join], message = [" + roomName + "]");
                signallingClient.socket.emit("create or join", roomName);
            }
            // The created, join, joined and message listeners receive both the client and the
            // activity. bye and nouserfound get only the activity, and full and log get neither.
            signallingClient.socket.on("created", new OnCreatedListener(signallingClient, activity));
            signallingClient.socket.on("full", new OnFullListener());
            signallingClient.socket.on("join", new OnJoinListener(signallingClient, activity));
            signallingClient.socket.on("joined", new OnJoinedListener(signallingClient, activity));
            signallingClient.socket.on("log", new OnLogListener());
            signallingClient.socket.on("bye", new OnByeListener(activity));
            signallingClient.socket.on("nouserfound", new OnNoUserFoundListener(activity));
            signallingClient.socket.on("message", new OnMessageListener(signallingClient, activity));
            // PeerConnectionFactory.initialize must run before the builder creates a factory. Both
            // codec factories share the activity's EGL context.
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(activity.getApplicationContext())
                    .createInitializationOptions());
            PeerConnectionFactory.Options factoryOptions = new PeerConnectionFactory.Options();
            // In WebRTC's default encoder factory, the two true flags enable the Intel VP8 encoder
            // and H.264 High Profile.
            DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(activity.eglBase.getEglBaseContext(), true, true);
            DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(activity.eglBase.getEglBaseContext());
            activity.peerConnectionFactory = PeerConnectionFactory.builder().setOptions(factoryOptions).setVideoEncoderFactory(encoderFactory)
                    .setVideoDecoderFactory(decoderFactory).createPeerConnectionFactory();
            // Camera2 is preferred where supported, otherwise Camera1 capturing to texture.
            // findCameraCapturer may yield null, which the null checks below allow for.
            activity.videoCapturer = Camera2Enumerator.isSupported(activity) ? WebrtcCallActivity.findCameraCapturer(new Camera2Enumerator(activity))
                    : WebrtcCallActivity.findCameraCapturer(new Camera1Enumerator(true));
            activity.audioConstraints = new MediaConstraints();
            new MediaConstraints();
            // Without a camera, no capture helper is created; the video source stays without frames.
            activity.videoSource = activity.peerConnectionFactory.createVideoSource(false);
            if (activity.videoCapturer != null) {
                activity.surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", activity.eglBase.getEglBaseContext());
                activity.videoCapturer.initialize(activity.surfaceTextureHelper, activity.getApplicationContext(), activity.videoSource.getCapturerObserver());
            }
            activity.videoTrack = activity.peerConnectionFactory.createVideoTrack("100", activity.videoSource);
            // The audio source uses the empty audioConstraints created above, so no extra audio
            // processing options are passed.
            AudioSource audioSource = activity.peerConnectionFactory.createAudioSource(activity.audioConstraints);
            activity.audioTrack = activity.peerConnectionFactory.createAudioTrack("101", audioSource);
            VideoCapturer videoCapturer = activity.videoCapturer;
            if (videoCapturer != null) {
                // Capture is requested at 1024x720 and 30 fps, and only when a capturer was found.
                videoCapturer.startCapture(1024, 720, 30);
            }
            // The local track is attached to the local view even without a camera. Both views are
            // mirrored, the remote one included.
            activity.videoTrack.addSink(activity.localVideoView);
            activity.localVideoView.setMirror(true);
            activity.remoteVideoView.setMirror(true);
            // Local media is flagged ready first. Only the initiator calls onTryToStart from here.
            activity.gotUserMedia = true;
            if (SignallingClient.getInstance().isInitiator) {
                activity.onTryToStart();
            }
            // The no-user check runs 8000 ms later, and only if the activity has both a handler
            // and a task. NoUserTimeout itself decides based on isUserFound.
            Handler timeoutHandler = activity.timeoutHandler;
            if (timeoutHandler != null) {
                NoUserTimeout noUserTimeout = activity.timeoutTask;
                if (noUserTimeout != null) {
                    timeoutHandler.postDelayed(noUserTimeout, 8000L);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<WebStunServerPojo> call, Throwable t) {
        // A failed config request is only logged, and the call screen is left without signaling or
        // media.
        t.printStackTrace();
        Log.d("WebrtcCallActivity", "Failed" + t.toString());
    }
}
