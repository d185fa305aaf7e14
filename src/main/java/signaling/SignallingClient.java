package signaling;

import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SessionDescription;

/**
 * The one signalling client of the WebRTC call: the socket.io socket, the room and device of this
 * call, and the room state the socket events set.
 */
public class SignallingClient {
    private static SignallingClient instance;
    public static String deviceId;
    public static String roomName;
    public static String channel;
    public static String signalingUrl;
    public Socket socket;
    public boolean isInitiator;
    public boolean isChannelReady;
    public boolean isStarted;

    public static synchronized SignallingClient getInstance() {
        if (instance == null) {
            instance = new SignallingClient();
        }
        return instance;
    }

    /** Sends an offer or answer to the other member of the room. */
    public void emitMessage(SessionDescription message) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", message.type.canonicalForm());
            obj.put("sdp", message.description);
            socket.emit("message", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Closes the socket, if one was opened, and resets the room state for the next call. */
    public void disconnect() {
        if (socket != null) {
            socket.disconnect();
        }
        isInitiator = false;
        isChannelReady = false;
        isStarted = false;
    }

    public interface SignallingListener {
        void onOfferReceived(JSONObject data);

        void setRemoteSessionDescription(JSONObject data);

        void onIceCandidateReceived(JSONObject data);

        void onTryToStart();

        void endCall();
    }
}
