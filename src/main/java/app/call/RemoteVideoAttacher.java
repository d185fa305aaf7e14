/*
 * Makes the remote video view visible and feeds the remote track into it. It then unmutes the
 * microphone, turns the speakerphone on and shows the active mic icon. The work happens whenever
 * the caller runs or posts this Runnable.
 */
package app.call;

import android.media.AudioManager;
import android.view.View;

import com.developer.livevideocall.R;
import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;

import org.webrtc.VideoTrack;

public final class RemoteVideoAttacher implements Runnable {
    public final WebrtcCallActivity activity;
    public final VideoTrack videoTrack;
    public RemoteVideoAttacher(WebrtcCallActivity activity, VideoTrack videoTrack) {
        this.activity = activity;
        this.videoTrack = videoTrack;
    }

    @Override
    public void run() {
        try {
            activity.remoteVideoView.setVisibility(View.VISIBLE);
            videoTrack.addSink(activity.remoteVideoView);
            AudioManager audioManager = activity.audioManager;
            // Audio routing and the icon update are skipped when the activity has no audio
            // manager. Any exception from this block is printed and swallowed.
            if (audioManager != null) {
                audioManager.setMicrophoneMute(false);
                activity.audioManager.setSpeakerphoneOn(true);
                activity.micButton.setImageResource(R.drawable.ic_mic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
