package signaling;

import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;

import io.socket.emitter.Emitter;

/** "bye": the other user left the room, so the call ends. */
public class OnByeListener implements Emitter.Listener {
    public final WebrtcCallActivity activity;

    public OnByeListener(WebrtcCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        activity.runOnUiThread(() -> {
            if (!activity.callEnded) {
                activity.endCall();
            }
        });
    }
}
