package signaling;

import android.util.Log;

import io.socket.emitter.Emitter;

import java.util.Arrays;

/** Logs a socket event; the listeners of the other events that are only logged extend it. */
public class OnLogListener implements Emitter.Listener {
    @Override
    public void call(Object... args) {
        Log.d("SignallingClient", getClass().getSimpleName() + " " + Arrays.toString(args));
    }
}
