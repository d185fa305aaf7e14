package signaling;

import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;

/**
 * "created": this client opened the room, so it makes the offer when the other user joins. The
 * other room listeners extend it for its client and activity.
 */
public class OnCreatedListener extends OnLogListener {
    public final SignallingClient client;
    public final WebrtcCallActivity activity;

    public OnCreatedListener(SignallingClient client, WebrtcCallActivity activity) {
        this.client = client;
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        super.call(args);
        client.isInitiator = true;
    }
}
