package app.call;

import android.os.Handler;
import android.util.Log;

import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;
import com.developer.livevideocall.call_screen.webrtc.model.WebStunServerPojo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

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

import socketio.IO;
import socketio.Manager;
import socketio.ManagerConnectListener;
import socketio.ManagerConnectingListener;
import socketio.Socket;
import socketio.SocketConnectTask;
import socketio.Url;

import socketthread.EventThread;

/**
 * Takes the room id, signalling URL and ICE servers from the response. It then opens the
 * signalling socket, registers the room events, builds local WebRTC media and schedules the
 * no-user timeout. A null body does nothing, so no call starts.
 */
public final class SignalingConfigCallback implements Callback<WebStunServerPojo> {
    public final WebrtcCallActivity activity;

    public SignalingConfigCallback(WebrtcCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<WebStunServerPojo> call, Response<WebStunServerPojo> response) {
        WebStunServerPojo stunServerPojo = response.body();
        if (stunServerPojo != null) {
            SignallingClient.roomName = stunServerPojo.roomId;
            SignallingClient.signalingUrl = stunServerPojo.signaling;
            activity.iceServers = stunServerPojo.iceServerList;
            for (WebStunServerPojo.IceServerList iceServerPojo : activity.iceServers) {
                Log.d("WebrtcCallActivity", "IceServer URL => " + iceServerPojo.url);
                // Credentials are attached only when there is a non-empty password. Otherwise the
                // server is added by URL alone.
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
            // Limits the client to the websocket transport.
            socketOptions.transports = new String[]{"websocket"};
            // normalize the signaling URI into a full URL with scheme, port and path
            URI signalingUri = URI.create(SignallingClient.signalingUrl);
            String scheme = signalingUri.getScheme();
            // A missing scheme, or any scheme other than http, https, ws or wss, is replaced by
            // https.
            if (scheme == null || !scheme.matches("^https?|wss?$")) {
                scheme = "https";
            }
            int port = signalingUri.getPort();
            // A URI with no port gets 80 or 443 when the scheme matches Url.PATTERN_HTTP or
            // PATTERN_HTTPS. Otherwise the port stays -1 and is left out of the rebuilt URL.
            if (port == -1) {
                if (Url.PATTERN_HTTP.matcher(scheme).matches()) {
                    port = 80;
                } else if (Url.PATTERN_HTTPS.matcher(scheme).matches()) {
                    port = 443;
                }
            }
            String rawPath = signalingUri.getRawPath();
            if (rawPath == null || rawPath.length() == 0) {
                rawPath = "/";
            }
            String rawUserInfo = signalingUri.getRawUserInfo();
            String rawQuery = signalingUri.getRawQuery();
            String rawFragment = signalingUri.getRawFragment();
            URL parsedUrl;
            try {
                parsedUrl = new URL(scheme + "://"
                        + (rawUserInfo != null ? rawUserInfo + "@" : "") + signalingUri.getHost()
                        + (port != -1 ? ":" + port : "") + rawPath
                        + (rawQuery != null ? "?" + rawQuery : "")
                        + (rawFragment != null ? "#" + rawFragment : ""));
            } catch (MalformedURLException e) {
                // An unparseable URL is rethrown unchecked, which ends onResponse before any
                // socket or media setup.
                throw new RuntimeException(e);
            }
            URI source;
            try {
                source = parsedUrl.toURI();
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }
            String protocol = parsedUrl.getProtocol();
            int urlPort = parsedUrl.getPort();
            if (urlPort == -1) {
                if (Url.PATTERN_HTTP.matcher(protocol).matches()) {
                    urlPort = 80;
                } else if (Url.PATTERN_HTTPS.matcher(protocol).matches()) {
                    urlPort = 443;
                }
            }
            // reuse a cached manager for this host unless the namespace is already taken
            String managerId = protocol + "://" + parsedUrl.getHost() + ":" + urlPort;
            String path = parsedUrl.getPath();
            ConcurrentHashMap<String, Manager> managers = IO.managers;
            Manager manager;
            // If a cached manager already holds a socket on this namespace, a fresh uncached
            // Manager is built. That keeps a second socket off the shared one.
            if (managers.containsKey(managerId) && managers.get(managerId).nsps.containsKey(path)) {
                IO.logger.fine(String.format("ignoring socket cache for %s", source));
                manager = new Manager(source, socketOptions);
            } else {
                if (!managers.containsKey(managerId)) {
                    IO.logger.fine(String.format("new io instance for %s", source));
                    // putIfAbsent keeps whichever manager was stored first, and the following get
                    // returns that one.
                    managers.putIfAbsent(managerId, new Manager(source, socketOptions));
                }
                manager = managers.get(managerId);
            }
            String namespace = parsedUrl.getPath();
            Socket socket = manager.nsps.get(namespace);
            if (socket == null) {
                socket = new Socket(manager, namespace);
                // If another socket was registered for the namespace first, that one is reused and
                // the connecting and connect listeners are not added twice.
                Socket existingSocket = manager.nsps.putIfAbsent(namespace, socket);
                if (existingSocket != null) {
                    socket = existingSocket;
                } else {
                    socket.on("connecting", new ManagerConnectingListener(manager, socket));
                    socket.on("connect", new ManagerConnectListener(manager, socket));
                }
            }
            signallingClient.socket = socket;
            try {
                // Connecting is queued on the event thread. Any exception here is only printed.
                EventThread.exec(new SocketConnectTask(socket));
            } catch (Exception e) {
                e.printStackTrace();
            }
            signallingClient.socket.on("connect", new OnConnectListener());
            signallingClient.socket.on("disconnect", new OnDisconnectListener());
            signallingClient.socket.on("connect_error", new OnConnectErrorListener());
            signallingClient.socket.on("error", new OnErrorListener());
            // The create-or-join request is sent only when the server supplied a non-empty room
            // id.
            if (!SignallingClient.roomName.isEmpty()) {
                String roomName = SignallingClient.roomName;
                Log.e("SignallingClient",
                        "emitInitStatement() called with: event = [create or join], message = [" + roomName + "]");
                signallingClient.socket.emit("create or join", roomName);
            }
            signallingClient.socket.on("created", new OnCreatedListener(signallingClient, activity));
            signallingClient.socket.on("full", new OnFullListener());
            signallingClient.socket.on("join", new OnJoinListener(signallingClient, activity));
            signallingClient.socket.on("joined", new OnJoinedListener(signallingClient, activity));
            signallingClient.socket.on("log", new OnLogListener());
            signallingClient.socket.on("bye", new OnByeListener(activity));
            signallingClient.socket.on("nouserfound", new OnNoUserFoundListener(activity));
            signallingClient.socket.on("message", new OnMessageListener(signallingClient, activity));
            // Initialization must come before the factory builder.
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(activity.getApplicationContext())
                    .createInitializationOptions());
            PeerConnectionFactory.Options factoryOptions = new PeerConnectionFactory.Options();
            // The encoder enables Intel VP8 and H.264 high profile. Encoder and decoder share the
            // activity's EGL context with the renderers.
            DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(activity.rootEglBase.getEglBaseContext(), true, true);
            DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(activity.rootEglBase.getEglBaseContext());
            activity.peerConnectionFactory = PeerConnectionFactory.builder().setOptions(factoryOptions).setVideoEncoderFactory(encoderFactory)
                    .setVideoDecoderFactory(decoderFactory).createPeerConnectionFactory();
            // Camera2 is preferred where the device supports it. Otherwise Camera1 is used, with
            // capture to texture.
            activity.videoCapturer = Camera2Enumerator.isSupported(activity) ? WebrtcCallActivity.createCameraCapturer(new Camera2Enumerator(activity))
                    : WebrtcCallActivity.createCameraCapturer(new Camera1Enumerator(true));
            activity.audioConstraints = new MediaConstraints();
            new MediaConstraints();
            // Without a camera, no capture helper or video source is created.
            if (activity.videoCapturer != null) {
                activity.surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", activity.rootEglBase.getEglBaseContext());
                activity.videoSource = activity.peerConnectionFactory.createVideoSource(activity.videoCapturer.isScreencast());
                activity.videoCapturer.initialize(activity.surfaceTextureHelper, activity.getApplicationContext(), activity.videoSource.getCapturerObserver());
            }
            // Ids "100" and "101" tell the local video and audio tracks apart within this factory.
            activity.localVideoTrack = activity.peerConnectionFactory.createVideoTrack("100", activity.videoSource);
            AudioSource audioSource = activity.peerConnectionFactory.createAudioSource(activity.audioConstraints);
            activity.localAudioTrack = activity.peerConnectionFactory.createAudioTrack("101", audioSource);
            VideoCapturer videoCapturer = activity.videoCapturer;
            if (videoCapturer != null) {
                // Requests 1024x720 at 30 fps. The capturer may pick the nearest format it
                // supports.
                videoCapturer.startCapture(1024, 720, 30);
            }
            activity.localVideoTrack.addSink(activity.localVideoView);
            activity.localVideoView.setMirror(true);
            activity.remoteVideoView.setMirror(true);
            activity.gotUserMedia = true;
            // Only the initiator starts negotiation here, once gotUserMedia is set.
            if (SignallingClient.getInstance().isInitiator) {
                activity.onTryToStart();
            }
            Handler timeoutHandler = activity.timeoutHandler;
            if (timeoutHandler != null) {
                NoUserTimeout noUserTimeout = activity.noUserTimeout;
                if (noUserTimeout != null) {
                    // The no-user check runs 8 seconds after setup, and only when both the handler
                    // and the runnable exist.
                    timeoutHandler.postDelayed(noUserTimeout, 8000L);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<WebStunServerPojo> call, Throwable t) {
        // Only logged. On this path no signalling or media is started and the no-user timeout is
        // never scheduled.
        t.printStackTrace();
        Log.d("WebrtcCallActivity", "Failed" + t.toString());
    }
}
