/*
 * Peers find each other only through the process-wide ufrag table, never over a network, and the
 * ICE servers, key type, continual gathering policy and media constraints are read by nothing
 * here.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for Google WebRTC (org.webrtc.PeerConnection, Plan B SDP): plain and in-process.
 * createOffer / createAnswer make an SDP text (an m-line per local track, this connection's
 * ice-ufrag); setting a local description gathers host candidates per m-line (for the first
 * only when bundled; no TCP ones when disabled); a remote description names its peer by
 * ice-ufrag and delivers the peer's streams (onAddStream). When both have both descriptions and
 * a candidate has crossed, both connect; closing one disconnects the other. Observer callbacks
 * run in order on one signalling thread.
 */
public class PeerConnection {

    static final ExecutorService signalingThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "webrtc-signaling");
        thread.setDaemon(true);
        return thread;
    });
    static final Pattern UFRAG = Pattern.compile("a=ice-ufrag:(\\S+)");
    static final Map<String, PeerConnection> byUfrag = new HashMap<>();
    static int lastId;

    final RTCConfiguration config;
    final Observer observer;
    final int id;
    final String ufrag;
    final List<MediaStream> localStreams = new ArrayList<>();
    SessionDescription localDescription, remoteDescription;
    PeerConnection peer;
    int remoteCandidates;
    boolean connected, closed;

    PeerConnection(RTCConfiguration config, Observer observer) {
        this.config = config;
        this.observer = observer;
        synchronized (PeerConnection.class) {
            id = ++lastId;
            ufrag = "u" + id;
            byUfrag.put(ufrag, this);
        }
    }

    static void post(Runnable callback) {
        signalingThread.execute(callback);
    }

    public boolean addStream(MediaStream stream) {
        synchronized (PeerConnection.class) {
            return !closed && localStreams.add(stream);
        }
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        create(sdpObserver, SessionDescription.Type.OFFER);
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        create(sdpObserver, SessionDescription.Type.ANSWER);
    }

    void create(SdpObserver sdpObserver, SessionDescription.Type type) {
        synchronized (PeerConnection.class) {
            if (type == SessionDescription.Type.ANSWER && (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER)) {
                post(() -> sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription."));
                return;
            }
            // Unlike a WebRTC description, this text has no ice-pwd, fingerprint or setup lines,
            // and it gives one fixed codec per m-line.
            StringBuilder sdp = new StringBuilder("v=0\r\no=- " + id + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=ice-ufrag:" + ufrag + "\r\n");
            int mid = 0;
            for (MediaStream stream : localStreams) {
                for (AudioTrack track : stream.audioTracks) {
                    sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:").append(mid++).append("\r\na=sendrecv\r\na=msid:")
                            .append(stream.id).append(' ').append(track.id).append("\r\na=rtpmap:111 opus/48000/2\r\n");
                }
                for (VideoTrack track : stream.videoTracks) {
                    sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:").append(mid++).append("\r\na=sendrecv\r\na=msid:")
                            .append(stream.id).append(' ').append(track.id).append("\r\na=rtpmap:96 VP8/90000\r\n");
                }
            }
            SessionDescription description = new SessionDescription(type, sdp.toString());
            post(() -> sdpObserver.onCreateSuccess(description));
        }
    }

    /** An answer needs the other side's offer; otherwise null. */
    String stateError(SessionDescription description, SessionDescription other) {
        if (closed) {
            return "The PeerConnection is closed.";
        }
        boolean answerWithoutOffer = description.type == SessionDescription.Type.ANSWER
                && (other == null || other.type != SessionDescription.Type.OFFER);
        return answerWithoutOffer ? "Called in wrong state: have no offer" : null;
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        synchronized (PeerConnection.class) {
            String error = stateError(description, remoteDescription);
            if (error != null) {
                post(() -> sdpObserver.onSetFailure(error));
                return;
            }
            localDescription = description;
            post(sdpObserver::onSetSuccess);
            int lines = description.description.split("\r\nm=", -1).length - 1;
            for (int i = 0; i < (config.bundlePolicy == BundlePolicy.MAXBUNDLE ? Math.min(lines, 1) : lines); i++) {
                for (String transport : config.tcpCandidatePolicy == TcpCandidatePolicy.ENABLED ? new String[]{"udp", "tcp"} : new String[]{"udp"}) {
                    // These loopback host candidates replace real gathering, so no
                    // server-reflexive or relay candidates appear, whatever ICE servers are
                    // configured.
                    IceCandidate candidate = new IceCandidate(String.valueOf(i), i,
                            "candidate:" + id + i + " 1 " + transport + " 2122260223 127.0.0.1 " + (50000 + id) + " typ host");
                    post(() -> observer.onIceCandidate(candidate));
                }
            }
            connect();
        }
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        synchronized (PeerConnection.class) {
            Matcher ufragLine = UFRAG.matcher(description.description);
            String error = !ufragLine.find() ? "Failed to parse SessionDescription." : stateError(description, localDescription);
            if (error != null) {
                post(() -> sdpObserver.onSetFailure(error));
                return;
            }
            remoteDescription = description;
            peer = byUfrag.get(ufragLine.group(1));
            for (MediaStream stream : peer == null ? List.<MediaStream>of() : peer.localStreams) {
                if (description.description.contains("a=msid:" + stream.id + " ")) {
                    // The receiver gets the sender's own MediaStream object, not a new remote
                    // stream, so both sides share its track lists.
                    post(() -> observer.onAddStream(stream));
                }
            }
            post(sdpObserver::onSetSuccess);
            connect();
        }
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        synchronized (PeerConnection.class) {
            if (closed || remoteDescription == null || !candidate.sdp.contains("candidate:")) {
                return false;
            }
            // A candidate is never checked for reachability, and one candidate crossing in either
            // direction is enough to connect both sides.
            remoteCandidates++;
            connect();
            return true;
        }
    }

    void connect() {
        if (!connected && peer != null && peer.peer == this && localDescription != null && remoteDescription != null
                && peer.localDescription != null && peer.remoteDescription != null && remoteCandidates + peer.remoteCandidates > 0) {
            // Both sides pass through CHECKING and CONNECTING to CONNECTED at once, with no
            // connectivity checks.
            for (PeerConnection side : new PeerConnection[]{this, peer}) {
                side.connected = true;
                post(() -> side.observer.onIceConnectionChange(IceConnectionState.CHECKING));
                post(() -> side.observer.onConnectionChange(PeerConnectionState.CONNECTING));
                post(() -> side.observer.onIceConnectionChange(IceConnectionState.CONNECTED));
                post(() -> side.observer.onConnectionChange(PeerConnectionState.CONNECTED));
            }
        }
    }

    public void close() {
        synchronized (PeerConnection.class) {
            if (closed) {
                return;
            }
            closed = true;
            byUfrag.remove(ufrag);
            if (connected && !peer.closed) {
                peer.connected = false;
                post(() -> peer.observer.onIceConnectionChange(IceConnectionState.DISCONNECTED));
                post(() -> peer.observer.onConnectionChange(PeerConnectionState.DISCONNECTED));
            }
        }
    }

    /** Closes, as the SDK's dispose does before it frees the native connection. */
    public void dispose() {
        // Unlike WebRTC's dispose, this one does not also remove and dispose the local streams
        // added through addStream.
        close();
    }

    public interface Observer {
        void onIceConnectionChange(IceConnectionState state);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        default void onConnectionChange(PeerConnectionState state) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, DISCONNECTED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum BundlePolicy { BALANCED, MAXBUNDLE }

    public enum RtcpMuxPolicy { REQUIRE }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum KeyType { ECDSA }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        IceServer(String url, String username, String password) {
            this.urls = List.of(url);
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(url);
        }

        public static class Builder {
            final String url;
            String username = "";
            String password = "";

            Builder(String url) {
                this.url = url;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(url, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }
}
