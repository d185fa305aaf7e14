package signaling;

import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;

import org.json.JSONObject;

/**
 * "message" from the other member of the room: an offer, an answer or a candidate. Each goes to the
 * activity on the UI thread, in the order received, so a candidate never overtakes its offer.
 */
public class OnMessageListener extends OnCreatedListener {

    public OnMessageListener(SignallingClient client, WebrtcCallActivity activity) {
        super(client, activity);
    }

    @Override
    public void call(Object... args) {
        JSONObject message = (JSONObject) args[0];
        activity.runOnUiThread(() -> {
            String type = message.optString("type");
            if (type.equals("offer")) {
                activity.onOfferReceived(message);
            } else if (type.equals("answer")) {
                activity.setRemoteSessionDescription(message);
            } else if (type.equals("candidate")) {
                activity.onIceCandidateReceived(message);
            }
        });
    }
}
