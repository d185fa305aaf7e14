/*
 * Each of these callbacks only writes a debug line under one fixed tag; no candidate is sent and
 * no stream is attached, so a subclass must override the callbacks it needs.
 */
package signalling;

import android.util.Log;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

/** A PeerConnection.Observer that only logs; the call screen overrides what it acts on. */
public class PeerConnectionObserver implements PeerConnection.Observer {
    private static final String TAG = "PeerConnectionObserver";

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        Log.d(TAG, "onIceConnectionChange: " + state);
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        Log.d(TAG, "onIceCandidate: " + candidate.sdp);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        // Logs only how many candidates were removed, not which ones.
        Log.d(TAG, "onIceCandidatesRemoved: " + candidates.length);
    }

    @Override
    public void onAddStream(MediaStream stream) {
        // Logs just the stream's video-track count.
        Log.d(TAG, "onAddStream: " + stream.videoTracks.size());
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
        Log.d(TAG, "onRemoveStream");
    }
}
