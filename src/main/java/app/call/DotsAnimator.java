/*
 * Cycles a status label through one, two and three dots, reposting itself every two seconds on the
 * given handler. Nothing here ever stops the loop.
 */
package app.call;

import android.os.Handler;

import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;

public final class DotsAnimator implements Runnable {
    public final Handler handler;
    public final WebrtcCallActivity activity;
    public int dotCount;
    
    public DotsAnimator(WebrtcCallActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.dotCount = 0;
    }
    
    @Override
    public void run() {
        dotCount++;
        if (dotCount == 1) {
            activity.statusText.setText(".");
        } else if (dotCount == 2) {
            activity.statusText.setText("..");
        } else if (dotCount == 3) {
            activity.statusText.setText("...");
        }
        // After the third dot the counter resets to zero, so the sequence shown runs 1, 2, 3, 1,
        // 2, 3.
        if (dotCount == 3) {
            dotCount = 0;
        }
        handler.postDelayed(this, 2000L);
    }
}
