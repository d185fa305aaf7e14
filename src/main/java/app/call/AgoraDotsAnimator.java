/*
 * Runnable that reposts itself on the given Handler every 2000 ms and writes one, two, then three
 * dots into the activity's status text. It repeats until something removes it from the handler,
 * and because it sets a view, the handler must run on the UI thread.
 */
package app.call;

import android.os.Handler;

import com.developer.livevideocall.call_screen.activity.AgoraCallActivity;

// Animates the dots in the status text view.
public final class AgoraDotsAnimator implements Runnable {
    public final AgoraCallActivity activity;
    public final Handler handler;
    public int dotCount;

    public AgoraDotsAnimator(AgoraCallActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.dotCount = 0;
    }

    @Override
    public final void run() {
        // Add one dot per tick and reset after 3.
        dotCount++;
        if (dotCount == 1) {
            activity.statusText.setText(".");
        } else if (dotCount == 2) {
            activity.statusText.setText("..");
        } else if (dotCount == 3) {
            activity.statusText.setText("...");
        }
        // The count resets only after three dots are shown, so the next tick starts again at one.
        if (dotCount == 3) {
            dotCount = 0;
        }
        handler.postDelayed(this, 2000);
    }
}
