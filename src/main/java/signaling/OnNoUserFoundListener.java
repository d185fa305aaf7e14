package signaling;

import app.call.NoUserTimeout;

import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;

import io.socket.emitter.Emitter;

/** "nouserfound": the server found nobody for the room; hangs up as the no-user timeout does. */
public class OnNoUserFoundListener implements Emitter.Listener {
    public final WebrtcCallActivity activity;

    public OnNoUserFoundListener(WebrtcCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        activity.runOnUiThread(new NoUserTimeout(activity));
    }
}
