/*
 * Runnable that reschedules itself on the given Handler every 2000 ms and shows one, two, then
 * three dots in the activity's status text. It keeps looping until it is removed from the handler,
 * which must run on the UI thread since it updates a view.
 */
package app.call;

import android.os.Handler;

import com.developer.livevideocall.call_screen.activity.AudioCallActivity;

// Animates the dots in the status text view.
public final class AudioDotsAnimator implements Runnable {
    public final AudioCallActivity activity;
    public final Handler handler;
    public int dotCount;

    public AudioDotsAnimator(AudioCallActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.dotCount = 0;
    }

    @Override
    public final void run() {
        // Cycle through 1, 2, 3 dots.
        dotCount++;
        if (dotCount == 1) {
            activity.statusText.setText(".");
        } else if (dotCount == 2) {
            activity.statusText.setText("..");
        } else if (dotCount == 3) {
            activity.statusText.setText("...");
        }
        // The reset follows the three-dot frame, so the following tick shows a single dot.
        if (dotCount == 3) {
            dotCount = 0;
        }
        handler.postDelayed(this, 2000);
    }
}
