package app.call;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.developer.livevideocall.call_screen.activity.AudioCallActivity;

// Updates the call duration display every second in audio call.
public final class AudioCallTimer extends CountDownTimer {
    public final AudioCallActivity activity;

    public AudioCallTimer(AudioCallActivity activity) {
        // Long.MAX_VALUE with 1000 ms ticks keeps the timer running until cancelled.
        super(Long.MAX_VALUE, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Increment tick counter.
        activity.callSeconds++;
        TextView durationText = activity.detailText;

        // After 60 seconds, increment minutes.
        if (activity.callSeconds == 60) {
            activity.callMinutes++;
            activity.callSeconds = 0;
        }
        // After 60 minutes, reset counter.
        if (activity.callMinutes == 60) {
            activity.callMinutes = 0;
        }

        // Update duration label to MM:SS format.
        durationText.setText(
                String.format("%02d:%02d",
                        activity.callMinutes,
                        activity.callSeconds)
        );
    }

    @Override
    public final void onFinish() {
    }
}
