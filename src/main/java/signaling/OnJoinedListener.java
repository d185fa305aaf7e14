package signaling;

import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;

/** "joined": this client entered the room where the other user waits, and answers its offer. */
public class OnJoinedListener extends OnCreatedListener {

    public OnJoinedListener(SignallingClient client, WebrtcCallActivity activity) {
        super(client, activity);
    }

    @Override
    public void call(Object... args) {
        client.isChannelReady = true;
        activity.isUserFound = true;
    }
}
