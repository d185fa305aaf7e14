/*
 * The 0 path reads and sets flags on the SignallingClient singleton, which act as shared call
 * state. Peer connection setup happens at most once while isStarted stays true. The initiator then
 * asks for an offer, and the local audio is switched to unmuted speakerphone when an audio manager
 * exists.
 */
package app.call;

import android.util.Log;

import com.developer.livevideocall.R;
import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;

import signaling.SignallingClient;

import org.webrtc.MediaConstraints;
import org.webrtc.SurfaceTextureHelper;

// two independent simple Runnable dispatches:
//   OpCode 0 → peer connection setup in WebrtcCallActivity
//   any other OpCode → dispose() on the given SurfaceTextureHelper
public final class WebrtcStartTask implements Runnable {
    public final int opCode;
    public final Object target;

    public WebrtcStartTask(Object target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (opCode) {
            case 0: {
                WebrtcCallActivity activity = (WebrtcCallActivity) target;
                // All three must hold: setup not yet done, a local video track present and the
                // signalling channel ready. If any fails, the flags are only logged.
                if (!SignallingClient.getInstance().isStarted && activity.videoTrack != null
                        && SignallingClient.getInstance().isChannelReady) {
                    activity.createPeerConnection();
                    // Set right after createPeerConnection, so a later run of this task skips
                    // setup.
                    SignallingClient.getInstance().isStarted = true;
                    // Only the initiating side creates an offer, whose result goes to
                    // LocalOfferObserver. The other side creates none here.
                    if (SignallingClient.getInstance().isInitiator) {
                        activity.sdpConstraints = new MediaConstraints();
                        activity.sdpConstraints.mandatory.add(
                                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
                        activity.sdpConstraints.mandatory.add(
                                new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
                        activity.sdpConstraints.optional.add(
                                new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
                        activity.peerConnection.createOffer(new LocalOfferObserver(activity), activity.sdpConstraints);
                    }
                    // With audioManager null, the mic and speaker settings and the mic icon are
                    // left unchanged.
                    if (activity.audioManager != null) {
                        activity.audioManager.setMicrophoneMute(false);
                        activity.audioManager.setSpeakerphoneOn(true);
                        activity.micButton.setImageResource(R.drawable.ic_mic);
                    }
                } else {
                    Log.d("SignallingClient", " isStarted ->" + SignallingClient.getInstance().isStarted
                            + " localVideoTrack -> " + activity.videoTrack
                            + " isChannelReady -> " + SignallingClient.getInstance().isChannelReady);
                }
                break;
            }
            default: {
                ((SurfaceTextureHelper) target).dispose();
                break;
            }
        }
    }
}
