/*
 * Runs WebrtcCallActivity against the stub backend and signalling server, with Peer acting as the
 * other user through its own socket.io client and PeerConnection. setUp starts the backend and
 * points the shared Retrofit instance at it, with callbacks posted to the main looper. It also
 * adds camera "0", so a camera exists unless a test removes it. The calling tests wait until the
 * activity is initiator of its room before Peer joins; the answering test lets Peer create the
 * room first. Every wait goes through CallFixture.until, which idles the main looper between
 * polls.
 */
package com.developer.livevideocall.call_screen.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.developer.livevideocall.call_screen.activity.CallFixture.until;

import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.developer.livevideocall.AdsFixture;
import com.developer.livevideocall.R;
import com.developer.livevideocall.call_screen.webrtc.model.WebStunServer;
import com.developer.livevideocall.call_screen.webrtc.model.WebStunServerPojo;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import signaling.SdpObserverAdapter;
import signaling.SignallingClient;

import signalling.ApiClientHolder;
import signalling.PeerConnectionObserver;

import stubserver.SignalingServer;
import stubserver.StubBackend;

/** The WebRTC call screen against the stub backend and signalling server, with the test as the other user. */
@RunWith(RobolectricTestRunner.class)
public class WebrtcCallActivityTest {

    @Before
    public void setUp() throws Exception {
        AdsFixture.reset();
        // A 20 s no-user timeout stays out of the way of the calling tests; noUserFound lowers it
        // to 100 ms to reach that path.
        SignalingServer.noUserTimeoutMs = 20000;
        // Retrofit hands its callbacks to the main thread on Android
        ApiClientHolder.instance = new ApiClientHolder();
        // Posting each callback through a main-looper Handler makes responses run only while a
        // test idles that looper, in order with the activity's other main-thread work. The base
        // URL ends in Services/ so the interface paths resolve beneath it.
        ApiClientHolder.instance.retrofit = new Retrofit.Builder().baseUrl(StubBackend.start() + "Services/").addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(r -> new Handler(getMainLooper()).post(r)).build();
        // Camera "0" gets default characteristics from ShadowCameraCharacteristics;
        // callsWithoutACamera removes it again to cover the no-camera path.
        shadowOf(AdsFixture.app().getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    static WebrtcCallActivity startCall() {
        return Robolectric.buildActivity(WebrtcCallActivity.class).setup().get();
    }

    /** The other user: a socket.io client and a PeerConnection that offers on "join" and answers an offer. */
    static class Peer extends PeerConnectionObserver {
        final Socket socket;
        final PeerConnection pc;
        final CountDownLatch created = new CountDownLatch(1);
        volatile PeerConnection.IceConnectionState state;

        /**
         * Builds its own factory and a PeerConnection with no ICE servers, adds one local stream
         * holding a single video track, and registers every socket handler. It then connects and
         * emits "create or join", so no server event can arrive before its handler exists.
         */
        Peer(String signaling, String room) throws Exception {
            PeerConnectionFactory factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
            pc = factory.createPeerConnection(new PeerConnection.RTCConfiguration(List.of()), this);
            MediaStream stream = factory.createLocalMediaStream("peer");
            stream.addTrack(factory.createVideoTrack("peer-video", factory.createVideoSource(false)));
            pc.addStream(stream);
            IO.Options options = new IO.Options();
            // forceNew gives each Peer its own connection instead of a shared manager, and
            // websocket-only skips the polling transport.
            options.forceNew = true;
            options.transports = new String[]{"websocket"};
            socket = IO.socket(signaling, options);
            // The latch counts down once, on the server's "created" event; the answering test
            // waits on it before starting the activity.
            socket.on("created", args -> created.countDown());
            // On "join" Peer acts as caller and creates an offer; Sender sets it locally and then
            // emits it.
            socket.on("join", args -> pc.createOffer(new Sender(), new MediaConstraints()));
            socket.on("message", args -> {
                JSONObject message = (JSONObject) args[0];
                String type = message.optString("type");
                // Candidate messages carry id (sdpMid), label (m-line index) and candidate text,
                // the same keys onIceCandidate emits. Any other type is read as a session
                // description whose type is the canonical form, such as offer or answer.
                if (type.equals("candidate")) {
                    pc.addIceCandidate(new IceCandidate(message.optString("id"), message.optInt("label"), message.optString("candidate")));
                } else {
                    pc.setRemoteDescription(new SdpObserverAdapter("peer"), new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), message.optString("sdp")));
                    // Only an offer gets a reply; an incoming answer just completes Peer's own
                    // offer.
                    if (type.equals("offer")) {
                        pc.createAnswer(new Sender(), new MediaConstraints());
                    }
                }
            });
            socket.connect();
            socket.emit("create or join", room);
        }

        class Sender extends SdpObserverAdapter {
            Sender() {
                super("peer");
            }

            @Override
            public void onCreateSuccess(SessionDescription description) {
                pc.setLocalDescription(new SdpObserverAdapter("peer"), description);
                // The description is set locally before it is sent, which starts ICE gathering so
                // that onIceCandidate begins to fire.
                socket.emit("message", json("type", description.type.canonicalForm(), "sdp", description.description));
            }
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
            socket.emit("message", json("type", "candidate", "label", candidate.sdpMLineIndex, "id", candidate.sdpMid, "candidate", candidate.sdp));
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
            state = newState;
        }

        /**
         * Arguments alternate key and value, and keys must be Strings. A wrong cast, a
         * JSONException or a missing final value is rethrown unchecked, so a caller inside a
         * socket handler needs no try block.
         */
        static JSONObject json(Object... pairs) {
            JSONObject json = new JSONObject();
            try {
                for (int i = 0; i < pairs.length; i += 2) {
                    json.put((String) pairs[i], pairs[i + 1]);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return json;
        }
    }

    @Test
    public void callsTheUserWhoJoinsAndEnds() throws Exception {
        AdsFixture.config("g", "0").endCallPriority = 1;
        WebrtcCallActivity activity = startCall();
        // The test waits until the activity has made its room, so Peer joins that existing room
        // and does not create one of its own.
        until(() -> SignallingClient.getInstance().isInitiator);
        Peer peer = new Peer(SignallingClient.signalingUrl, SignallingClient.roomName);
        // Both the remote video view and the connected layout must be visible; Peer's ICE state is
        // then polled on its own, because it changes on the WebRTC thread.
        until(() -> activity.remoteVideoView.getVisibility() == View.VISIBLE && activity.connectedLayout.getVisibility() == View.VISIBLE);
        until(() -> peer.state == PeerConnection.IceConnectionState.CONNECTED);

        activity.findViewById(R.id.btnMute).performClick();
        assertTrue(activity.audioManager.isMicrophoneMute());
        activity.findViewById(R.id.btn_camera).performClick();
        // getCreatedFromResId shows which drawable resource the camera button was given by the
        // tap.
        assertEquals(R.drawable.ic_cam_off, shadowOf(((ImageView) activity.findViewById(R.id.btn_camera)).getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.btn_switch_camera).performClick();

        activity.findViewById(R.id.btnEnd).performClick();
        assertEquals(CallEndedActivity.class.getName(), AdsFixture.screen(AdsFixture.nextActivity(activity)));
        // After end, the channel is expected to be cleared and Peer to see its ICE state drop to
        // DISCONNECTED. The socket is closed last so that Peer leaves the server before the next
        // test.
        until(() -> "".equals(SignallingClient.channel) && peer.state == PeerConnection.IceConnectionState.DISCONNECTED);
        peer.socket.disconnect();
    }

    @Test
    public void answersTheCallerAndEndsOnBye() throws Exception {
        // The test calls the stub backend synchronously for the signalling URL and room id, so
        // Peer is already in that room before the activity starts.
        WebStunServerPojo ice = ApiClientHolder.instance.retrofit.create(WebStunServer.class).getIceCandidates("peer").execute().body();
        Peer peer = new Peer(ice.signaling, ice.roomId);
        assertTrue(peer.created.await(5, TimeUnit.SECONDS));
        WebrtcCallActivity activity = startCall();
        until(() -> activity.remoteVideoView.getVisibility() == View.VISIBLE && peer.state == PeerConnection.IceConnectionState.CONNECTED);

        // Peer's disconnect is the only end signal given here, and the activity is expected to
        // finish on it.
        peer.socket.disconnect();
        until(activity::isFinishing);
    }

    @Test
    public void callsWithoutACamera() throws Exception {
        shadowOf(AdsFixture.app().getSystemService(CameraManager.class)).removeCamera("0");
        startCall();
        until(() -> SignallingClient.getInstance().isInitiator);
        Peer peer = new Peer(SignallingClient.signalingUrl, SignallingClient.roomName);
        until(() -> peer.state == PeerConnection.IceConnectionState.CONNECTED);
        peer.socket.disconnect();
    }

    @Test
    public void noUserFound() throws Exception {
        // At 100 ms the server stops waiting for a second user almost at once, so the activity
        // finishes and shows the toast.
        SignalingServer.noUserTimeoutMs = 100;
        WebrtcCallActivity activity = startCall();
        until(activity::isFinishing);
        assertTrue(ShadowToast.showedToast("No User Found"));
    }

    /** Taps a button of the report dialog of a call that has its room. */
    static WebrtcCallActivity report(int button) throws InterruptedException {
        WebrtcCallActivity activity = startCall();
        until(() -> SignallingClient.getInstance().isInitiator);
        activity.findViewById(R.id.btnReport).performClick();
        // The dialog fragment is added through the main looper, so the looper is idled once before
        // findFragmentByTag can return it.
        shadowOf(getMainLooper()).idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("report_user_dialog_fragment")).getView().findViewById(button).performClick();
        return activity;
    }

    @Test
    public void reportAndBlockShowTheServersMessageAndEndTheCall() throws Exception {
        WebrtcCallActivity reporter = report(R.id.btn_report);
        until(reporter::isFinishing);
        // callEnded is checked together with the toast, which ties the finish to the report path.
        assertTrue(ShadowToast.showedToast("Thank you, the user has been reported.") && reporter.callEnded);

        WebrtcCallActivity blocker = report(R.id.btn_block);
        // Block asks for confirmation in a second dialog, and its btn_block_user button must be
        // tapped before the finish is awaited.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_block_user).performClick();
        until(blocker::isFinishing);
        assertTrue(ShadowToast.showedToast("The user has been blocked.") && blocker.callEnded);
    }
}
