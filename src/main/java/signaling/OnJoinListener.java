package signaling;

import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;

/** "join": the other user entered this client's room; the initiator now makes its offer. */
public class OnJoinListener extends OnJoinedListener {

    public OnJoinListener(SignallingClient client, WebrtcCallActivity activity) {
        super(client, activity);
    }

    @Override
    public void call(Object... args) {
        super.call(args);
        activity.onTryToStart();
    }
}
