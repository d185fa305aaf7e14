/*
 * Applies a freshly created local SDP answer as the peer connection's local description and
 * immediately sends it over the signaling client. Sending does not wait for the set-local result.
 */
package app.call;

import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;

import org.webrtc.SessionDescription;

import signaling.SdpObserverAdapter;
import signaling.SignallingClient;

public final class LocalAnswerObserver extends SdpObserverAdapter {
    public final WebrtcCallActivity activity;

    public LocalAnswerObserver(WebrtcCallActivity activity) {
        super("localCreateAns");
        this.activity = activity;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        super.onCreateSuccess(sessionDescription);
        activity.peerConnection.setLocalDescription(new SdpObserverAdapter("localSetLocal"), sessionDescription);
        SignallingClient.getInstance().emitMessage(sessionDescription);
    }
}
